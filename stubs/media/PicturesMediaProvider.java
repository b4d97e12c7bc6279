/*
 * Stand-in for the phone's media store, which Robolectric does not have: it answers queries on
 * the images collection from the image files under the device's public Pictures folder. It is not
 * in the manifest, since a phone has its own; whatever runs the app here registers it for the
 * authority "media".
 */
package media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PicturesMediaProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<File> images = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), images);
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        // Unlike the phone's media store, this stub ignores the URI, selection and arguments, and
        // always orders by modification time, reversed only when the order ends in DESC.
        if (sortOrder != null && sortOrder.toUpperCase().endsWith("DESC")) {
            Collections.reverse(images);
        }
        String[] columns = projection != null ? projection : new String[]{MediaStore.MediaColumns.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.DATE_ADDED};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (File image : images) {
            MatrixCursor.RowBuilder row = cursor.newRow();
            for (String column : columns) {
                if (column.equals(MediaStore.MediaColumns.DATA)) {
                    row.add(image.getAbsolutePath());
                } else if (column.equals(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)) {
                    row.add(image.getParentFile().getName());
                } else if (column.equals(MediaStore.MediaColumns.DATE_ADDED)) {
                    row.add(image.lastModified() / 1000);
                } else {
                    row.add(null);
                }
            }
        }
        return cursor;
    }

    private static void collect(File folder, List<File> images) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                collect(file, images);
            } else if (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg")) {
                images.add(file);
            }
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Unlike the phone's media store, insert stores nothing and gives null.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
