package app.quotes.main.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.UUID;

/**
 * The app's own file-name helpers.
 */
public class ImageFiles {

    /**
     * A unique file name without extension.
     */
    public static String newFileName() {
        return UUID.randomUUID().toString();
    }

    /**
     * A new PNG path in the device's public Pictures folder, under the app's own folder, which is
     * created when missing.
     */
    public static String newGalleryPath(Context context) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "QuotesCreator");
        folder.mkdirs();
        return new File(folder, newFileName() + ".png").getAbsolutePath();
    }
}
