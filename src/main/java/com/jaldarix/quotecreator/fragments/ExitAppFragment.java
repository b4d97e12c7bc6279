/*
 * A bottom sheet that shows the exit confirmation layout. ExitAppFragment_ViewBinding wires its
 * buttons and reads the context field kept here to finish the host. That context comes from the
 * constructor or, after recreation, from onAttach.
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

public class ExitAppFragment extends BottomSheetDialogFragment {

    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_exit_app, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Stores the host up front, so context is already set before onAttach runs.
     */
    public ExitAppFragment(Context context) {
        this.context = context;
    }

    // The fragment manager recreates the sheet through this constructor, and onAttach then hands
    // it its new host.
    public ExitAppFragment() {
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
