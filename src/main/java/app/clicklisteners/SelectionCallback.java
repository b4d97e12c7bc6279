/*
 * Callback through which a chosen PhotoFilter is reported to its receiver.
 */
package app.clicklisteners;

import app.photoeditor.PhotoFilter;

public interface SelectionCallback {

    void onSelect(PhotoFilter selection);
}
