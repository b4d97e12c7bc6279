package app.editor;

import app.filter.FilterPanel;

import com.jaldarix.quotecreator.activities.FilterImageActivity;

/**
 * Keeps the filter activity for FilterPanel events and overrides nothing.
 */
public class FilterImageCallback implements FilterPanel.Listener {

    public final FilterImageActivity activity;

    public FilterImageCallback(FilterImageActivity activity) {
        this.activity = activity;

    }
}
