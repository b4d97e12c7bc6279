package app.editor;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.util.Constants;

import com.jaldarix.quotecreator.activities.ImageSelectionActivity;
import com.jaldarix.quotecreator.activities.MainActivity;
import com.jaldarix.quotecreator.activities.SaveImageActivity;
import com.jaldarix.quotescreator.R;
import com.google.android.material.snackbar.Snackbar;

import e.e.b.a.a.k;
import e.e.b.a.a.l;
import e.e.b.a.g.a.ho2;
import e.e.b.b.f0.o;

/**
 * Base activity for the editor screens. It remembers which screen was asked for, so navigation can
 * carry on after an interstitial closes.
 */
public class NavigationActivity extends c.b.k.h {

    public ProgressDialog progressDialog;
    public k interstitialAd;
    /**
     * Stays NONE until a navigation method runs. The ad close callback reads it to choose the next
     * screen.
     */
    public NextScreen nextScreen = NextScreen.NONE;
    public Handler handler = new Handler();
    public String savedImagePath;

    public void showMessage(String text) {
        View view = findViewById(android.R.id.content);

        if (view != null) {
            // A duration of -1 is Snackbar.LENGTH_SHORT.
            Snackbar snackbar = Snackbar.make(view, text, -1);
            int duration = snackbar.duration;
            // -2 is an indefinite duration and is passed on unchanged
            if (duration != -2 && Build.VERSION.SDK_INT >= 29) {
                duration = snackbar.accessibilityManager.getRecommendedTimeoutMillis(duration, 3); // 3 = FLAG_CONTENT_ICONS | FLAG_CONTENT_TEXT
            }

            o.b().a(duration, snackbar.managerCallback);
        } else {
            // Falls back to a toast when the content view cannot be found.
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Each activity instance starts loading its own interstitial as soon as it is created.
        loadInterstitial();
    }

    public void loadInterstitial() {
        interstitialAd = new k(this);
        interstitialAd.a(getString(R.string.interstitial_unit_id));
        interstitialAd.a(new e.e.b.a.a.e_2(new e.e.b.a.a.e_2.a()));
        interstitialAd.a(new e.e.b.a.a.c_2() {
            @Override
            public void l() {
                // Continue to the screen that was requested before the ad was shown
                switch (nextScreen) {
                    case EDITOR:
                        openEditor();

                        break;

                    case IMAGE_SELECTION:
                        openImageSelection();

                        break;

                    case SAVE:
                        openSaveScreen(savedImagePath);

                        break;
                }

                // A fresh interstitial object is created after every close, so the next navigation
                // can have an ad ready.
                loadInterstitial();
            }

            @Override
            public void a(l i) {
                // After a failed load, it retries every 5000 ms until a load succeeds. The handler
                // runs on the thread that constructed the activity.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadInterstitial();
                    }
                }, 5000L);
            }
        });
    }

    public void openEditor() {
        // This is set before the ad is shown, so closing the ad opens the editor.
        nextScreen = NextScreen.EDITOR;

        // Show the interstitial only if it has finished loading
        ho2 adManager = interstitialAd.a;
        boolean loaded = false;
        try {
            // Before the ad client is ready the check is skipped, and loaded stays false.
            if (adManager.e_4 != null) {
                loaded = adManager.e_4.X();
            }
        } catch (RemoteException exception) {
            // A remote failure counts as not loaded, so the editor opens directly.
            e.e.b.a.d.p.d_2.d("#007 Could not call remote method.", exception);
        }

        if (loaded) {
            interstitialAd.a();
        } else {
            startActivity(new Intent(NavigationActivity.this, MainActivity.class));
        }
    }

    public void openImageSelection() {
        // No ad is shown on this path. The result returns under request code 6709.
        nextScreen = NextScreen.IMAGE_SELECTION;
        Intent intent = new Intent(this, ImageSelectionActivity.class);
        startActivityForResult(intent, 6709);
    }

    public void openSaveScreen(String imagePath) {
        // The path is kept in a field so the ad close callback can reopen the save screen with it.
        savedImagePath = imagePath;
        nextScreen = NextScreen.SAVE;
        Intent intent = new Intent(this, SaveImageActivity.class);
        intent.putExtra(Constants.EXTRA_IMAGE_PATH, savedImagePath);
        startActivity(intent);
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * The view only supplies the window token, so any view attached to the window works.
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public enum NextScreen {
        NONE, EDITOR, IMAGE_SELECTION, SAVE
    }
}
