package app.photoeditor;

import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A tap on an emoji shows or hides its border and close button.
 */
public class EmojiGestureControl extends GestureControl {

    public EmojiGestureControl(PhotoEditor editor, FrameLayout frmBorder, ImageView imgClose) {
        super(editor, frmBorder, imgClose);
    }
}
