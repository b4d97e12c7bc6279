package app.editor;

import com.jaldarix.quotecreator.activities.MainActivity;

/**
 * Handed to the OK button listener together with the picker builder. It declares no methods here.
 */
public class ColorPickerListener implements e.c.a.k.a {

    public final MainActivity activity;

    public ColorPickerListener(MainActivity activity) {
        this.activity = activity;
    }
}
