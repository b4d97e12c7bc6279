// Stand-in for the colour-picker library's API used by this app (com.flask.colorpicker).
package com.flask.colorpicker.builder;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

/**
 * Builds an AlertDialog holding a ColorPickerView. Its positive button hands the view's selected
 * colour to a ColorPickerClickListener.
 */
public class ColorPickerDialogBuilder {

    public final AlertDialog.Builder builder;
    public final ColorPickerView colorPickerView;

    public ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
        colorPickerView = new ColorPickerView(context);
        // Keeps the wheel a usable size wherever the dialog lays it out.
        colorPickerView.setMinimumWidth((int) (240 * context.getResources().getDisplayMetrics().density));
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        // Only stores the type, which this stub's view never reads when drawing, so every type
        // draws the same dot wheel, unlike the library, where the wheel type picks the renderer
        // that draws the wheel.
        colorPickerView.wheelType = wheelType;
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        colorPickerView.density = density;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        colorPickerView.addOnColorSelectedListener(listener);
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorPickerClickListener onClickListener) {
        builder.setPositiveButton(text, new PositiveButtonListener(colorPickerView, onClickListener));
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener onClickListener) {
        builder.setNegativeButton(text, onClickListener);
        return this;
    }

    public AlertDialog build() {
        builder.setView(colorPickerView);
        return builder.create();
    }

    /**
     * Passes the view's selected colour, alone in allColors, to the ColorPickerClickListener.
     */
    public static class PositiveButtonListener implements DialogInterface.OnClickListener {

        public final ColorPickerView colorPickerView;
        public final ColorPickerClickListener onClickListener;

        public PositiveButtonListener(ColorPickerView colorPickerView, ColorPickerClickListener onClickListener) {
            this.colorPickerView = colorPickerView;
            this.onClickListener = onClickListener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            int selectedColor = colorPickerView.getSelectedColor();
            onClickListener.onClick(dialog, selectedColor, new Integer[]{selectedColor});
        }
    }
}
