package app.clicklisteners;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import c.b.k.g;
import c.b.k.k;

import app.editor.CancelDialogListener;
import app.editor.ColorPickerListener;
import app.editor.ColorSelectedListener;
import app.util.Constants;

import com.jaldarix.quotecreator.activities.FilterImageActivity;
import com.jaldarix.quotecreator.activities.MainActivity;
import com.jaldarix.quotecreator.adapters.EditorAdapter;

/**
 * Handles a tap on an editor toolbar item by its fixed index from 0 to 6. Any other index does
 * nothing. The adapter context must be MainActivity.
 */
public class EditorItemClickListener implements View.OnClickListener {

    public final EditorAdapter adapter;
    public final int buttonIndex;

    public EditorItemClickListener(EditorAdapter adapter, int buttonIndex) {
        this.adapter = adapter;
        this.buttonIndex = buttonIndex;
    }

    @Override
    public void onClick(View v) {
        if (buttonIndex == 0) {
            MainActivity activity = (MainActivity) adapter.context;

            // Image selection opens only when checkStoragePermission returns true.
            if (activity.checkStoragePermission()) {
                activity.openImageSelection();
            }
        } else if (buttonIndex == 1) {
            ((MainActivity) adapter.context).showTextInput();
        } else if (buttonIndex == 2) {
            MainActivity activity = (MainActivity) adapter.context;

            // The property panel needs quote text. When the text is null or empty, a toast is
            // shown instead.
            if (activity.quoteText != null && !activity.quoteText.isEmpty()) {
                activity.propertyFragment.a(activity.f(), activity.propertyFragment.y);
            } else {
                Toast.makeText(activity, "Please set quote text", Toast.LENGTH_SHORT).show();
            }
        } else if (buttonIndex == 3) {
            MainActivity activity = (MainActivity) adapter.context;
            // Opens the font family panel whether or not quote text has been set.
            activity.fontFamilyFragment.a(activity.f(), activity.fontFamilyFragment.y);
        } else if (buttonIndex == 4) {
            MainActivity activity = (MainActivity) adapter.context;

            // Build and show the text color picker dialog
            e.c.a.k.c_2 pickerBuilder = new e.c.a.k.c_2(activity);
            pickerBuilder.a.a.mTitle = "Choose text color";
            e.c.a.l.c_2 renderer = k.i.a(e.c.a.c_2.b_2.FLOWER);
            pickerBuilder.c.setRenderer(renderer);
            pickerBuilder.c.setDensity(12);
            ColorSelectedListener selectedListener = new ColorSelectedListener(activity);
            pickerBuilder.c.t.add(selectedListener);
            ColorPickerListener pickerListener = new ColorPickerListener(activity);
            g.a dialogBuilder = pickerBuilder.a;
            // OK receives the builder and the picker listener. Cancel gets a listener that does
            // nothing, so it only closes the dialog.
            e.c.a.k.b_2 positiveListener = new e.c.a.k.b_2(pickerBuilder, pickerListener);
            AlertController.AlertParams positiveParams = dialogBuilder.a;
            positiveParams.mPositiveButtonText = "ok";
            positiveParams.mPositiveButtonListener = positiveListener;
            CancelDialogListener cancelListener = new CancelDialogListener(activity);
            AlertController.AlertParams negativeParams = pickerBuilder.a.a;
            negativeParams.mNegativeButtonText = "cancel";
            negativeParams.mNegativeButtonListener = cancelListener;
            Context context = negativeParams.mContext;
            e.c.a.c_2 pickerView = pickerBuilder.c;
            Integer[] initialColors = pickerBuilder.p;
            // Preselects the initial color at this index. A null entry falls back to -1, which is
            // opaque white as an ARGB int.
            int selectedIndex = pickerBuilder.b(initialColors);
            pickerView.k_3 = initialColors;
            pickerView.l = selectedIndex;
            Integer initialColor = initialColors[selectedIndex];
            pickerView.a((initialColor == null ? Integer.valueOf(-1) : initialColor).intValue(), true);
            pickerBuilder.c.setShowBorder(pickerBuilder.j);

            // Optional lightness slider at full width (-1 is MATCH_PARENT) and the default slider
            // height, starting from the same initial color.
            if (pickerBuilder.h) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1,
                        e.c.a.k.c_2.a(context, e.c.a.g.default_slider_height));
                (pickerBuilder.d = new e.c.a.m.c_2(context)).setLayoutParams(params);
                pickerBuilder.b.addView(pickerBuilder.d);
                pickerBuilder.c.setLightnessSlider(pickerBuilder.d);
                pickerBuilder.d.setColor(pickerBuilder.a(pickerBuilder.p));
                pickerBuilder.d.setShowBorder(pickerBuilder.j);
            }

