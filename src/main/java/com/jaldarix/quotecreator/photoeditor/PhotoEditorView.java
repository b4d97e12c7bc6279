package com.jaldarix.quotecreator.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.photoeditor.BrushDrawingView;
import app.photoeditor.PhotoFilter;

/**
 * The photo being edited: the source image, the strokes layer over it, and above those the views
 * the editor adds.
 */
public class PhotoEditorView extends FrameLayout {

    public ImageView source;
    public BrushDrawingView brushDrawingView;
    // The image as it was before any filter, and the last filtered one shown
    public Bitmap originalBitmap;
    public Bitmap filteredBitmap;

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        source = new ImageView(context);
        addView(source, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        brushDrawingView = new BrushDrawingView(context);
        addView(brushDrawingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getSource() {
        return source;
    }

    /**
     * Shows the image with the filter applied to its original pixels; NONE shows the original.
     */
    public void setFilterEffect(PhotoFilter filter) {
        if (!(source.getDrawable() instanceof BitmapDrawable)) {
            return;
        }
        Bitmap shown = ((BitmapDrawable) source.getDrawable()).getBitmap();
        // An image set on the source since the last filter is the new original
        if (shown != filteredBitmap) {
            originalBitmap = shown;
        }
        filteredBitmap = filter.apply(originalBitmap);
        source.setImageBitmap(filteredBitmap);
    }
}
