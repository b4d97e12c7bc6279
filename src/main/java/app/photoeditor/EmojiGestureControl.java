package app.photoeditor;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A tap on an emoji shows or hides its border and close button.
 */
public class EmojiGestureControl implements GestureControl {

    public PhotoEditor editor;
    public FrameLayout frmBorder;
    public ImageView imgClose;

    public EmojiGestureControl(PhotoEditor editor, FrameLayout frmBorder, ImageView imgClose) {
        this.editor = editor;
        this.frmBorder = frmBorder;
        this.imgClose = imgClose;
    }

    @Override
    public void onClick() {
        editor.showBorder(frmBorder, imgClose, imgClose.getVisibility() != View.VISIBLE);
    }
}
