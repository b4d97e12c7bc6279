/*
 * Finds the SeekBar with id sb_shadow_bar in the sheet's view and assigns it to shadowSeekBar. The
 * lookup is required, so the layout must contain it.
 */
package com.jaldarix.quotecreator.fragments;

import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldarix.quotescreator.R;

public class ShadowFragment_ViewBinding implements Unbinder {
  public ShadowFragment_ViewBinding(ShadowFragment target, View source) {
    target.shadowSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_shadow_bar, "field 'shadowSeekBar'", SeekBar.class);
  }

  @Override
  public void unbind() {
  }
}
