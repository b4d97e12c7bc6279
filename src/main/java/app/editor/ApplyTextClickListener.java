/*
 * Confirms the text dialog. The trimmed quote and author text are stored on the main activity and
 * shown on screen when they are not empty. The dialog then closes and the keyboard is hidden.
 */
package app.editor;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.jaldarix.quotecreator.activities.MainActivity;

public class ApplyTextClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final EditText editText;

    public ApplyTextClickListener(MainActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        activity.textInput.clearFocus();
        activity.quoteText = activity.textInput.getText().toString().trim();
        activity.authorText = editText.getText().toString().trim();

        // Empty input leaves the old text on screen, even though the stored field is now empty.
        if (!activity.quoteText.isEmpty()) {
            activity.quoteTextView.setText(activity.quoteText);
        }

        if (!activity.authorText.isEmpty()) {
            // The author is shown with a dash in front, so "A. Writer" becomes "- A. Writer".
            activity.authorTextView.setText("- " + activity.authorText);
        }

        activity.textDialog.dismiss();
        // The keyboard is hidden 50 ms after dismiss, on the main looper, using the activity
        // window's decor view rather than the dialog's view.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                NavigationActivity.hideKeyboard(activity, activity.getWindow().getDecorView());
            }
        }, 50);
    }
}
