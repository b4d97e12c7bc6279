/*
 * Builds the brush sheet's view and passes each change straight to listener. A swatch tap sends
 * the colour stored in the swatch's tag, and the two seek bars send their raw progress as opacity
 * and as size. addColorSwatches is static and takes its click handler as an argument, and
 * TextEditorFragment builds its colour row with it too. Every callback reads listener directly, so
 * it must be set before any control is used.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jaldarix.quotescreator.R;

/**
 * Bottom sheet of the brush: colour swatches, an opacity bar and a size bar, each reported to the
 * listener as it changes.
 */
public class BrushPropertiesFragment extends BottomSheetDialogFragment {

    public PropertiesListener listener;

    /**
     * Adds one swatch per colour of pe_colors to the row; each carries its colour as its tag.
     */
    public static void addColorSwatches(LinearLayout row, View.OnClickListener onClick) {
        // Sizes are given in dp and turned into pixels. At density 2.0 a swatch is 72 by 72 px
        // with 8 px margins on each side.
        float density = row.getResources().getDisplayMetrics().density;
        for (int color : row.getResources().getIntArray(R.array.pe_colors)) {
            View swatch = new View(row.getContext());
            swatch.setBackgroundColor(color);
            // The colour is stored as a boxed Integer, and click handlers get it back with an
            // (Integer) cast on the tag.
            swatch.setTag(color);
            swatch.setOnClickListener(onClick);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (36 * density), (int) (36 * density));
            params.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            row.addView(swatch, params);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sheet_brush_properties, container, false);
        addColorSwatches((LinearLayout) view.findViewById(R.id.llColors), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onColorChanged((Integer) v.getTag());
            }
        });
        ((SeekBar) view.findViewById(R.id.sbOpacity)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is passed as is, including changes where fromUser is false, so the
                // bar's maximum sets the range of opacity the listener receives.
                listener.onOpacityChanged(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        ((SeekBar) view.findViewById(R.id.sbSize)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The raw progress of this bar becomes the brush size in the same way.
                listener.onBrushSizeChanged(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return view;
    }

    /**
     * Implemented by the host to receive the sheet's changes. Each call comes on every change, not
     * once when the sheet closes.
     */
    public interface PropertiesListener {
        void onColorChanged(int colorCode);

        void onOpacityChanged(int opacity);

        void onBrushSizeChanged(int brushSize);
    }
}
