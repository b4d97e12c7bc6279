/*
 * Wires the exit sheet's two buttons: cancel only dismisses the sheet, while exit dismisses it and
 * then finishes the host activity. Both use DebouncingOnClickListener, which ignores rapid repeat
 * taps, so a double tap does not run an action twice.
 */
package com.jaldarix.quotecreator.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldarix.quotecreator.activities.HomeActivity;
import com.jaldarix.quotescreator.R;

public class ExitAppFragment_ViewBinding implements Unbinder {
  public View cancelView;
  public View exitView;

  public ExitAppFragment_ViewBinding(final ExitAppFragment exitFragment, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        exitFragment.dismiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onClickExit'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        exitFragment.dismiss();
        ((HomeActivity) exitFragment.context).finish();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
