/*
 * Load callback for a rewarded ad. Both its loaded and failed handlers are empty, so neither a
 * successful load nor an error code changes anything.
 */
package app.editor;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.jaldarix.quotecreator.activities.MainActivity;

public class EditorAdListener extends RewardedAdLoadCallback {

    public final MainActivity activity;

    public EditorAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewardedAdLoaded() {

    }

    @Override
    public void onRewardedAdFailedToLoad(int errorCode) {

    }
}
