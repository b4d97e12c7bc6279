package app.editor;

import app.clicklisteners.SelectionCallback;
import app.photoeditor.PhotoFilter;

import com.jaldarix.quotecreator.activities.FilterImageActivity;

/**
 * Keeps the filter activity and passes each picked filter on to it.
 */
public class FilterImageCallback implements SelectionCallback {

    public final FilterImageActivity activity;

    public FilterImageCallback(FilterImageActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onSelect(PhotoFilter selection) {
        activity.onSelect(selection);
    }
}
