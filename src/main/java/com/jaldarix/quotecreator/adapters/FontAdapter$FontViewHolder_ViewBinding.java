/*
 * Finds the TextView with id tv_font_title in the row view and stores it as the holder's
 * fontTitle. The lookup is required, so the row layout must provide it.
 */
package com.jaldarix.quotecreator.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldarix.quotescreator.R;

public class FontAdapter$FontViewHolder_ViewBinding implements Unbinder {
  public FontAdapter$FontViewHolder_ViewBinding(FontAdapter.FontViewHolder target, View source) {
    target.fontTitle = Utils.findRequiredViewAsType(source, R.id.tv_font_title, "field 'fontTitle'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
