package app.photoeditor;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Touch handling of an added view: one finger drags it, two fingers scale it (a text only when the
 * editor's pinchTextScalable is set), and a tap goes to its gestureControl.
 */
public class MultiTouchListener implements View.OnTouchListener {

    public PhotoEditor editor;
    public GestureControl gestureControl;
    public ScaleGestureDetector scaleDetector;
    public View touchedView;
    public float lastX;
    public float lastY;
    public boolean moved;
    public int touchSlop;

    public MultiTouchListener(PhotoEditor editor) {
        this.editor = editor;
        touchSlop = ViewConfiguration.get(editor.context).getScaledTouchSlop();
        scaleDetector = new ScaleGestureDetector(editor.context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (touchedView.getTag() != ViewType.TEXT || editor.pinchTextScalable) {
                    touchedView.setScaleX(touchedView.getScaleX() * detector.getScaleFactor());
                    touchedView.setScaleY(touchedView.getScaleY() * detector.getScaleFactor());
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        touchedView = view;
        // In the parent's coordinates, which do not move or scale with the view
        MotionEvent parentEvent = MotionEvent.obtain(event);
        parentEvent.transform(view.getMatrix());
        scaleDetector.onTouchEvent(parentEvent);
        float x = parentEvent.getX();
        float y = parentEvent.getY();

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                moved = false;
                if (editor.listener != null) editor.listener.onStartViewChangeListener((ViewType) view.getTag());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger makes this a pinch, not a tap
                moved = true;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The drag goes on from a finger that stays down
                int index = event.getActionIndex() == 0 ? 1 : 0;
                lastX = parentEvent.getX(index);
                lastY = parentEvent.getY(index);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && (moved || Math.hypot(x - lastX, y - lastY) > touchSlop)) {
                    view.setTranslationX(view.getTranslationX() + x - lastX);
                    view.setTranslationY(view.getTranslationY() + y - lastY);
                    lastX = x;
                    lastY = y;
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved && gestureControl != null) gestureControl.onClick();
                if (editor.listener != null) editor.listener.onStopViewChangeListener((ViewType) view.getTag());
                break;
        }
        parentEvent.recycle();
        return true;
    }
}
