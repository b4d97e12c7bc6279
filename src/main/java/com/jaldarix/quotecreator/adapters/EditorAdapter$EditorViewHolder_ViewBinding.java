/*
 * Finds the row's iv_image ImageView and tv_title TextView and assigns them to the holder's
 * imageView and textView. Both lookups are required, so the row layout must provide both views.
 */
package com.jaldarix.quotecreator.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldarix.quotescreator.R;

public class EditorAdapter$EditorViewHolder_ViewBinding implements Unbinder {
  public EditorAdapter$EditorViewHolder_ViewBinding(EditorAdapter.EditorViewHolder target, View source) {
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
