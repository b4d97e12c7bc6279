/*
 * Connects the five buttons of the text property sheet to the host MainActivity: three set the
 * quote's alignment to start, end or center, and two grow or shrink the quote text by one pixel.
 * Every handler casts the fragment's context to MainActivity, so the sheet only works over that
 * activity. Each listener is a debouncing one, so quick repeat taps are ignored.
 */
package com.jaldarix.quotecreator.fragments;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldarix.quotecreator.activities.MainActivity;
import com.jaldarix.quotescreator.R;

public class PropertyFragment_ViewBinding implements Unbinder {
  public View leftView;
  public View rightView;
  public View centerView;
  public View increaseSizeView;
  public View decreaseSizeView;

  public PropertyFragment_ViewBinding(final PropertyFragment propertyFragment, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.ib_left, "method 'onClickLeft'");
    leftView = view;
    // TEXT_ALIGNMENT_TEXT_START follows the paragraph direction, so in right-to-left text the
    // quote lines up on the right side, and TEXT_END on the left.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ((MainActivity) propertyFragment.context).setQuoteAlignment(View.TEXT_ALIGNMENT_TEXT_START);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_right, "method 'onClickRight'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ((MainActivity) propertyFragment.context).setQuoteAlignment(View.TEXT_ALIGNMENT_TEXT_END);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_center, "method 'onClickCenter'");
    centerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ((MainActivity) propertyFragment.context).setQuoteAlignment(View.TEXT_ALIGNMENT_CENTER);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_increase_size, "method 'onClickInCreaseTextSize'");
    increaseSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // getTextSize returns pixels; one pixel is added, and the sum is divided by densityDpi/160
        // to get the dp value that setTextSize expects. Example: at 480 dpi the ratio is 3, so 48
        // px becomes 49/3 ≈ 16.33 dp, which renders as 49 px.
        float newSize = ((MainActivity) propertyFragment.context).quoteTextView.getTextSize() + 1;
        // The float cast keeps the ratio fractional; with integer division, 240/160 would give 1
        // instead of 1.5 and the size would jump.
        newSize /= (propertyFragment.context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
        MainActivity mainActivity = (MainActivity) propertyFragment.context;
        mainActivity.quoteTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, newSize);
        mainActivity.quoteTextView.setText(mainActivity.quoteText);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_decrease_size, "method 'onClickDecreaseTextSize'");
    decreaseSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the same conversion as the increase handler with one pixel taken off. Example: at
        // 320 dpi, 32 px becomes 31/2 = 15.5 dp, which renders as 31 px.
        float newSize = ((MainActivity) propertyFragment.context).quoteTextView.getTextSize() - 1;
        newSize /= (propertyFragment.context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
        MainActivity mainActivity = (MainActivity) propertyFragment.context;
        mainActivity.quoteTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, newSize);
        mainActivity.quoteTextView.setText(mainActivity.quoteText);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
