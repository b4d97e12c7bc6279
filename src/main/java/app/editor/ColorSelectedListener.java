package app.editor;

import com.jaldarix.quotecreator.activities.MainActivity;

public class ColorSelectedListener implements e.c.a.f {

    public final MainActivity activity;

    public ColorSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Registered on the picker view, but it ignores the color it receives.
     */
    @Override
    public void a(int i) {

    }
}
