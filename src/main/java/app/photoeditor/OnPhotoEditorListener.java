package app.photoeditor;

import android.view.View;

public interface OnPhotoEditorListener {

    /**
     * An added text was tapped: its root view, its text and its colour, so it can be edited.
     */
    void onEditTextChangeListener(View rootView, String text, int colorCode);

    void onAddViewListener(ViewType viewType, int numberOfAddedViews);

    void onRemoveViewListener(ViewType viewType, int numberOfAddedViews);

    void onStartViewChangeListener(ViewType viewType);

    void onStopViewChangeListener(ViewType viewType);
}
