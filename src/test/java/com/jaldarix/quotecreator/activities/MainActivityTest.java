/*
 * Exercises the quote editor: the background strip, the quote and author dialog, the style, font
 * and shadow sheets, saving, and sheets that survive recreation. It also holds helpers the other
 * activity tests import: idle advances the main looper, clickRow taps a RecyclerView row, and
 * restored finds a fragment the fragment manager brought back. Each test gets a fresh editor from
 * the field. enterText goes through the real dialog, so the views are filled the way a user fills
 * them.
 */
package com.jaldarix.quotecreator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.quotes.main.util.Constants;

import com.jaldarix.quotecreator.fragments.FontFamilyFragment;
import com.jaldarix.quotecreator.fragments.PropertyFragment;
import com.jaldarix.quotecreator.fragments.ShadowFragment;
import com.jaldarix.quotescreator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    MainActivity editor = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Runs what is due on the main looper within the next 100 ms of its clock, so short
     * postDelayed work also runs, not only what is queued now.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static void clickRow(RecyclerView list, int position) {
        // Scrolling first makes the RecyclerView lay out a holder for the position; without it
        // findViewHolderForAdapterPosition gives null for a row off screen.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    int backgroundColor() {
        return ((BitmapDrawable) editor.backgroundImageView.getDrawable()).getBitmap().getPixel(5, 5);
    }

    static String fontOf(TextView view) {
        // Reads the family name the legacy typeface shadow records, which for these fonts is the
        // asset path, such as fonts/6.otf.
        return ((ShadowLegacyTypeface) Shadow.extract(view.getTypeface())).getFontDescription().getFamilyName();
    }

    void enterText(String quote, String author) {
        // Tapping the hint opens textDialog; both fields are filled and done applies them.
        editor.textEnterHint.performClick();
        idle();
        editor.textInput.setText(quote);
        ((EditText) editor.textDialog.findViewById(R.id.et_author_text)).setText(author);
        editor.textDialog.findViewById(R.id.ib_done).performClick();
        idle();
    }

    @Test
    public void backgroundStripListsAssetsAndShowsTheTappedOne() {
        assertEquals(4, editor.backgroundRecyclerView.getAdapter().getItemCount());
        int first = backgroundColor();
        clickRow(editor.backgroundRecyclerView, 2);
        int chosen = backgroundColor();
        assertNotEquals(first, chosen);
        // Rebinding row 0 must not change the background, so binding a row alone does not apply
        // its image; only the tap does.
        editor.backgroundRecyclerView.getAdapter().notifyItemChanged(0);
        idle();
        assertEquals(chosen, backgroundColor());
    }

    @Test
    public void textDialogShowsTrimmedQuoteAndAuthorAndHidesHint() {
        // Both fields are trimmed and the author gets a "- " prefix, so " Ann " becomes "- Ann".
        enterText("  Be kind  ", " Ann ");
        assertEquals("Be kind", editor.quoteTextView.getText().toString());
        assertEquals("- Ann", editor.authorTextView.getText().toString());
        assertEquals(View.GONE, editor.textEnterHint.getVisibility());
    }

    @Test
    public void emptyFieldsKeepLabelsAndCloseKeepsNothing() {
        // An empty author leaves the author view empty, a quote of only spaces keeps the earlier
        // quote, and close discards what was typed and dismisses the dialog.
        enterText("Be kind", "");
        assertEquals("Be kind", editor.quoteTextView.getText().toString());
        assertEquals("", editor.authorTextView.getText().toString());
        enterText("   ", "Ann");
        assertEquals("Be kind", editor.quoteTextView.getText().toString());
        assertEquals("- Ann", editor.authorTextView.getText().toString());

        editor.showTextInput();
        editor.textInput.setText("Other");
        editor.textDialog.findViewById(R.id.ib_close).performClick();
        idle();
        assertEquals("Be kind", editor.quoteTextView.getText().toString());
        assertTrue(!editor.textDialog.isShowing());
    }

    @Test
    public void styleFontShadowAndSaveNeedQuoteText() {
        // Row 2 opens the style sheet only when there is quote text; resetting the toasts proves
        // the second toast comes from the save button, which must start nothing.
        clickRow(editor.editorRecyclerView, 2);
        assertEquals("Please set quote text", ShadowToast.getTextOfLatestToast());
        assertTrue(!editor.propertyFragment.isAdded());
        ShadowToast.reset();
        editor.findViewById(R.id.tv_save).performClick();
        idle();
        assertEquals("Please set quote text", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void styleSheetAlignsAndResizesQuote() {
        enterText("Be kind", "Ann");
        clickRow(editor.editorRecyclerView, 2);
        // The sheet's dialog content root holds its buttons; right alignment maps to TEXT_END and
        // each size step adds 1 to the size in pixels while keeping the text.
        View sheet = editor.propertyFragment.getDialog().findViewById(android.R.id.content);
        sheet.findViewById(R.id.ib_right).performClick();
        idle();
        assertEquals(View.TEXT_ALIGNMENT_TEXT_END, editor.quoteTextView.getTextAlignment());
        float size = editor.quoteTextView.getTextSize();
        sheet.findViewById(R.id.ib_increase_size).performClick();
        idle();
        assertEquals(size + 1, editor.quoteTextView.getTextSize(), 0.01);
        assertEquals("Be kind", editor.quoteTextView.getText().toString());
    }

    @Test
    public void fontSheetListsTenFontsAndSetsThePickedOne() {
        clickRow(editor.editorRecyclerView, 3);
        RecyclerView fonts = editor.fontFamilyFragment.fontRecyclerView;
        assertEquals(10, fonts.getAdapter().getItemCount());
        // Each font row previews its own font; tapping row 6 sets it on both quote and author.
        TextView row = fonts.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.tv_font_title);
        assertEquals("fonts/6.otf", fontOf(row));
        clickRow(fonts, 6);
        assertEquals("fonts/6.otf", fontOf(editor.quoteTextView));
        assertEquals("fonts/6.otf", fontOf(editor.authorTextView));
    }

    @Test
    public void shadowBarSetsQuoteShadow() {
        clickRow(editor.editorRecyclerView, 5);
        SeekBar bar = editor.shadowFragment.shadowSeekBar;
        // The progress maps one to one onto the shadow radius, 10 giving 10 and 0 giving 0;
        // setProgress from code must already update the quote.
        bar.setProgress(10);
        assertEquals(10, editor.quoteTextView.getShadowRadius(), 0.01);
        bar.setProgress(0);
        assertEquals(0, editor.quoteTextView.getShadowRadius(), 0.01);
    }

    /**
     * Returns the first fragment of the given type that the activity's fragment manager holds, or
     * null if there is none.
     */
    static <T> T restored(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        return null;
    }

    @Test
    public void sheetsStillWorkOnTheEditorRecreatedAroundThem() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        editor = controller.get();
        enterText("Be kind", "Ann");
        clickRow(editor.editorRecyclerView, 2);
        clickRow(editor.editorRecyclerView, 3);
        clickRow(editor.editorRecyclerView, 5);
        // After recreation each sheet the fragment manager restored must act on the new editor's
        // views, not on the destroyed one's.
        editor = controller.recreate().get();
        idle();

        restored(editor, PropertyFragment.class).getDialog().findViewById(R.id.ib_right).performClick();
        idle();
        assertEquals(View.TEXT_ALIGNMENT_TEXT_END, editor.quoteTextView.getTextAlignment());
        clickRow(restored(editor, FontFamilyFragment.class).fontRecyclerView, 6);
        assertEquals("fonts/6.otf", fontOf(editor.quoteTextView));
        restored(editor, ShadowFragment.class).shadowSeekBar.setProgress(10);
        assertEquals(10, editor.quoteTextView.getShadowRadius(), 0.01);
    }

    @Test
    public void saveWritesLayoutAsPngAndOpensSaveScreen() {
        enterText("Be kind", "Ann");
        editor.findViewById(R.id.tv_save).performClick();
        idle();
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(SaveImageActivity.class.getName(), next.getComponent().getClassName());
        String path = next.getStringExtra(Constants.SAVED_IMAGE_PATH);
        // The save writes a non-empty PNG and passes its path to SaveImageActivity; the decoded
        // width equals mainLayout's, so the layout is drawn at its own size.
        assertTrue(new File(path).length() > 0);
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertEquals(editor.mainLayout.getWidth(), saved.getWidth());
    }
}
