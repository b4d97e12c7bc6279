package app.photoeditor;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * What a tap on an added view does: it shows or hides the view's border and close button.
 */
public class GestureControl {

    public PhotoEditor editor;
    public FrameLayout frmBorder;
    public ImageView imgClose;

    public GestureControl(PhotoEditor editor, FrameLayout frmBorder, ImageView imgClose) {
        this.editor = editor;
        this.frmBorder = frmBorder;
        this.imgClose = imgClose;
    }

    public void onClick() {
        editor.showBorder(frmBorder, imgClose, imgClose.getVisibility() != View.VISIBLE);
    }
}
