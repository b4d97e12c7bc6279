package app.quotes.main.util;

/**
 * Intent keys and request codes shared by the editor screens.
 */
public class Constants {

    /**
     * One key for an image path handed between screens: the save screen, the crop result and the
     * photo editor's result all read and write it under these names.
     */
    public static final String EXTRA_IMAGE_PATH = "image_path";
    public static final String SAVED_IMAGE_PATH = EXTRA_IMAGE_PATH;
    public static final String IMAGE_URI = EXTRA_IMAGE_PATH;
    public static final String IMAGE_PATH = EXTRA_IMAGE_PATH;

    /**
     * Request code of the photo editor, whose result MainActivity handles as PICK_IMAGE.
     */
    public static final int PICK_IMAGE = 1001;
    public static final int REQUEST_FILTER = PICK_IMAGE;
}
