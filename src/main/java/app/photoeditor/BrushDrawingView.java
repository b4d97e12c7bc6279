package app.photoeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.Stack;

/**
 * The strokes layer over the photo. Strokes are drawn into a layer of their own, so an eraser
 * stroke (CLEAR mode) removes strokes and never the photo under them.
 */
public class BrushDrawingView extends View {

    public Stack<LinePath> drawnPaths = new Stack<>();
    public Stack<LinePath> redoPaths = new Stack<>();
    public Paint drawPaint = new Paint();
    public Path path = new Path();
    public float brushSize = 25.0f;
    public float eraserSize = 50.0f;
    public int opacity = 255;
    // Touches draw only in brush mode or eraser mode
    public boolean brushDrawMode;
    public boolean eraserMode;
    public BrushViewChangeListener changeListener;

    public BrushDrawingView(Context context) {
        super(context);
        drawPaint.setAntiAlias(true);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
        drawPaint.setColor(Color.BLACK);
        drawPaint.setStrokeWidth(brushSize);
    }

    /**
     * Turns drawing on or off; either way the eraser is left and the brush paint comes back.
     */
    public void setBrushDrawingMode(boolean brushDrawMode) {
        this.brushDrawMode = brushDrawMode;
        eraserMode = false;
        drawPaint.setXfermode(null);
        drawPaint.setStrokeWidth(brushSize);
    }

    public void setBrushColor(int color) {
        drawPaint.setColor(color);
        // setColor also sets the alpha, so the opacity is put back
        drawPaint.setAlpha(opacity);
    }

    public void setBrushSize(float size) {
        brushSize = size;
        drawPaint.setStrokeWidth(size);
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
        drawPaint.setAlpha(opacity);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int layer = canvas.saveLayer(null, null);
        for (LinePath linePath : drawnPaths) {
            canvas.drawPath(linePath.path, linePath.paint);
        }
        canvas.drawPath(path, drawPaint);
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!brushDrawMode && !eraserMode) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new stroke ends the redo history
                redoPaths.clear();
                if (changeListener != null) changeListener.onStartDrawing();
                path = new Path();
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                drawnPaths.push(new LinePath(path, new Paint(drawPaint)));
                path = new Path();
                if (changeListener != null) changeListener.onViewAdd(this);
                break;
        }
        invalidate();
        return true;
    }

    /**
     * One finished stroke with the paint it was drawn with.
     */
    public static class LinePath {
        public Path path;
        public Paint paint;

        public LinePath(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }
}
