/*
 * Base activity for screens that may show an interstitial ad before moving on. Each navigation
 * method records its target in nextScreen. openEditor shows the ad if it has loaded, and when the
 * ad closes its listener opens the recorded screen and loads a new ad. Failed loads are retried
 * every 5 s. The class also provides a snackbar-or-toast message helper, progress dismissal and a
 * static keyboard hider, and it locks the screen to portrait.
 */
package app.editor;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.quotes.main.util.Constants;

import com.jaldarix.quotecreator.activities.ImageSelectionActivity;
import com.jaldarix.quotecreator.activities.MainActivity;
import com.jaldarix.quotecreator.activities.SaveImageActivity;
import com.jaldarix.quotescreator.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.snackbar.Snackbar;
import com.soundcloud.android.crop.Crop;

public class NavigationActivity extends AppCompatActivity {

    public ProgressDialog progressDialog;
    public InterstitialAd interstitialAd;
    /**
     * Read only when an ad closes. NONE skips navigation because no case matches it.
     */
    public NextScreen nextScreen = NextScreen.NONE;
    public Handler handler = new Handler();
    /**
     * Kept so that the SAVE case can reopen the save screen with the same path after the ad.
     */
    public String savedImagePath;

    public void showMessage(String text) {
        // The activity's content root. If it is absent a toast is used instead, because a snackbar
        // needs a parent view.
        View view = findViewById(android.R.id.content);

        if (view != null) {
            Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_SHORT);
            snackbar.show();
        } else {
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Each instance starts loading its own interstitial as soon as it is created.
        loadInterstitial();
    }

    public void loadInterstitial() {
        // Each call builds a new InterstitialAd, replacing the one that just closed or failed.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_unit_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Continue to the screen that was requested before the ad was shown
                switch (nextScreen) {
                    // Runs openEditor again, which checks isLoaded on the ad that just closed,
                    // because its replacement is only created at the end of this callback.
                    case EDITOR:
                        openEditor();

                        break;

                    // Image selection and save start their screens directly, since neither
                    // openImageSelection nor openSaveScreen shows an ad.
                    case IMAGE_SELECTION:
                        openImageSelection();

                        break;

                    case SAVE:
                        openSaveScreen(savedImagePath);

                        break;
                }

                // nextScreen is not reset, so it keeps the last target until a navigation method
                // sets a new one.
                loadInterstitial();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // After a failed load, it retries every 5000 ms until a load succeeds or the
                // activity is destroyed. The handler runs on the thread that constructed the
                // activity.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isDestroyed()) loadInterstitial();
                    }
                }, 5000L);
            }
        });
    }

    public void openEditor() {
        nextScreen = NextScreen.EDITOR;

        // Show the interstitial only if it has finished loading
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            // With no ad ready the editor starts at once, and nextScreen stays EDITOR for the next
            // time an ad closes.
            startActivity(new Intent(NavigationActivity.this, MainActivity.class));
        }
    }

    public void openImageSelection() {
        nextScreen = NextScreen.IMAGE_SELECTION;
        Intent intent = new Intent(this, ImageSelectionActivity.class);
        // Crop.REQUEST_CROP is the request code, so this screen's result comes back under the crop
        // code.
        startActivityForResult(intent, Crop.REQUEST_CROP);
    }

    public void openSaveScreen(String imagePath) {
        savedImagePath = imagePath;
        nextScreen = NextScreen.SAVE;
        Intent intent = new Intent(this, SaveImageActivity.class);
        intent.putExtra(Constants.EXTRA_IMAGE_PATH, savedImagePath);
        startActivity(intent);
    }

    public void dismissProgress() {
        // Does nothing when no progress dialog has been created yet.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The flag 0 asks for hiding with no extra conditions. The view only supplies the window
        // token, so any view attached to the window will do.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The targets that the ad-close listener can resume; NONE means nothing is pending.
     */
    public enum NextScreen {
        NONE, EDITOR, IMAGE_SELECTION, SAVE
    }
}
