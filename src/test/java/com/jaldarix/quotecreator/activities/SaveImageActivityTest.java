/*
 * Checks the screen shown after a save: it shows the image, copies it into the public Pictures
 * folder and asks the media scanner to index the copy. It shares through named apps only when they
 * are installed, and goes home or back. The constructor runs before every test: it points external
 * storage at a fixed temporary folder, writes a blue PNG into the cache folder and starts the
 * screen on that path. click taps a view and returns the activity it started, or null.
 */
package com.jaldarix.quotecreator.activities;

import static com.jaldarix.quotecreator.activities.GalleryTest.awaitImage;
import static com.jaldarix.quotecreator.activities.GalleryTest.writeImage;
import static com.jaldarix.quotecreator.activities.MainActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import app.quotes.main.util.Constants;

import com.jaldarix.quotescreator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveImageActivityTest {

    Application app = RuntimeEnvironment.getApplication();
    SaveImageActivity screen;
    File image;

    public SaveImageActivityTest() throws Exception {
        // As on a phone, one fixed external storage holds the public Pictures folder; FileProvider
        // keeps the roots it read once for the whole process.
        Path storage = Paths.get(System.getProperty("java.io.tmpdir"), "quotes-external-storage");
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        image = writeImage(new File(app.getCacheDir(), "quote.png"), Color.BLUE);
        Intent intent = new Intent(app, SaveImageActivity.class).putExtra(Constants.EXTRA_IMAGE_PATH, image.getPath());
        screen = Robolectric.buildActivity(SaveImageActivity.class, intent).setup().get();
    }

    Intent click(int id) {
        screen.findViewById(id).performClick();
        idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void showsImageAndSaveCopiesItIntoGalleryForTheMediaScanner() throws Exception {
        // Null as the earlier drawable means any image ends the wait; saving must then put a copy
        // of equal length under Pictures and broadcast a scan request for the copy's file URI.
        assertNotNull(awaitImage(screen.imageView, null));
        click(R.id.iv_save);
        File copy = new File(screen.galleryPath);
        assertTrue(screen.isSavedToGallery);
        assertTrue(copy.getPath().startsWith(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()));
        assertEquals(image.length(), copy.length());
        Intent scan = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(copy), scan.getData());
        assertEquals("Image saved to gallery", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appSharesNeedTheAppInstalled() {
        // With no app installed, each share button starts nothing and only shows a toast.
        assertNull(click(R.id.iv_whatsapp));
        assertEquals("Whatsapp is not installed in this device", ShadowToast.getTextOfLatestToast());
        assertNull(click(R.id.iv_facebook));
        assertEquals("Facebook is not installed in this device", ShadowToast.getTextOfLatestToast());
        assertNull(click(R.id.iv_instagram));
        assertEquals("Instagram is not installed in this device", ShadowToast.getTextOfLatestToast());

        ComponentName launcher = new ComponentName("com.instagram.android", "com.instagram.android.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        Intent send = click(R.id.iv_instagram).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.instagram.android", send.getPackage());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.jaldarix.quotescreator.provider", stream.getAuthority());
        assertEquals("image/*", send.getType());
    }

    @Test
    public void moreSharesAnywhereHomeClearsAndBackFinishes() {
        // More shares to any app, so its send intent names no package; home returns with
        // FLAG_ACTIVITY_CLEAR_TOP, and back finishes the screen.
        Intent chooser = click(R.id.iv_more);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertNull(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());

        Intent home = click(R.id.ib_home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        click(R.id.ib_back);
        assertTrue(screen.isFinishing());
    }
}
