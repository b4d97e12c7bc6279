package app.editor;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.jaldarix.quotecreator.activities.MainActivity;

/**
 * The picker's OK button: the chosen colour goes to the quote and the author text.
 */
public class ColorPickerListener implements ColorPickerClickListener {

    public final MainActivity activity;

    public ColorPickerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        activity.quoteTextView.setTextColor(selectedColor);
        activity.authorTextView.setTextColor(selectedColor);
    }
}
