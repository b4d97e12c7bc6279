/*
 * Closes the text dialog without applying what was typed. It clears focus and dismisses the
 * dialog, then hides the keyboard from the activity window 50 ms later on the main looper.
 */
package app.editor;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.jaldarix.quotecreator.activities.MainActivity;

public class HideKeyboardClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public HideKeyboardClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.textInput.clearFocus();
        activity.textDialog.dismiss();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                NavigationActivity.hideKeyboard(activity, activity.getWindow().getDecorView());
            }
        }, 50);
    }
}
