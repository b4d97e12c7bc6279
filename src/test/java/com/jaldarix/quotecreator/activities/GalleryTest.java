/*
 * Drives the two ways a new background reaches the editor, picking from the phone's pictures and
 * editing with the filter tool, and checks the bitmap that ends up in the editor. Robolectric
 * starts no activity by itself, so each test builds the next screen from the intent the previous
 * one started. It hands results back with receiveResult under the original request intent.
 * writeImage makes one-colour PNG files to pick, and awaitImage waits for Glide's background
 * decode to reach a view.
 */
package com.jaldarix.quotecreator.activities;

import static com.jaldarix.quotecreator.activities.MainActivityTest.clickRow;
import static com.jaldarix.quotecreator.activities.MainActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import app.photoeditor.PhotoFilter;
import app.quotes.main.util.Constants;

import com.jaldarix.quotecreator.adapters.BackgroundAdapter;
import com.jaldarix.quotescreator.R;
import com.soundcloud.android.crop.CropImageActivity;

import media.PicturesMediaProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Native graphics makes bitmaps hold real pixels, so the colours written, compressed, decoded and
 * read back with getPixel are the ones compared.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {

    /**
     * Creates missing parent folders first so nested paths such as camera/new.png work, then
     * writes a 40 by 40 bitmap of one colour as PNG; the file is returned so callers can chain
     * setLastModified or getPath.
     */
    public static File writeImage(File file, int color) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Waits for Glide, which decodes on its own threads, to put an image into the view. */
    static Drawable awaitImage(android.widget.ImageView view, Drawable before) throws Exception {
        // Each round sleeps 50 ms of real time for Glide's threads, then runs 100 ms of
        // main-looper work, for at most 100 rounds; after that the current drawable is returned
        // even if it is still before or null, so the caller's assertion fails instead of hanging.
        for (int i = 0; i < 100 && (view.getDrawable() == before || view.getDrawable() == null); i++) {
            Thread.sleep(50);
            idle();
        }
        return view.getDrawable();
    }

    @Test
    public void galleryAsksPermissionThenCropsPickedImageIntoBackground() throws Exception {
        // The grid's image list is read through this provider; the test relies on it listing the
        // two files written below, newest first.
        Robolectric.setupContentProvider(PicturesMediaProvider.class, "media");
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Backdated so that new.png, left with the current time, is the newest and must come first
        // in the grid.
        writeImage(new File(pictures, "old.png"), Color.GREEN).setLastModified(1000000000000L);
        File newest = writeImage(new File(pictures, "camera/new.png"), Color.RED);
        MainActivity editor = Robolectric.buildActivity(MainActivity.class).setup().get();

        clickRow(editor.editorRecyclerView, 0);
        assertEquals(101, shadowOf(editor).getLastRequestedPermission().requestCode);
        shadowOf(editor).getNextStartedActivity(); // the system's permission dialog
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Granting in the shadow application and then calling the result callback by hand plays
        // the user's answer; 0 in grantResults is PERMISSION_GRANTED.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        editor.onRequestPermissionsResult(101, storage, new int[]{0, 0});
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(6709, pick.requestCode);

        ImageSelectionActivity grid = Robolectric.buildActivity(ImageSelectionActivity.class, pick.intent).setup().get();
        assertEquals(3, ((GridLayoutManager) grid.imageRecyclerView.getLayoutManager()).getSpanCount());
        BackgroundAdapter images = (BackgroundAdapter) grid.imageRecyclerView.getAdapter();
        assertEquals(2, images.getItemCount());
        assertEquals(newest.getPath(), images.imagePaths.get(0));

        clickRow(grid.imageRecyclerView, 0);
        ShadowActivity.IntentForResult crop = shadowOf(grid).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(newest.getPath(), crop.intent.getData().getPath());
        assertEquals(1, crop.intent.getIntExtra("aspect_x", 0));
        assertEquals(1, crop.intent.getIntExtra("aspect_y", 0));

        // The crop screen writes the square image where it was asked to.
        writeImage(new File(grid.selectedImageUri.getPath()), Color.RED);
        // Delivering the crop result to the grid must make it finish and return, under
        // Constants.IMAGE_URI, the path of the file written just above.
        shadowOf(grid).receiveResult(crop.intent, Activity.RESULT_OK, null);
        assertTrue(grid.isFinishing());
        assertEquals(grid.selectedImageUri.getPath(), shadowOf(grid).getResultIntent().getStringExtra(Constants.IMAGE_URI));

        Drawable before = editor.backgroundImageView.getDrawable();
        // The grid's result code and intent go back to the editor under the pick request; its
        // background must then show the red image.
        shadowOf(editor).receiveResult(pick.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        Drawable after = awaitImage(editor.backgroundImageView, before);
        assertEquals(Color.RED, ((BitmapDrawable) after).getBitmap().getPixel(1, 1));
    }

    @Test
    public void filterToolEditsTheBackgroundAndItsSaveComesBack() throws Exception {
        MainActivity editor = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bitmap background = ((BitmapDrawable) editor.backgroundImageView.getDrawable()).getBitmap();
        int color = background.getPixel(background.getWidth() / 2, background.getHeight() / 2);
        // Row 6 opens the filter screen for a result; the picture it shows must have the editor's
        // current background colour at its centre.
        clickRow(editor.editorRecyclerView, 6);
        ShadowActivity.IntentForResult filter = shadowOf(editor).getNextStartedActivityForResult();
        FilterImageActivity photoEditor = Robolectric.buildActivity(FilterImageActivity.class, filter.intent).setup().get();
        Bitmap handed = ((BitmapDrawable) photoEditor.photoEditorView.getSource().getDrawable()).getBitmap();
        assertEquals(color, handed.getPixel(handed.getWidth() / 2, handed.getHeight() / 2));

        // Write permission is granted before saving so the save needs no permission request; the
        // confirm dialog's positive button starts it, and the loop waits up to about 5 s of real
        // time for the screen to finish.
        photoEditor.onSelect(PhotoFilter.NEGATIVE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        photoEditor.findViewById(R.id.tv_save).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 100 && !photoEditor.isFinishing(); i++) {
            Thread.sleep(50);
            idle();
        }
        Drawable before = editor.backgroundImageView.getDrawable();
        shadowOf(editor).receiveResult(filter.intent, shadowOf(photoEditor).getResultCode(), shadowOf(photoEditor).getResultIntent());
        Bitmap edited = ((BitmapDrawable) awaitImage(editor.backgroundImageView, before)).getBitmap();
        // Negative inverts each channel: for a centre colour 0xFF3366CC the RGB part gives
        // 0xFFFFFF - 0x3366CC = 0xCC9933, which is 255 minus each channel; alpha is masked off.
        assertEquals(0xFFFFFF - (color & 0xFFFFFF), edited.getPixel(edited.getWidth() / 2, edited.getHeight() / 2) & 0xFFFFFF);
    }

    @Test
    public void backOnTheGridReturns() {
        // The grid reads the provider when it is created, so the provider is registered even
        // though no image is used.
        Robolectric.setupContentProvider(PicturesMediaProvider.class, "media");
        ImageSelectionActivity grid = Robolectric.buildActivity(ImageSelectionActivity.class).setup().get();
        grid.findViewById(R.id.ib_back).performClick();
        idle();
        assertTrue(grid.isFinishing());
    }
}
