/*
 * A bottom sheet that inflates the text property layout of alignment and size buttons.
 * PropertyFragment_ViewBinding attaches their actions, which work on the host MainActivity through
 * the context field kept here. That field is filled by the constructor or by onAttach.
 */
package com.jaldarix.quotecreator.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jaldarix.quotescreator.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class PropertyFragment extends BottomSheetDialogFragment {

    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_text_property, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public PropertyFragment(Context context) {
        this.context = context;
    }

    // The fragment manager recreates the sheet through this constructor, and onAttach then hands
    // it its new host.
    public PropertyFragment() {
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
