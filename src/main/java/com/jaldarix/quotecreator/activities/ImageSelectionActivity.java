/*
 * Lists the images in external storage, newest first, in a three-column grid, and returns the path
 * of a cropped selection to the caller. onCreate queries MediaStore for each image's file path,
 * hands the collected paths to the BackgroundAdapter, then sets up the grid and loads the banner
 * ad. When the crop screen reports success, the path of selectedImageUri is sent back under
 * EXTRA_IMAGE_PATH and the screen closes.
 */
package com.jaldarix.quotecreator.activities;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.editor.NavigationActivity;
import app.quotes.main.util.Constants;

import com.jaldarix.quotecreator.adapters.BackgroundAdapter;
import com.jaldarix.quotescreator.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.soundcloud.android.crop.Crop;

import java.util.ArrayList;

public class ImageSelectionActivity extends NavigationActivity {

    @BindView(R.id.rv_image_recyclerview)
    public RecyclerView imageRecyclerView;

    @BindView(R.id.av_banner)
    public AdView bannerAdView;


    /**
     * Must be set before the crop result arrives, because onActivityResult reads its path.
     */
    public Uri selectedImageUri;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_selection);
        ButterKnife.bind(this);

        BackgroundAdapter adapter = new BackgroundAdapter(this);

        Uri uri;
        Cursor cursor;
        int column_index_data, column_index_folder_name;
        ArrayList<String> listOfAllImages = new ArrayList<String>();


        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] projection = {MediaStore.MediaColumns.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

        // With no selection, every row of the external images table is returned, ordered by
        // DATE_ADDED descending.
        cursor = getApplicationContext().getContentResolver().query(uri, projection, null,
                null, MediaStore.MediaColumns.DATE_ADDED + " DESC");


        // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent. Only the
        // DATA column's value is read in the loop.
        column_index_data = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
        column_index_folder_name = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        // The cursor starts before the first row, so an empty result skips the loop and the
        // adapter gets an empty list.
        while (cursor.moveToNext()) {
            String absolutePathOfImage = cursor.getString(column_index_data);

            listOfAllImages.add(absolutePathOfImage);

        }
        cursor.close();

        adapter.imagePaths = listOfAllImages;

        imageRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        imageRecyclerView.setAdapter(adapter);

        bannerAdView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK) {


            Intent resultIntent = new Intent();
            resultIntent.putExtra(Constants.EXTRA_IMAGE_PATH, selectedImageUri.getPath());
            // The result code sent back is 6709, not RESULT_OK, so the caller has to check for
            // that value.
            setResult(6709, resultIntent);
            finish();
        }
    }

}
