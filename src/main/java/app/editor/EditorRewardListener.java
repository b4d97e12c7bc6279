/*
 * Rewarded ad callback that holds the main activity but overrides none of its base class's
 * methods.
 */
package app.editor;

import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.jaldarix.quotecreator.activities.MainActivity;

public class EditorRewardListener extends RewardedAdCallback {

    public final MainActivity activity;

    public EditorRewardListener(MainActivity activity) {
        this.activity = activity;
    }
}
