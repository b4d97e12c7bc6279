package app.editor;

import com.jaldarix.quotecreator.activities.MainActivity;

/**
 * Keeps a reference to the editor and overrides nothing, so it adds no behaviour.
 */
public class EditorRewardListener extends e.e.b.a.a.e0.b_2 {

    public final MainActivity activity;

    public EditorRewardListener(MainActivity activity) {
        this.activity = activity;
    }
}
