/*
 * Finds the RecyclerView with id rv_fonts in the sheet's view and assigns it to fontRecyclerView.
 * The lookup is required, so the dialog layout must contain it.
 */
package com.jaldarix.quotecreator.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldarix.quotescreator.R;

public class FontFamilyFragment_ViewBinding implements Unbinder {
  public FontFamilyFragment_ViewBinding(FontFamilyFragment target, View source) {
    target.fontRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_fonts, "field 'fontRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
