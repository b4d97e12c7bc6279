/*
 * Looks up the ImageView with id iv_background in the row view and stores it in the holder's
 * backgroundImageView field. The lookup is required, so the row layout must contain that view as
 * an ImageView.
 */
package com.jaldarix.quotecreator.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldarix.quotescreator.R;

public class BackgroundAdapter$BackgroundViewHolder_ViewBinding implements Unbinder {
  public BackgroundAdapter$BackgroundViewHolder_ViewBinding(BackgroundAdapter.BackgroundViewHolder target,
      View source) {
    target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'backgroundImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
