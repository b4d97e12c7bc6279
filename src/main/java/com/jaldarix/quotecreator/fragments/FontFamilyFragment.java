/*
 * A bottom sheet holding a vertical list of fonts. After ButterKnife binds the RecyclerView,
 * onCreateView builds a FontAdapter over the fragment's context and attaches it with a linear
 * layout manager. The context must be set, by the constructor or by onAttach, before the view is
 * created, because both the adapter and the layout manager are built from it.
 */
package com.jaldarix.quotecreator.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldarix.quotecreator.adapters.FontAdapter;
import com.jaldarix.quotescreator.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class FontFamilyFragment extends BottomSheetDialogFragment {

    @BindView(R.id.rv_fonts)
    public RecyclerView fontRecyclerView;

    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_text_font_family, container, false);
        ButterKnife.bind(this, view);
        // A new adapter is built each time the view is created, so reopening the sheet reads the
        // font list from AppData again.
        FontAdapter fontAdapter = new FontAdapter(context);
        fontRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        fontRecyclerView.setAdapter(fontAdapter);
        return view;
    }

    public FontFamilyFragment(Context context) {
        this.context = context;
    }

    // The fragment manager recreates the sheet through this constructor, and onAttach then hands
    // it its new host.
    public FontFamilyFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
