package app.editor;

import android.app.Activity;
import android.content.Intent;

import app.photoeditor.PhotoEditor;
import app.quotes.main.util.Constants;

import com.jaldarix.quotecreator.activities.FilterImageActivity;

/**
 * Ends a save of the photo editor: a saved image goes back to the quote editor as its new
 * background; a failure is shown and the editor stays open.
 */
public class SaveImageListener implements PhotoEditor.OnSaveListener {

    public final FilterImageActivity activity;

    public SaveImageListener(FilterImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String imagePath) {
        activity.dismissProgress();
        Intent intent = new Intent();
        intent.putExtra(Constants.IMAGE_PATH, imagePath);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onFailure(Exception exception) {
        activity.dismissProgress();
        activity.showMessage(exception.getMessage());
    }
}
