/*
 * Drives FilterImageActivity under Robolectric through its tools, filters, undo and redo, saving
 * and leaving. Each test opens the activity with a 40x40 solid blue bitmap placed in the static
 * pendingBitmap before creation, then acts through clicks and synthesized touches. The static
 * helpers, which PhotoEditorDrawingTest also imports, pick tools by ToolType ordinal and let the
 * main looper run after each step. They read results through public fields of the activity and its
 * editor, such as addedViews, redoViews and the brush view's path lists.
 */
package app.photoeditor;

import static org.junit.Assert.*;
import static com.jaldarix.quotecreator.activities.GalleryTest.writeImage;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.fragments.TextEditorFragment;
import app.quotes.main.util.Constants;
import app.tools.ToolType;

import com.jaldarix.quotecreator.activities.FilterImageActivity;
import com.jaldarix.quotescreator.R;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FilterImageActivityTest {

    /**
     * pendingBitmap must be set before the activity is built, because setup runs onCreate, which
     * shows it as the source image; Color.rgb(0, 0, 200) is 0xFF0000C8, the PHOTO color that
     * PhotoEditorDrawingTest expects.
     */
    static FilterImageActivity open() {
        FilterImageActivity.pendingBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        FilterImageActivity.pendingBitmap.eraseColor(Color.rgb(0, 0, 200));
        return Robolectric.buildActivity(FilterImageActivity.class).setup().get();
    }

    static void idle() {
        // Runs main-looper tasks due within the next 500 ms, not only those due now, so delayed
        // work posted by a click has run before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static void tap(RecyclerView list, int position) {
        // Scrolling first gets the row bound, since findViewHolderForAdapterPosition returns null
        // for a position that has no laid-out holder.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    static void tool(FilterImageActivity activity, ToolType tool) {
        // The tool row's position equals the enum ordinal, matching how EditingToolsAdapter maps
        // rows to tools.
        tap(activity.toolsRecycler, tool.ordinal());
    }

    static void touch(View view, int action, float x, float y) {
        // The event goes straight to this view, so x and y are in the view's own coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    static void tapCenter(View view) {
        touch(view, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f);
        touch(view, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f);
        idle();
    }

    static void stroke(FilterImageActivity activity, float x1, float y1, float x2, float y2) {
        View view = activity.editor.brushDrawingView;
        touch(view, MotionEvent.ACTION_DOWN, x1, y1);
        // A single MOVE at the midpoint gives the path a segment; the stroke goes to the brush
        // view itself, so it only draws when the editor has turned drawing on.
        touch(view, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2);
        touch(view, MotionEvent.ACTION_UP, x2, y2);
    }

    static View addSticker(FilterImageActivity activity) {
        // The sticker tool shows its sheet, and tapping row 0 adds the first sticker, which then
        // becomes the last entry of addedViews.
        tool(activity, ToolType.STICKER);
        tap((RecyclerView) activity.stickerFragment.getView(), 0);
        return activity.editor.addedViews.get(activity.editor.addedViews.size() - 1);
    }

    static AlertDialog saveDialog(FilterImageActivity activity) {
        // tv_save opens a confirmation dialog; the latest shown dialog is returned so the caller
        // can answer it.
        activity.findViewById(R.id.tv_save).performClick();
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    static void click(FilterImageActivity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static TextEditorFragment textEditor(FilterImageActivity activity, String text) {
        // The fragment is found by tag, so the text tool or a tap on an added text must already
        // have shown it; the text is then typed into its input field.
        TextEditorFragment fragment = (TextEditorFragment) activity.getSupportFragmentManager().findFragmentByTag(TextEditorFragment.TAG);
        ((EditText) fragment.getView().findViewById(R.id.etInputText)).setText(text);
        return fragment;
    }

    @Test
    public void opensWithTheHandedImageAndTheSixTools() {
        FilterImageActivity activity = open();
        // The exact bitmap object handed in is shown, there is one tool per ToolType, and nothing
        // has been edited yet.
        assertSame(FilterImageActivity.pendingBitmap,
                ((BitmapDrawable) activity.photoEditorView.getSource().getDrawable()).getBitmap());
        assertEquals(6, activity.toolsRecycler.getAdapter().getItemCount());
        assertTrue(activity.editor.isCacheEmpty());
    }

    /**
     * Native graphics mode lets the PNG file decode to real pixels that getPixel can read.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anImageUriInTheIntentIsShownOverAStalePendingImage() throws Exception {
        File file = writeImage(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png"), Color.RED);
        // A leftover pendingBitmap is also set, so the test shows that the intent's data URI takes
        // precedence over it: the shown pixel must be red, not the blank bitmap.
        FilterImageActivity.pendingBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterImageActivity.class)
                .setDataAndType(Uri.fromFile(file), "image/png");
        FilterImageActivity activity = Robolectric.buildActivity(FilterImageActivity.class, intent).setup().get();
        Bitmap shown = ((BitmapDrawable) activity.photoEditorView.getSource().getDrawable()).getBitmap();
        assertEquals(Color.RED, shown.getPixel(5, 5));
    }

    @Test
    public void textIsAddedAndATapReopensItForEditing() {
        FilterImageActivity activity = open();
        tool(activity, ToolType.TEXT);
        TextEditorFragment fragment = textEditor(activity, "Hello");
        ((ViewGroup) fragment.getView().findViewById(R.id.llColors)).getChildAt(5).performClick();
        fragment.getView().findViewById(R.id.tvDone).performClick();
        idle();
        View textView = activity.editor.addedViews.get(0);
        TextView text = textView.findViewById(R.id.tvPhotoEditorText);
        assertSame(activity.photoEditorView, textView.getParent());
        assertEquals("Hello", text.getText().toString());
        assertEquals(0xFF4CAF50, text.getCurrentTextColor());

        // Tapping the added text reopens the editor for it; Done then changes that same view in
        // place, keeping its color and adding no second view.
        tapCenter(textView);
        fragment = textEditor(activity, "Bye");
        fragment.getView().findViewById(R.id.tvDone).performClick();
        idle();
        assertEquals("Bye", text.getText().toString());
        assertEquals(0xFF4CAF50, text.getCurrentTextColor());
        assertEquals(1, activity.editor.addedViews.size());
    }

    @Test
    public void filterListSlidesInChangesThePixelsAndBackSlidesItOut() {
        FilterImageActivity activity = open();
        // Before the filter tool is picked, the list sits off screen to the right, with its left
        // edge at or past the root's width; picking the tool slides it to a left of 0.
        assertTrue(activity.filterRecycler.getLeft() >= activity.rootView.getWidth());
        tool(activity, ToolType.FILTER);
        assertEquals(0, activity.filterRecycler.getLeft());

        tap(activity.filterRecycler, PhotoFilter.NEGATIVE.ordinal());
        Bitmap shown = ((BitmapDrawable) activity.photoEditorView.getSource().getDrawable()).getBitmap();
        // NEGATIVE inverts each channel, so rgb(0, 0, 200) becomes rgb(255, 255, 55).
        assertEquals(Color.rgb(255, 255, 55), shown.getPixel(3, 3));
        tap(activity.filterRecycler, PhotoFilter.NONE.ordinal());
        shown = ((BitmapDrawable) activity.photoEditorView.getSource().getDrawable()).getBitmap();
        // Filters always start from PhotoEditorView's originalBitmap, so NEGATIVE followed by NONE
        // ends at the first bitmap itself, not at a double inversion.
        assertSame(FilterImageActivity.pendingBitmap, shown);

        // While the filter list is out, back only slides it away and does not finish the activity.
        activity.onBackPressed();
        idle();
        assertFalse(activity.isFinishing());
        assertTrue(activity.filterRecycler.getLeft() >= activity.rootView.getWidth());
    }

    @Test
    public void stickerAndEmojiAreAddedDraggedAndClosed() {
        FilterImageActivity activity = open();
        View sticker = addSticker(activity);
        assertFalse(activity.stickerFragment.isAdded());
        assertNotNull(((ImageView) sticker.findViewById(R.id.imgPhotoEditorImage)).getDrawable());
        // Going from (60, 60) to (110, 100) is a drag of (50, 40), which becomes the translation
        // asserted below, within half a pixel.
        touch(sticker, MotionEvent.ACTION_DOWN, 60, 60);
        touch(sticker, MotionEvent.ACTION_MOVE, 110, 100);
        // the finger stays where it is, over the moved view
        touch(sticker, MotionEvent.ACTION_UP, 60, 60);
        assertEquals(50f, sticker.getTranslationX(), 0.5f);
        assertEquals(40f, sticker.getTranslationY(), 0.5f);

        tool(activity, ToolType.EMOJI);
        tap((RecyclerView) activity.emojiFragment.getView(), 0);
        View emoji = activity.editor.addedViews.get(1);
        // The emoji view shows the first string of the pe_emoji array as its text.
        String first = activity.getResources().getStringArray(R.array.pe_emoji)[0];
        assertEquals(first, ((TextView) emoji.findViewById(R.id.tvPhotoEditorText)).getText().toString());

        // The close button removes only that view, both from its parent and from addedViews, and
        // leaves the emoji in place.
        sticker.findViewById(R.id.imgPhotoEditorClose).performClick();
        assertNull(sticker.getParent());
        assertEquals(1, activity.editor.addedViews.size());
    }

    @Test
    public void undoAndRedoGoInOrderAndDoNothingWhenEmpty() {
        FilterImageActivity activity = open();
        PhotoEditor editor = activity.editor;
        View sticker = addSticker(activity);
        tool(activity, ToolType.BRUSH);
        stroke(activity, 10, 10, 50, 50);

        // Undo takes back the latest edit first, the stroke and then the sticker; the third undo
        // finds nothing left and changes nothing.
        click(activity, R.id.imgUndo);
        assertEquals(0, editor.brushDrawingView.drawnPaths.size());
        assertSame(activity.photoEditorView, sticker.getParent());
        click(activity, R.id.imgUndo);
        assertNull(sticker.getParent());
        click(activity, R.id.imgUndo);
        assertTrue(editor.addedViews.isEmpty());
        assertEquals(2, editor.redoViews.size());

        // Redo restores edits in the order they were made, the sticker and then the stroke; the
        // third redo has nothing to restore.
        click(activity, R.id.imgRedo);
        assertSame(activity.photoEditorView, sticker.getParent());
        assertEquals(0, editor.brushDrawingView.drawnPaths.size());
        click(activity, R.id.imgRedo);
        assertEquals(1, editor.brushDrawingView.drawnPaths.size());
        click(activity, R.id.imgRedo);
        assertEquals(2, editor.addedViews.size());
        assertTrue(editor.redoViews.isEmpty());
    }

    @Test
    public void undoRedoKeepsStrokesAndViewsInStepAndANewEditEndsRedo() {
        FilterImageActivity activity = open();
        PhotoEditor editor = activity.editor;
        // The brush view enters addedViews once per stroke, so its entries stay interleaved with
        // the sticker in the order the edits were made.
        tool(activity, ToolType.BRUSH);
        stroke(activity, 10, 10, 50, 50);
        View sticker = addSticker(activity);
        stroke(activity, 10, 60, 50, 90);
        click(activity, R.id.imgUndo);
        click(activity, R.id.imgUndo);
        click(activity, R.id.imgUndo);
        assertEquals(0, editor.brushDrawingView.drawnPaths.size());
        assertEquals(2, editor.brushDrawingView.redoPaths.size());
        click(activity, R.id.imgRedo);
        assertEquals(1, editor.brushDrawingView.redoPaths.size());
        click(activity, R.id.imgRedo);
        click(activity, R.id.imgRedo);
        assertEquals(Arrays.asList(editor.brushDrawingView, sticker, editor.brushDrawingView), editor.addedViews);
        assertEquals(2, editor.brushDrawingView.drawnPaths.size());
        assertTrue(editor.redoViews.isEmpty());

        // A sticker removed with its close button can come back through undo and redo, ending up
        // as the third entry of addedViews.
        sticker.findViewById(R.id.imgPhotoEditorClose).performClick();
        click(activity, R.id.imgUndo);
        click(activity, R.id.imgRedo);
        click(activity, R.id.imgRedo);
        assertSame(activity.photoEditorView, sticker.getParent());
        assertEquals(sticker, editor.addedViews.get(2));

        click(activity, R.id.imgUndo);
        click(activity, R.id.imgUndo);
        // A new stroke made after two undos empties both redo stacks, so the redo that follows
        // does nothing and the undone sticker stays detached.
        stroke(activity, 60, 10, 90, 50);
        click(activity, R.id.imgRedo);
        assertTrue(editor.redoViews.isEmpty() && editor.brushDrawingView.redoPaths.isEmpty());
        assertEquals(Arrays.asList(editor.brushDrawingView, editor.brushDrawingView), editor.addedViews);
        assertNull(sticker.getParent());
    }

    @Test
    public void saveAsksThenNeedsPermissionThenReturnsTheImage() throws Exception {
        FilterImageActivity activity = open();
        addSticker(activity);
        AlertDialog dialog = saveDialog(activity);
        assertEquals(activity.getString(R.string.msg_save_image),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals("Discard", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        // Without the storage permission, the first confirmation only requests it, and the
        // activity stays open.
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(activity.isFinishing());

        // Once the permission is granted, saving finishes asynchronously, so the loop polls up to
        // 100 times with a 20 ms sleep and an idle until the activity finishes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(saveDialog(activity), DialogInterface.BUTTON_POSITIVE);
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result intent carries the saved file's path under IMAGE_PATH, the shared
        // "image_path" key; the file must not be empty and the progress dialog must be closed.
        String path = shadowOf(activity).getResultIntent().getStringExtra(Constants.IMAGE_PATH);
        assertTrue(new File(path).length() > 0);
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void discardLeavesAndBackOrCloseAskOnlyWithEdits() {
        FilterImageActivity activity = open();
        // With no edits, close finishes the activity at once without asking.
        activity.findViewById(R.id.imgClose).performClick();
        assertTrue(activity.isFinishing());

        activity = open();
        addSticker(activity);
        // Resetting ShadowDialog drops earlier dialogs, so getLatestDialog returns the one that
        // back opens.
        ShadowDialog.reset();
        activity.findViewById(R.id.ib_back).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancel (negative) only dismisses the dialog; Discard (neutral) finishes the activity
        // with RESULT_CANCELED.
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        click((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEUTRAL);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
