/*
 * Checks MainActivity's text color tool under Robolectric. Each test sets a quote and an author,
 * opens the color dialog from the editor toolbar and touches the picker so that a color is
 * selected. One test confirms with OK and expects both texts to take that color; the other cancels
 * and expects both colors unchanged.
 */
package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;
import com.jaldarix.quotecreator.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TextColorTest {

    MainActivity activity;
    AlertDialog dialog;
    ColorPickerView picker;
    int quoteColor, authorColor;

    @Before
    public void openPickerAndTouchWheel() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.quoteText = "Stay hungry";
        activity.quoteTextView.setText(activity.quoteText);
        activity.authorTextView.setText("Ann");
        quoteColor = activity.quoteTextView.getCurrentTextColor();
        authorColor = activity.authorTextView.getCurrentTextColor();
        // Position 4 is the "Color" entry of AppData's editor list; idling the main looper runs
        // whatever the click posted before the latest dialog is read.
        activity.editorRecyclerView.findViewHolderForAdapterPosition(4).itemView.performClick();
        idleMainLooper();

        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("Choose text color", title.getText().toString());
        picker = findPicker(dialog.getWindow().getDecorView());
        // A point at 85% of the width on the vertical middle lies right of the wheel's center, so
        // a DOWN then an UP there selects a color that differs from the text's starting one, as
        // the OK test requires.
        float x = picker.getWidth() * 0.85f, y = picker.getHeight() / 2f;
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void okTurnsQuoteAndAuthorThePickedColor() {
        int picked = picker.getSelectedColor();
        assertNotEquals(quoteColor, picked);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleMainLooper();
        assertEquals(picked, activity.quoteTextView.getCurrentTextColor());
        assertEquals(picked, activity.authorTextView.getCurrentTextColor());
    }

    @Test
    public void cancelLeavesTheColor() {
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleMainLooper();
        assertEquals(quoteColor, activity.quoteTextView.getCurrentTextColor());
        assertEquals(authorColor, activity.authorTextView.getCurrentTextColor());
    }

    /**
     * Depth-first search of the view tree that returns the first ColorPickerView it meets, or null
     * when there is none; for a view that is not a ViewGroup the loop condition fails at once.
     */
    static ColorPickerView findPicker(View view) {
        if (view instanceof ColorPickerView) {
            return (ColorPickerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ColorPickerView found = findPicker(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
