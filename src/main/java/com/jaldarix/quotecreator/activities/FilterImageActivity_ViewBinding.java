/*
 * Wires the back and save buttons in FilterImageActivity's layout to debounced click handlers when
 * ButterKnife binds the activity, and removes them on unbind. Back closes the filter list if it is
 * open; otherwise it offers the save dialog when the editor's cache is not empty, and otherwise
 * goes back. Save always shows the dialog.
 */
package com.jaldarix.quotecreator.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldarix.quotescreator.R;

public class FilterImageActivity_ViewBinding implements Unbinder {
    public FilterImageActivity target;

    public View backView;

    public View saveView;

    public FilterImageActivity_ViewBinding(final FilterImageActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClickBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if(target.toolsVisible){
                    target.setToolsVisible(false);
                    target.toolLabel.setText(R.string.app_name);
                } else if (!target.editor.isCacheEmpty()) {
                    target.showSaveDialog();
                } else {
                    // Unlike the activity's onBackPressed, this last step goes through the
                    // OnBackPressedDispatcher.
                    target.getOnBackPressedDispatcher().onBackPressed();
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClickSave'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showSaveDialog();
            }
        });
    }

    @Override
    public void unbind() {
        FilterImageActivity target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        backView.setOnClickListener(null);
        backView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
