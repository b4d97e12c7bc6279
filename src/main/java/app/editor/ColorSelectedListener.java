/*
 * Receives each colour picked on the picker wheel but does nothing with it, so the text colour
 * changes only through the ok button.
 */
package app.editor;

import com.flask.colorpicker.OnColorSelectedListener;
import com.jaldarix.quotecreator.activities.MainActivity;

public class ColorSelectedListener implements OnColorSelectedListener {

    public final MainActivity activity;

    public ColorSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int selectedColor) {

    }
}
