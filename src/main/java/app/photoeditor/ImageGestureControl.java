package app.photoeditor;

import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A tap on a sticker shows or hides its border and close button.
 */
public class ImageGestureControl extends GestureControl {

    public ImageGestureControl(PhotoEditor editor, FrameLayout frmBorder, ImageView imgClose) {
        super(editor, frmBorder, imgClose);
    }
}
