/*
 * Hosts the quote editor screen. onCreate binds the views, fills two horizontal lists from
 * EditorAdapter and BackgroundAdapter, loads a banner ad and a rewarded ad, builds a full-screen
 * text-entry dialog and creates the property, font-family and shadow fragments. The adapters,
 * listeners and fragments receive this activity and act on it through its public fields and
 * methods such as loadBackgroundImage, setQuoteAlignment and showTextInput. quoteText holds the
 * entered quote; the save handler in MainActivity_ViewBinding checks it and records
 * quoteImagePath. A background picture comes either from assets or back through onActivityResult.
 */
package com.jaldarix.quotecreator.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.ApplyTextClickListener;
import app.editor.EditorAdListener;
import app.editor.EditorRewardListener;
import app.editor.HideKeyboardClickListener;
import app.editor.NavigationActivity;
import app.editor.QuoteHintWatcher;
import app.quotes.main.util.Constants;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jaldarix.quotecreator.adapters.BackgroundAdapter;
import com.jaldarix.quotecreator.adapters.EditorAdapter;
import com.jaldarix.quotecreator.fragments.FontFamilyFragment;
import com.jaldarix.quotecreator.fragments.PropertyFragment;
import com.jaldarix.quotecreator.fragments.ShadowFragment;
import com.jaldarix.quotescreator.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.soundcloud.android.crop.Crop;

import java.io.IOException;
import java.io.InputStream;

public class MainActivity  extends NavigationActivity {

    @BindView(R.id.cl_main_layout)
    public ConstraintLayout mainLayout;


    @BindView(R.id.iv_background)
    public ImageView backgroundImageView;

    @BindView(R.id.rv_background)
    public RecyclerView backgroundRecyclerView;

    @BindView(R.id.rv_editor)
    public RecyclerView editorRecyclerView;

    @BindView(R.id.tv_quote)
    public TextView quoteTextView;

    @BindView(R.id.tv_author)
    public TextView authorTextView;

    @BindView(R.id.tv_hint)
    public TextView textEnterHint;

    @BindView(R.id.av_banner)
    public AdView bannerAdView;

    /**
     * Built in onCreate and used by showTextInput; textInput is looked up only when the dialog has
     * a window.
     */
    public Dialog textDialog;
    public EditText textInput;

    public boolean pendingPermissionRequest = false;

    /**
     * Set by the save handler to the PNG written in the cache directory.
     */
    public String quoteImagePath;
    public PropertyFragment propertyFragment;
    public FontFamilyFragment fontFamilyFragment;
    public ShadowFragment shadowFragment;
    /**
     * setQuoteAlignment reapplies quoteText, and the save handler refuses to save while it is null
     * or empty.
     */
    public String quoteText, authorText;

    /**
     * Loaded in onCreate; when save is pressed and the ad is loaded, it is shown with
     * rewardListener instead of opening the save screen directly.
     */
    public RewardedAd rewardAd;
    public RewardedAdCallback rewardListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // ButterKnife.bind fills the @BindView fields and attaches the hint, save and back
        // handlers from MainActivity_ViewBinding. It must follow setContentView so the views
        // exist.
        ButterKnife.bind(this);

        EditorAdapter editorAdapter = new EditorAdapter(this);
        editorRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        editorRecyclerView.setAdapter(editorAdapter);

        BackgroundAdapter backgroundAdapter = new BackgroundAdapter(this);
        backgroundRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        backgroundRecyclerView.setAdapter(backgroundAdapter);



        bannerAdView.loadAd(new AdRequest.Builder().build());


        // The ad unit id comes from resources. EditorAdListener receives the load callbacks, and
        // the request also registers one device as a test device.
        rewardAd = new RewardedAd(this, getString(R.string.reward_ad_id));
        EditorAdListener editorAdListener = new EditorAdListener(this);
        AdRequest adRequest
                = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        rewardAd.loadAd(adRequest, editorAdListener);
        rewardListener = new EditorRewardListener(this);

        textDialog = new Dialog(this);
        textDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        textDialog.setContentView(R.layout.dialog_text);
        Window window = textDialog.getWindow();
        // When the dialog has no window, none of the dialog views are looked up, so textInput
        // stays null and the close and done buttons get no listeners.
        if (window != null) {
            // Full-screen size, no dimming and a transparent background leave the editor visible
            // behind the text fields.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ImageButton closeTextButton = textDialog.findViewById(R.id.ib_close);
            ImageButton doneTextButton = textDialog.findViewById(R.id.ib_done);
            textInput = textDialog.findViewById(R.id.et_text);
            final EditText authorInput = textDialog.findViewById(R.id.et_author_text);

            closeTextButton.setOnClickListener(new HideKeyboardClickListener(this));
            // authorInput is a local rather than a field, so the done listener receives it
            // directly to read the author text.
            doneTextButton.setOnClickListener(new ApplyTextClickListener(this, authorInput));
        }

        // Initialize Property Fragment
        propertyFragment = new PropertyFragment(this);
        fontFamilyFragment = new FontFamilyFragment(this);
        shadowFragment = new ShadowFragment(this);

        // QuoteHintWatcher observes every change to the quote text.
        quoteTextView.addTextChangedListener(new QuoteHintWatcher(this));
    }


    /**
     * If the asset cannot be opened, inputStream stays null, BitmapFactory.decodeStream returns
     * null, and the background image is cleared rather than left unchanged.
     */
    public void loadBackgroundImage(String assetsPath) {
        AssetManager assetManager = getAssets();

        InputStream inputStream = null;
        try {
            inputStream = assetManager.open(assetsPath);
        } catch (IOException e) {
            e.printStackTrace();
        }

        //decode asset stream to bitmap
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        try {
            if (inputStream != null) inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        backgroundImageView.setImageBitmap(bitmap);
    }


    /**
     * alignment is a View text-alignment constant. Setting quoteText again afterwards shows empty
     * text when quoteText is null.
     */
    public void setQuoteAlignment(int alignment) {
        quoteTextView.setTextAlignment(alignment);

        quoteTextView.setText(quoteText);
    }

    /**
     * Returns true only when both read and write storage are granted. Otherwise it asks for both
     * with code 101 and returns false at once, because the answer arrives later in
     * onRequestPermissionsResult.
     */
    public boolean checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            int STORAGE_PERMISSION_CODE = 101;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
            return false;
        }
    }

    /**
     * Shows the dialog, focuses the quote field and toggles the soft keyboard with SHOW_FORCED so
     * it opens for that field.
     */
    public void showTextInput() {
        textDialog.show();
        textInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String key;
        // A crop result and a picked image carry the image location under different extras. Any
        // other request code, or a null data intent, leaves the background unchanged.
        if (requestCode == Crop.REQUEST_CROP && data != null) {
            key = Constants.IMAGE_URI;

        } else if (requestCode == Constants.PICK_IMAGE && data != null) {
            key = Constants.IMAGE_PATH;

        } else {
            return;
        }

        String imageUri = data.getStringExtra(key);
        // Glide loads the string extra into the background view asynchronously.
        Glide.with(this).load(imageUri).into(backgroundImageView);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 101 matches the code used in checkStoragePermission. Rather than reading grantResults,
        // it checks again; if a permission is still missing, that call asks again, and image
        // selection opens only once both are granted.
        if (requestCode == 101) {
            if (checkStoragePermission()) {
                openImageSelection();
            }
        }
    }
}
