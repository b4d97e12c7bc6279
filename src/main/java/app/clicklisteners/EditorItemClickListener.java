/*
 * Dispatches taps on the editor toolbar by the button index each listener was given. Index 0 opens
 * image selection, 1 the text input, 2 the property sheet, 3 the font sheet, 4 a text colour
 * picker, 5 the shadow sheet and 6 the filter screen. Every branch casts the adapter's context to
 * MainActivity, and any other index does nothing.
 */
package app.clicklisteners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import app.editor.CancelDialogListener;
import app.editor.ColorPickerListener;
import app.editor.ColorSelectedListener;
import app.quotes.main.util.Constants;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import com.jaldarix.quotecreator.activities.FilterImageActivity;
import com.jaldarix.quotecreator.activities.MainActivity;
import com.jaldarix.quotecreator.adapters.EditorAdapter;

public class EditorItemClickListener implements View.OnClickListener {

    public final EditorAdapter adapter;
    public final int buttonIndex;

    public EditorItemClickListener(EditorAdapter adapter, int buttonIndex) {
        this.adapter = adapter;
        this.buttonIndex = buttonIndex;
    }

    @Override
    public void onClick(View v) {
        if (buttonIndex == 0) {
            MainActivity activity = (MainActivity) adapter.context;

            // Image selection opens only when checkStoragePermission returns true; otherwise the
            // tap ends here.
            if (activity.checkStoragePermission()) {
                activity.openImageSelection();
            }
        } else if (buttonIndex == 1) {
            ((MainActivity) adapter.context).showTextInput();
        } else if (buttonIndex == 2) {
            MainActivity activity = (MainActivity) adapter.context;

            // Text properties need quote text to act on, so a null or empty quoteText shows a
            // toast instead of the sheet.
            if (activity.quoteText != null && !activity.quoteText.isEmpty()) {
                activity.propertyFragment.show(activity.getSupportFragmentManager(), activity.propertyFragment.getTag());
            } else {
                Toast.makeText(activity, "Please set quote text", Toast.LENGTH_SHORT).show();
            }
        } else if (buttonIndex == 3) {
            MainActivity activity = (MainActivity) adapter.context;
            activity.fontFamilyFragment.show(activity.getSupportFragmentManager(), activity.fontFamilyFragment.getTag());
        } else if (buttonIndex == 4) {
            MainActivity activity = (MainActivity) adapter.context;

            // Build and show the text color picker dialog
            ColorSelectedListener selectedListener = new ColorSelectedListener(activity);
            ColorPickerListener pickerListener = new ColorPickerListener(activity);
            // Cancel gets a listener that does nothing, so it only closes the dialog.
            CancelDialogListener cancelListener = new CancelDialogListener(activity);
            // Picks on the wheel reach ColorSelectedListener, whose handler is empty, so only the
            // ok button's ColorPickerListener changes the text colour.
            ColorPickerDialogBuilder.with(activity).setTitle("Choose text color")
                    .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER).density(12)
                    .setOnColorSelectedListener(selectedListener)
                    .setPositiveButton("ok", pickerListener)
                    .setNegativeButton("cancel", cancelListener).build().show();
        } else if (buttonIndex == 5) {
            MainActivity activity = (MainActivity) adapter.context;
            activity.shadowFragment.show(activity.getSupportFragmentManager(), activity.shadowFragment.getTag());
        } else if (buttonIndex == 6) {
            MainActivity activity = (MainActivity) adapter.context;

            // Hand the current background over to the filter screen
            Intent intent = new Intent(activity, FilterImageActivity.class);
            // The drawing cache must be enabled before getDrawingCache returns the rendered view.
            // createBitmap copies it into the static pendingBitmap, which hands the image over
            // instead of putting it in the intent.
            activity.backgroundImageView.setDrawingCacheEnabled(true);
            FilterImageActivity.pendingBitmap = Bitmap.createBitmap(activity.backgroundImageView.getDrawingCache());
            activity.startActivityForResult(intent, Constants.REQUEST_FILTER);
            // The cache is turned off again after the launch, once the copy has been taken.
            activity.backgroundImageView.setDrawingCacheEnabled(false);
        }
    }
}
