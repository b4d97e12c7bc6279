/*
 * Wires an ImageSelectionActivity to its layout. The constructor looks up the recycler view and
 * banner ad into the activity's fields and makes the back button finish the activity; unbind
 * undoes both. unbind clears target first, so it may run only once and a second call throws.
 */
package com.jaldarix.quotecreator.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldarix.quotescreator.R;
import com.google.android.gms.ads.AdView;

public class ImageSelectionActivity_ViewBinding implements Unbinder {
  public ImageSelectionActivity target;

  /**
   * Kept only so unbind can detach the back button's click listener.
   */
  public View backButtonView;

  @UiThread
  public ImageSelectionActivity_ViewBinding(final ImageSelectionActivity target, View source) {
    this.target = target;

    View view;
    target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_image_recyclerview, "field 'imageRecyclerView'", RecyclerView.class);
    target.bannerAdView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerAdView'", AdView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClickBack'");
    backButtonView = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier one has been
    // handled, so a quick double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageRecyclerView = null;
    target.bannerAdView = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
