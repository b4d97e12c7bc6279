// Stand-in for the colour-picker library's API used by this app (com.flask.colorpicker).
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A square view drawing a wheel of colour dots: density rings around a white centre dot, the dots
 * getting bigger outwards. The hue follows the angle, the saturation the distance to the centre,
 * the value is full. A touch picks the colour under it, keeps it as the selected colour and, when
 * the finger is lifted, tells the listeners.
 */
public class ColorPickerView extends View {

    public enum WHEEL_TYPE { FLOWER }

    public WHEEL_TYPE wheelType = WHEEL_TYPE.FLOWER;
    public int density = 10;
    public int selectedColor = Color.WHITE;
    public float selectedX = -1, selectedY = -1;
    public final List<OnColorSelectedListener> listeners = new ArrayList<>();
    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        super(context);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        markerPaint.setColor(Color.DKGRAY);
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        listeners.add(listener);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /**
     * As wide as it may be and as high as it is wide, unless the height is limited.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            size = Math.min(size, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(size, size);
    }

    /**
     * The largest dot radius, leaving room for the outer ring's dots inside the view.
     */
    public float wheelRadius() {
        return Math.min(getWidth(), getHeight()) / 2f * density / (density + 1.5f);
    }

    /**
     * The colour at a point of the view: hue from the angle, saturation from the distance to the
     * centre (full outside the wheel).
     */
    public int colorAt(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        float hue = (float) Math.toDegrees(Math.atan2(dy, dx));
        if (hue < 0) {
            hue += 360;
        }
        float saturation = Math.min(1f, (float) Math.hypot(dx, dy) / wheelRadius());
        return Color.HSVToColor(new float[]{hue, saturation, 1f});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float radius = wheelRadius();
        if (radius <= 0) {
            return;
        }
        float ringGap = radius / density;
        dotPaint.setColor(Color.WHITE);
        canvas.drawCircle(centerX, centerY, ringGap / 3, dotPaint);
        for (int ring = 1; ring <= density; ring++) {
            float ringRadius = ring * ringGap;
            float dotRadius = ringGap * (0.25f + 0.2f * ring / density);
            int dots = Math.max(6, (int) (2 * Math.PI * ringRadius / (2.6f * dotRadius)));
            for (int dot = 0; dot < dots; dot++) {
                double angle = 2 * Math.PI * dot / dots;
                float x = centerX + (float) (ringRadius * Math.cos(angle));
                float y = centerY + (float) (ringRadius * Math.sin(angle));
                dotPaint.setColor(colorAt(x, y));
                canvas.drawCircle(x, y, dotRadius, dotPaint);
            }
        }
        if (selectedX >= 0) {
            canvas.drawCircle(selectedX, selectedY, ringGap / 2, markerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
                || action == MotionEvent.ACTION_UP) {
            selectedX = event.getX();
            selectedY = event.getY();
            selectedColor = colorAt(selectedX, selectedY);
            invalidate();
            if (action == MotionEvent.ACTION_UP) {
                for (OnColorSelectedListener listener : listeners) {
                    listener.onColorSelected(selectedColor);
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
