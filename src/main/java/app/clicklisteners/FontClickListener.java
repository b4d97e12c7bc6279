/*
 * Applies a font from the app assets to both the quote and the author text when a font item is
 * tapped. The path comes from the view's integer tag and from fontIndex. Tag 0 uses
 * product_sans_regular.ttf, tags 6 and 9 use <fontIndex>.otf, and any other tag uses
 * <fontIndex>.ttf, so tag 6 with fontIndex 6 gives fonts/6.otf.
 */
package app.clicklisteners;

import android.graphics.Typeface;
import android.view.View;

import com.jaldarix.quotecreator.activities.MainActivity;
import com.jaldarix.quotecreator.adapters.FontAdapter;

public class FontClickListener implements View.OnClickListener {

    public final FontAdapter adapter;
    public final int fontIndex;

    public FontClickListener(FontAdapter adapter, int fontIndex) {
        this.adapter = adapter;
        this.fontIndex = fontIndex;
    }

    @Override
    public void onClick(View v) {
        String fontPath;

        // The view tag must hold an Integer; a null tag throws on unboxing.
        if ((int) v.getTag() == 0) {
            fontPath = "fonts/" + "product_sans_regular" + ".ttf";
        } else {
            if ((int) v.getTag() == 9 || (int) v.getTag() == 6) {
                fontPath = "fonts/" + fontIndex + ".otf";
            } else {
                fontPath = "fonts/" + fontIndex + ".ttf";
            }
        }

        MainActivity activity = (MainActivity) adapter.context;
        activity.quoteTextView.setTypeface(Typeface.createFromAsset(activity.getAssets(), fontPath));
        activity.authorTextView.setTypeface(Typeface.createFromAsset(activity.getAssets(), fontPath));
    }
}
