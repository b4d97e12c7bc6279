package c.b.k;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.UUID;

/**
 * The app's own file-name helpers, kept under the name its callers use.
 */
public class k {

    public static class i {

        /**
         * A unique file name without extension.
         */
        public static String a() {
            return UUID.randomUUID().toString();
        }

        /**
         * A new PNG path in the device's public Pictures folder, under the app's own folder,
         * which is created when missing.
         */
        public static String a(Context context) {
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    "QuotesCreator");
            folder.mkdirs();
            return new File(folder, a() + ".png").getAbsolutePath();
        }
    }
}
