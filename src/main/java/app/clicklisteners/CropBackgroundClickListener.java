/*
 * Handles a tap on an image in the selection grid by launching the crop screen on that image. The
 * crop output goes to a new png file in the app cache. The output Uri is stored on the selection
 * activity before the crop screen starts, and the result comes back under Crop.REQUEST_CROP.
 */
package app.clicklisteners;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import app.quotes.main.util.ImageFiles;

import com.jaldarix.quotecreator.activities.ImageSelectionActivity;
import com.jaldarix.quotecreator.adapters.BackgroundAdapter;
import com.soundcloud.android.crop.Crop;
import com.soundcloud.android.crop.CropImageActivity;

import java.io.File;

public class CropBackgroundClickListener implements View.OnClickListener {

    public final BackgroundAdapter adapter;
    public final int position;

    public CropBackgroundClickListener(BackgroundAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ImageSelectionActivity activity = (ImageSelectionActivity) adapter.context;
        String imagePath = adapter.imagePaths.get(position);

        // The cropped image is written as a new png file in the cache directory
        File cacheDir = activity.getCacheDir();
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
        // The file name comes from ImageFiles.newFileName, for example <cacheDir>/<newName>.png,
        // so each crop writes its own file.
        String outputPath = cacheDir + "/" + ImageFiles.newFileName() + ".png";

        // Set before the activity is launched, so selectedImageUri already names the destination
        // when the crop screen returns.
        activity.selectedImageUri = Uri.fromFile(new File(outputPath));
        Uri sourceUri = Uri.fromFile(new File(imagePath));
        Uri destinationUri = activity.selectedImageUri;
        Intent intent = new Intent();
        intent.setData(sourceUri);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, destinationUri);
        // An aspect_x and aspect_y of 1 ask the crop screen for a square selection.
        intent.putExtra("aspect_x", 1);
        intent.putExtra("aspect_y", 1);
        intent.setClass(activity, CropImageActivity.class);
        activity.startActivityForResult(intent, Crop.REQUEST_CROP);
    }
}
