/*
 * Dialog click handler that takes no action. The colour picker uses it for its cancel button, and
 * the stored activity is not read here.
 */
package app.editor;

import android.content.DialogInterface;

import com.jaldarix.quotecreator.activities.MainActivity;

public class CancelDialogListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public CancelDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
