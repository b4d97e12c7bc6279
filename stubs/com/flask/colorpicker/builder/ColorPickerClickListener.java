// Stand-in for the colour-picker library's API used by this app (com.flask.colorpicker).
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/**
 * The picker dialog's positive button. allColors holds the selected colour only.
 */
public interface ColorPickerClickListener {

    void onClick(DialogInterface d, int selectedColor, Integer[] allColors);
}
