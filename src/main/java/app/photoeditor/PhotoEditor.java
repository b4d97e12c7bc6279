/*
 * Keeps the edit history of a PhotoEditorView. Texts, emoji and stickers come from getLayout and
 * join through addViewToParent. Brush strokes join through the BrushViewChangeListener callbacks,
 * which add the shared BrushDrawingView once per stroke. Any new edit clears redoViews and the
 * brush's redoPaths, so redo only follows an undo, and a close button moves its view from
 * addedViews to redoViews. saveAsFile hides every border, renders the parent into a bitmap on the
 * calling thread, writes the file on another thread and reports back on the main thread.
 */
package app.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.jaldarix.quotecreator.photoeditor.PhotoEditorView;
import com.jaldarix.quotescreator.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the edits made on a PhotoEditorView. addedViews holds the edits in order, the brush view
 * once per stroke; redoViews holds the undone ones, the last undone at the end.
 */
public class PhotoEditor implements BrushViewChangeListener {

    public Context context;
    public PhotoEditorView parentView;
    public BrushDrawingView brushDrawingView;
    public List<View> addedViews = new ArrayList<>();
    public List<View> redoViews = new ArrayList<>();
    public OnPhotoEditorListener listener;
    public boolean pinchTextScalable;

    /**
     * Registers itself as the brush view's changeListener, so stroke events reach onStartDrawing
     * and onViewAdd. The Builder supplies the context, the parent and the pinch setting.
     */
    public PhotoEditor(Builder builder) {
        this.context = builder.context;
        this.parentView = builder.parentView;
        this.pinchTextScalable = builder.pinchTextScalable;
        this.brushDrawingView = parentView.brushDrawingView;
        brushDrawingView.changeListener = this;
    }

    /**
     * A new view for a text or emoji (tvPhotoEditorText) or a sticker (imgPhotoEditorImage),
     * tagged with its type. Its close button removes it the way an undo does.
     */
    public View getLayout(final ViewType viewType) {
        // Only IMAGE gets the image layout, and every other type gets the text layout.
        int layout = viewType == ViewType.IMAGE ? R.layout.view_photo_editor_image : R.layout.view_photo_editor_text;
        // Inflated against the parent to get its layout params but not attached; addViewToParent
        // attaches it.
        final View rootView = LayoutInflater.from(context).inflate(layout, parentView, false);
        rootView.setTag(viewType);
        rootView.findViewById(R.id.imgPhotoEditorClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view goes to the end of redoViews, so it counts as the last undone edit. The
                // listener gets the number left, which is 2 after removing one of three.
                addedViews.remove(rootView);
                parentView.removeView(rootView);
                redoViews.add(rootView);
                if (listener != null) listener.onRemoveViewListener(viewType, addedViews.size());
            }
        });
        return rootView;
    }

    public MultiTouchListener getMultiTouchListener() {
        // A new listener for each view, because MultiTouchListener keeps per-touch state such as
        // lastX and moved.
        return new MultiTouchListener(this);
    }

    public void addViewToParent(View rootView, ViewType viewType) {
        parentView.addView(rootView);
        addedViews.add(rootView);
        // A new edit ends the redo history
        redoViews.clear();
        // The brush's redo history is cleared as well, so a text or sticker added after an undone
        // stroke ends both histories.
        brushDrawingView.redoPaths.clear();
        if (listener != null) listener.onAddViewListener(viewType, addedViews.size());
    }

    public boolean isCacheEmpty() {
        // True only when there are no edits and nothing to redo. A view removed by its close
        // button still counts, because it sits in redoViews.
        return addedViews.size() == 0 && redoViews.size() == 0;
    }

    public void clearAllViews() {
        for (View view : addedViews) {
            // The brush view stays in the parent, since it is the shared stroke layer and appears
            // in addedViews once per stroke. Its strokes are cleared below instead.
            if (!(view instanceof BrushDrawingView)) parentView.removeView(view);
        }
        addedViews.clear();
        redoViews.clear();
        brushDrawingView.drawnPaths.clear();
        brushDrawingView.redoPaths.clear();
        brushDrawingView.invalidate();
    }

    public void showBorder(View frmBorder, View imgClose, boolean show) {
        frmBorder.setBackgroundResource(show ? R.drawable.pe_rounded_border : 0);
        imgClose.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Writes what the view shows, without borders and close buttons, as a PNG at imagePath. The
     * file is written on a background thread; the listener is called on the main thread.
     */
    public void saveAsFile(final String imagePath, final SaveSettings saveSettings, final OnSaveListener onSaveListener) {
        for (View view : addedViews) {
            View frmBorder = view.findViewById(R.id.frmBorder);
            if (frmBorder != null) showBorder(frmBorder, view.findViewById(R.id.imgPhotoEditorClose), false);
        }
        // The size is taken from the laid-out parent, so this must run after layout. A width or
        // height of 0 makes createBitmap throw.
        final Bitmap bitmap = Bitmap.createBitmap(parentView.getWidth(), parentView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // With transparency off, the bitmap is filled with white first, so see-through parts come
        // out white.
        if (!saveSettings.transparencyEnabled) canvas.drawColor(Color.WHITE);
        // Drawn on the calling thread after the borders were hidden above, so the file shows no
        // borders or close buttons.
        parentView.draw(canvas);

        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (FileOutputStream out = new FileOutputStream(imagePath)) {
                    // The quality argument has no effect for PNG, which is lossless.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Clearing runs on the main thread because it changes views, and it
                            // happens only after a successful write.
                            if (saveSettings.clearViewsEnabled) clearAllViews();
                            onSaveListener.onSuccess(imagePath);
                        }
                    });
                } catch (final IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onSaveListener.onFailure(e);
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void onStartDrawing() {
        // A touch stroke also ends the view redo history, as addViewToParent does for added views.
        redoViews.clear();
    }

    @Override
    public void onViewAdd(BrushDrawingView brushDrawingView) {
        // A redone stroke leaves redoViews; a new one found it emptied by onStartDrawing
        if (redoViews.size() > 0 && redoViews.get(redoViews.size() - 1) == brushDrawingView) {
            redoViews.remove(redoViews.size() - 1);
        }
        // The same brush view is added once per stroke, so strokes are counted separately: three
        // strokes and one sticker give a size of 4.
        addedViews.add(brushDrawingView);
        if (listener != null) listener.onAddViewListener(ViewType.BRUSH_DRAWING, addedViews.size());
    }

    public interface OnSaveListener {
        void onSuccess(String imagePath);

        void onFailure(Exception exception);
    }

    public static class Builder {
        public Context context;
        public PhotoEditorView parentView;
        public boolean pinchTextScalable;

        public Builder(Context context, PhotoEditorView parentView) {
            this.context = context;
            this.parentView = parentView;
        }
    }
}
