package app.photoeditor;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A tap on an added text shows or hides its border and close button, and hands the text to the
 * editor's listener for editing.
 */
public class TextGestureControl extends GestureControl {

    public TextView textView;
    public View rootView;

    public TextGestureControl(PhotoEditor editor, FrameLayout frmBorder, ImageView imgClose, TextView textView, View rootView) {
        super(editor, frmBorder, imgClose);
        this.textView = textView;
        this.rootView = rootView;
    }

    @Override
    public void onClick() {
        super.onClick();
        if (editor.listener != null) {
            editor.listener.onEditTextChangeListener(rootView, textView.getText().toString(), textView.getCurrentTextColor());
        }
    }
}
