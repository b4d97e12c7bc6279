package app.clicklisteners;

import app.filter.FilterItem;

public interface SelectionCallback {

    /**
     * Called with the filter item the user picked.
     */
    void onSelect(FilterItem selection);
}
