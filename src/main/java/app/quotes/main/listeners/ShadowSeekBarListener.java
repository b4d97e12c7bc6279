package app.quotes.main.listeners;

import android.graphics.Color;
import android.widget.SeekBar;

import com.jaldarix.quotecreator.activities.MainActivity;
import com.jaldarix.quotecreator.fragments.ShadowFragment;

/**
 * Gives the quote text a shadow that grows with the bar; at 0 the shadow is gone.
 */
public class ShadowSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final ShadowFragment fragment;

    public ShadowSeekBarListener(ShadowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        MainActivity activity = (MainActivity) fragment.context;
        // A radius of 0 removes the shadow layer.
        activity.quoteTextView.setShadowLayer(progress, progress / 2f, progress / 2f, Color.BLACK);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
