package app.editor;

import com.jaldarix.quotecreator.activities.MainActivity;

/**
 * Both overrides are empty, so these events leave the editor unchanged.
 */
public class EditorAdListener extends e.e.b.a.a.e0.c_2 {

    public final MainActivity activity;

    public EditorAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(int i) {

    }
}
