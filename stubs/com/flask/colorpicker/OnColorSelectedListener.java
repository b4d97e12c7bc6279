// Stand-in for the colour-picker library's API used by this app (com.flask.colorpicker).
package com.flask.colorpicker;

/**
 * Told the colour a touch on a ColorPickerView picked.
 */
public interface OnColorSelectedListener {

    void onColorSelected(int selectedColor);
}
