/*
 * Shows a saved quote image and lets the user copy it to the gallery or share it. onCreate reads
 * the source path from the SAVED_IMAGE_PATH extra, loads it with Glide and requests a banner ad.
 * saveImageToGallery and shareImage share galleryPath and isSavedToGallery: a share after a
 * successful copy reuses that copy, while a share before one makes it first.
 */
package com.jaldarix.quotecreator.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.editor.NavigationActivity;
import app.quotes.main.util.Constants;
import app.quotes.main.util.ImageFiles;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jaldarix.quotescreator.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class SaveImageActivity extends NavigationActivity {

    @BindView(R.id.av_banner)
    public AdView bannerAdView;

    @BindView(R.id.iv_image_view)
    public ImageView imageView;

    public String sourceImagePath;
    public String galleryPath;
    /**
     * Turns true only after a successful copy and never turns false again, so later shares skip
     * copying.
     */
    public boolean isSavedToGallery = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_image);
        ButterKnife.bind(this);

        sourceImagePath = getIntent().getStringExtra(Constants.SAVED_IMAGE_PATH);
        Glide.with(this).load(sourceImagePath).into(imageView);

        bannerAdView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Sharing needs galleryPath, which only saveImageToGallery sets, so the copy is made first if
     * not yet done. An empty pkgName leaves the target unrestricted. The authority must match the
     * FileProvider declared for this package.
     */
    public void shareImage(String pkgName) {
        if (!isSavedToGallery) {
            saveImageToGallery();
        }
        // The copy failed, so nothing is shared. galleryPath may already be set, because it is
        // assigned before any stream opens; this flag, not the path, decides whether the file is
        // usable.
        if (!isSavedToGallery) return;
        String authorities = getApplicationContext().getPackageName() + ".provider";
        File file = new File(galleryPath);

        // Produces a content URI that other apps can read. FileProvider throws
        // IllegalArgumentException if the file lies outside the paths the provider is configured
        // to share.
        Uri uri = FileProvider.getUriForFile(this, authorities, file);

        Intent intent = new Intent(Intent.ACTION_SEND);
        if (!pkgName.equals("")) {
            intent.setPackage(pkgName);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/*");
        // The chooser always appears; when a package was set, it lists only that app's targets.
        startActivity(Intent.createChooser(intent, "Share File Using!"));
    }

    /**
     * Copies the source file to the path from ImageFiles.newGalleryPath(this), then broadcasts a
     * media scan so the gallery lists it. isSavedToGallery becomes true only when every step
     * succeeds. On IOException it stays false and the error is shown; the streams are closed
     * either way.
     */
    public void saveImageToGallery() {
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        FileChannel sourceFileChannel = null;
        FileChannel destinationFileChannel = null;
        long fileSize;

        try {
            // A new path is drawn on every call, so each successful save leaves another copy.
            galleryPath = ImageFiles.newGalleryPath(this);

            fileInputStream = new FileInputStream(sourceImagePath);
            fileOutputStream = new FileOutputStream(galleryPath);
            sourceFileChannel = fileInputStream.getChannel();
            destinationFileChannel = fileOutputStream.getChannel();
            fileSize = sourceFileChannel.size();
            // Copies fileSize bytes starting at offset 0 of the source straight into the
            // destination channel.
            sourceFileChannel.transferTo(0, fileSize, destinationFileChannel);

            // The streams are closed before the scan broadcast so the scanner sees the finished
            // file. The second close in finally has no effect, because closing an already-closed
            // stream does nothing.
            fileInputStream.close();
            fileOutputStream.close();

            File file = new File(galleryPath);

            // The media scan broadcast with the file URI asks the system to index the new file so
            // it appears among gallery images.
            Intent saveIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(file);
            saveIntent.setData(contentUri);
            sendBroadcast(saveIntent);

            isSavedToGallery = true;

            Toast.makeText(this, "Image saved to gallery", Toast.LENGTH_SHORT).show();

        } catch (IOException e) {
            e.printStackTrace();
            showMessage(e.getMessage());
        } finally {
            // Closing each stream also closes the channel taken from it, so the channels need no
            // separate close.
            try {
                if (fileInputStream != null) fileInputStream.close();
                if (fileOutputStream != null) fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