            // Optional alpha slider, built the same way as the lightness slider and sharing its
            // border setting.
            if (pickerBuilder.i) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1,
                        e.c.a.k.c_2.a(context, e.c.a.g.default_slider_height));
                (pickerBuilder.e_4 = new e.c.a.m.b_2(context)).setLayoutParams(params);
                pickerBuilder.b.addView(pickerBuilder.e_4);
                pickerBuilder.c.setAlphaSlider(pickerBuilder.e_4);
                pickerBuilder.e_4.setColor(pickerBuilder.a(pickerBuilder.p));
                pickerBuilder.e_4.setShowBorder(pickerBuilder.j);
            }

            // Hidden hex entry box, sized to its content (-2 is WRAP_CONTENT).
            if (pickerBuilder.k) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                (pickerBuilder.f = (EditText) View.inflate(context, e.c.a.i.color_edit, null))
                        .setFilters(new InputFilter[]{new InputFilter.AllCaps()});
                pickerBuilder.f.setSingleLine();
                pickerBuilder.f.setVisibility(View.GONE);
                // With the alpha slider on, 9 characters fit "#AARRGGBB". Without it, 7 fit
                // "#RRGGBB".
                int maxLength = pickerBuilder.i ? 9 : 7;
                pickerBuilder.f.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                pickerBuilder.b.addView(pickerBuilder.f, params);
                pickerBuilder.f.setText(k.i.a(pickerBuilder.a(pickerBuilder.p), pickerBuilder.i));
                pickerBuilder.c.setColorEdit(pickerBuilder.f);
            }

            // Preview row with one swatch per initial color. It stops at the first null, at the
            // end of the array, or after m swatches. For example, [red, blue, null, green] with m
            // 5 gives 2 swatches.
            if (pickerBuilder.l) {
                (pickerBuilder.g_2 = (LinearLayout) View.inflate(context, e.c.a.i.color_preview, null)).setVisibility(View.GONE);
                pickerBuilder.b.addView(pickerBuilder.g_2);

                if (pickerBuilder.p.length != 0) {
                    int colorIndex = 0;
                    while (true) {
                        Integer[] colors = pickerBuilder.p;
                        if (colorIndex >= colors.length || colorIndex >= pickerBuilder.m || colors[colorIndex] == null) {
                            break;
                        }
                        LinearLayout layout = (LinearLayout) View.inflate(context, e.c.a.i.color_selector, null);
                        ((ImageView) layout.findViewById(e.c.a.h.image_preview))
                                .setImageDrawable(new ColorDrawable(pickerBuilder.p[colorIndex].intValue()));
                        pickerBuilder.g_2.addView(layout);
                        colorIndex++;
                    }
                } else {
                    ((ImageView) View.inflate(context, e.c.a.i.color_selector, null))
                            .setImageDrawable(new ColorDrawable(-1));
                }

                pickerBuilder.g_2.setVisibility(View.VISIBLE);
                e.c.a.c_2 previewPickerView = pickerBuilder.c;
                LinearLayout previewLayout = pickerBuilder.g_2;
                Integer selectedPreview = pickerBuilder.b(pickerBuilder.p);

                if (previewLayout != null) {
                    previewPickerView.y = previewLayout;
                    // A null preselected index falls back to the first swatch.
                    if (selectedPreview == null) {
                        selectedPreview = 0;
                    }
                    int childCount = previewLayout.getChildCount();
                    // The selected swatch gets a white background. Every swatch image becomes
                    // clickable and is tagged with its index, so the click listener can tell which
                    // one was tapped.
                    if (childCount != 0 && previewLayout.getVisibility() == View.VISIBLE) {
                        for (int childIndex = 0; childIndex < childCount; childIndex++) {
                            View childAt = previewLayout.getChildAt(childIndex);
                            if (childAt instanceof LinearLayout) {
                                LinearLayout layout = (LinearLayout) childAt;
                                if (childIndex == selectedPreview.intValue()) {
                                    layout.setBackgroundColor(-1);
                                }
                                ImageView previewImage = (ImageView) layout.findViewById(e.c.a.h.image_preview);
                                previewImage.setClickable(true);
                                previewImage.setTag(Integer.valueOf(childIndex));
                                previewImage.setOnClickListener(new e.c.a.d_2(previewPickerView));
                            }
                        }
                    }
                }
            }

            // The dialog is created and shown only after all optional rows have been added.
            pickerBuilder.a.a().show();
        } else if (buttonIndex == 5) {
            MainActivity activity = (MainActivity) adapter.context;
            // Opens the shadow panel whether or not quote text has been set.
            activity.shadowFragment.a(activity.f(), activity.shadowFragment.y);
        } else if (buttonIndex == 6) {
            MainActivity activity = (MainActivity) adapter.context;

            // Hand the current background over to the filter screen
            Intent intent = new Intent(activity, FilterImageActivity.class);
            // The background reaches the filter screen through a static field, not the intent. The
            // drawing cache is turned off only after the filter screen has been started.
            activity.backgroundImageView.setDrawingCacheEnabled(true);
            FilterImageActivity.sourceBitmap = Bitmap.createBitmap(activity.backgroundImageView.getDrawingCache());
            activity.startActivityForResult(intent, Constants.REQUEST_FILTER.intValue());
            activity.backgroundImageView.setDrawingCacheEnabled(false);
        }
    }
}
