/*
 * Connects MainActivity's layout to its fields and click handlers, and holds the save flow. The
 * constructor fills the activity's view fields and wires three clicks: the hint opens the text
 * dialog, the back button finishes the activity, and save renders mainLayout into a PNG in the
 * cache directory. After writing the file, save either shows the rewarded ad and leaves the next
 * step to rewardListener, or opens the save screen directly. unbind clears the fields and
 * listeners and may run only once.
 */
package com.jaldarix.quotecreator.activities;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.quotes.main.util.ImageFiles;

import com.jaldarix.quotescreator.R;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    /**
     * These views are kept only so unbind can detach their click listeners.
     */
    public View textHintView;


    public View saveView, backButtonView;

    public MainActivity_ViewBinding(MainActivity target, View source) {

        View textHint;
        View saveButton;
        View backButton;
        this.target = target;
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.cl_main_layout, "field 'mainLayout'", ConstraintLayout.class);
        target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'backgroundImageView'", ImageView.class);
        target.backgroundRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_background, "field 'backgroundRecyclerView'", RecyclerView.class);
        target.editorRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_editor, "field 'editorRecyclerView'", RecyclerView.class);
        target.quoteTextView = Utils.findRequiredViewAsType(source, R.id.tv_quote, "field 'quoteTextView'", TextView.class);
        target.authorTextView = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'authorTextView'", TextView.class);
        // The hint view is needed both as a field and as a click target, so it is found once as a
        // View and then cast. The description names both uses in the error thrown if the view is
        // missing.
        textHint = Utils.findRequiredView(source, R.id.tv_hint, "field 'textEnterHint' and method 'onClickTextHint'");
        target.textEnterHint = Utils.castView(textHint, R.id.tv_hint, "field 'textEnterHint'", TextView.class);

        this.textHintView = textHint;
        textHint.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showTextInput();
            }
        });
        target.bannerAdView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerAdView'", AdView.class);

        //Save button
        saveButton = Utils.findRequiredView(source, R.id.tv_save, "method 'onClickSave'");
        saveView = saveButton;
        saveButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {

                // With a null or empty quote, only the toast below appears and nothing is written.
                if (target.quoteText != null && !target.quoteText.isEmpty()) {
                    // The drawing cache must be enabled for getDrawingCache to return the rendered
                    // layout that becomes the PNG.
                    target.mainLayout.setDrawingCacheEnabled(true);
                    Bitmap bitmap = Bitmap.createBitmap(target.mainLayout.getDrawingCache());
                    //Save bitmap to a png file in the cache directory
                    File directory = target.getCacheDir();
                    // Creates the cache directory if it is missing, so the FileOutputStream below
                    // has a parent to write into.
                    if (!directory.exists()) {
                        directory.mkdir();
                    }
                    // The file goes in the cache directory, named by ImageFiles.newFileName() with a
                    // .png suffix.
                    // The same path is kept on the activity for later steps.
                    String outputPath = directory + "/" + ImageFiles.newFileName() + ".png";
                    target.quoteImagePath = outputPath;

                    // A write failure is shown and stops the save here, so no screen opens with
                    // a file that was never written.
                    try
                    {
                        FileOutputStream fileOutputStream=new FileOutputStream(new File(target.quoteImagePath));
                        // PNG is lossless, so the quality argument of 100 has no effect on the
                        // output.
                        bitmap.compress(Bitmap.CompressFormat.PNG,100,fileOutputStream);
                        fileOutputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                        target.showMessage(e.getMessage());
                        return;
                    }
                    // In the ad branch, opening the save screen is left to rewardListener, and the
                    // drawing cache stays enabled.
                    if (target.rewardAd.isLoaded()) {
                        target.rewardAd.show(target, target.rewardListener);
                    } else {
                        target.openSaveScreen(outputPath);
                        // Disabled only after the save screen has been asked to open.
                        target.mainLayout.setDrawingCacheEnabled(false);
                    }

                } else {
                    Toast.makeText(target, "Please set quote text", Toast.LENGTH_SHORT).show();
                }
            }
        });

        backButton = Utils.findRequiredView(source, R.id.ib_back, "method 'onClickBack'");
        backButtonView = backButton;
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finish();
            }
        });
    }

    /**
     * target is cleared before anything else, so a second call finds null and throws. The
     * activity's view fields are then nulled and each kept view's listener is removed.
     */
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainLayout = null;
        target.backgroundImageView = null;
        target.backgroundRecyclerView = null;
        target.editorRecyclerView = null;
        target.quoteTextView = null;
        target.authorTextView = null;
        target.textEnterHint = null;
        target.bannerAdView = null;

        textHintView.setOnClickListener(null);
        textHintView = null;

        saveView.setOnClickListener(null);
        saveView = null;

        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
