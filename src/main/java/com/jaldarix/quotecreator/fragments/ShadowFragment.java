/*
 * A bottom sheet with one seek bar for the text shadow. After binding, onCreateView gives the bar
 * a ShadowSeekBarListener built with this fragment, so that listener can reach the fragment's
 * context and views. The context comes from the constructor, or from onAttach when the fragment
 * manager recreates the sheet.
 */
package com.jaldarix.quotecreator.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldarix.quotescreator.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.quotes.main.listeners.ShadowSeekBarListener;

public class ShadowFragment extends BottomSheetDialogFragment {

    @BindView(R.id.sb_shadow_bar)
    public SeekBar shadowSeekBar;

    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_text_shadow, container, false);
        ButterKnife.bind(this, view);
        // The listener is attached each time the view is created, because a recreated view brings
        // a new SeekBar.
        shadowSeekBar.setOnSeekBarChangeListener(new ShadowSeekBarListener(this));
        return view;
    }

    public ShadowFragment(Context context) {
        this.context = context;
    }

    // The fragment manager recreates the sheet through this constructor, and onAttach then hands
    // it its new host.
    public ShadowFragment() {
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
