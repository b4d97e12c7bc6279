/*
 * Handles a tap on a background thumbnail by loading that image as the main screen's background.
 * Each listener is bound to one path when the adapter builds it.
 */
package app.clicklisteners;

import android.view.View;

import com.jaldarix.quotecreator.activities.MainActivity;
import com.jaldarix.quotecreator.adapters.BackgroundAdapter;

public class BackgroundClickListener implements View.OnClickListener {

    public final BackgroundAdapter adapter;
    public final String imagePath;

    public BackgroundClickListener(BackgroundAdapter adapter, String imagePath) {
        this.adapter = adapter;
        this.imagePath = imagePath;
    }

    @Override
    public void onClick(View v) {
        // adapter.context must be a MainActivity, otherwise this cast throws ClassCastException.
        MainActivity activity = (MainActivity) adapter.context;
        activity.loadBackgroundImage(imagePath);
    }
}
