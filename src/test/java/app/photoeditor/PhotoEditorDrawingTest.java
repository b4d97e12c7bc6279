/*
 * Renders the photo editor for real and reads pixels to check the brush, the eraser, undo and
 * redo, and the saved PNG, reusing FilterImageActivityTest's helpers. JUnit makes a new instance
 * for each test, so the field initializers give each test a fresh activity, with x and y at the
 * center of the editor view. pixel draws the whole view into a bitmap twice those sizes and
 * samples one point.
 */
package app.photoeditor;

import static app.photoeditor.FilterImageActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.SaveImageListener;
import app.quotes.main.util.Constants;
import app.tools.ToolType;

import com.jaldarix.quotecreator.activities.FilterImageActivity;
import com.jaldarix.quotescreator.R;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Checks what is drawn, so it renders for real.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorDrawingTest {

    /**
     * PHOTO is the solid rgb(0, 0, 200) that open gives the bitmap; RED and GREEN are the swatches
     * at indexes 2 and 5 of the color rows.
     */
    static final int PHOTO = 0xFF0000C8;
    static final int RED = 0xFFF44336;
    static final int GREEN = 0xFF4CAF50;

    FilterImageActivity activity = open();
    int x = activity.photoEditorView.getWidth() / 2;
    int y = activity.photoEditorView.getHeight() / 2;

    /** Picks the brush, the swatch at that index and size 20; the sheet stays open. */
    void brush(int swatch) {
        tool(activity, ToolType.BRUSH);
        View sheet = activity.brushFragment.getView();
        ((ViewGroup) sheet.findViewById(R.id.llColors)).getChildAt(swatch).performClick();
        ((SeekBar) sheet.findViewById(R.id.sbSize)).setProgress(20);
    }

    int pixel(int atX, int atY) {
        Bitmap bitmap = Bitmap.createBitmap(x * 2, y * 2, Bitmap.Config.ARGB_8888);
        activity.photoEditorView.draw(new Canvas(bitmap));
        return bitmap.getPixel(atX, atY);
    }

    @Test
    public void brushSheetSetsThePaintAndStrokesAppearAsEdits() {
        brush(2);
        ((SeekBar) activity.brushFragment.getView().findViewById(R.id.sbOpacity)).setProgress(50);
        // An opacity of 50 makes the alpha 0x7F, about half of 0xFF, so the red swatch 0xF44336
        // gives the paint color 0x7FF44336; a size of 20 sets the stroke width.
        assertEquals(0x7FF44336, activity.editor.brushDrawingView.drawPaint.getColor());
        assertEquals(20f, activity.editor.brushDrawingView.drawPaint.getStrokeWidth(), 0f);
        assertEquals(PHOTO, pixel(x, y));

        stroke(activity, x - 60, y, x + 60, y);
        int drawn = pixel(x, y);
        // Half-transparent red over the photo's blue raises the red channel above 0x70 and lowers
        // blue below 0xC8, with room left for rounding in the blend.
        assertTrue(Integer.toHexString(drawn), (drawn & 0xFF0000) > 0x700000 && (drawn & 0xFF) < 0xC8);
        assertSame(activity.editor.brushDrawingView, activity.editor.addedViews.get(0));
        assertFalse(activity.editor.isCacheEmpty());
    }

    @Test
    public void eraserRemovesStrokesButNotThePhoto() {
        brush(2);
        stroke(activity, x - 60, y, x + 60, y);
        tool(activity, ToolType.ERASER);
        stroke(activity, x, y - 40, x, y + 40);
        assertEquals(PHOTO, pixel(x, y));
        assertEquals(RED, pixel(x - 40, y));
    }

    @Test
    public void eraserStrokesUndoLikeStrokesAndTheBrushToolLeavesTheEraser() {
        int below = y + 80;
        stroke(activity, x - 60, below, x + 60, below);
        assertTrue("no tool picked, no stroke", activity.editor.addedViews.isEmpty());
        brush(2);
        stroke(activity, x - 60, below, x + 60, below);
        // an emoji turns drawing off; the eraser still works after it
        tool(activity, ToolType.EMOJI);
        tap((RecyclerView) activity.emojiFragment.getView(), 0);
        tool(activity, ToolType.ERASER);
        stroke(activity, x, below - 40, x, below + 40);
        assertEquals(PHOTO, pixel(x, below));
        // Each eraser stroke is an edit of its own: undo brings the red back at that point, and
        // redo erases it again.
        click(activity, R.id.imgUndo);
        assertEquals(RED, pixel(x, below));
        click(activity, R.id.imgRedo);
        assertEquals(PHOTO, pixel(x, below));

        brush(5);
        // Picking the brush after the eraser turns eraser mode off, so the new stroke paints
        // green; the red stroke, the emoji, the eraser stroke and the green stroke make four
        // entries.
        assertFalse(activity.editor.brushDrawingView.eraserMode);
        stroke(activity, x, below - 40, x, below + 40);
        assertEquals(GREEN, pixel(x, below));
        assertEquals(4, activity.editor.addedViews.size());
    }

    @Test
    public void savedImageHoldsTheEditsWithoutBordersAndAFailedSaveStaysOpen() throws Exception {
        View sticker = addSticker(activity);
        brush(5);
        stroke(activity, x - 60, y + 80, x + 60, y + 80);
        // The close button's window position minus the editor's gives its place in the saved
        // image; 12 pixels inside it must be the photo's color, so the button is not drawn into
        // the file.
        int[] close = new int[2];
        sticker.findViewById(R.id.imgPhotoEditorClose).getLocationInWindow(close);
        int[] editor = new int[2];
        activity.photoEditorView.getLocationInWindow(editor);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(saveDialog(activity), DialogInterface.BUTTON_POSITIVE);
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            idle();
        }
        byte[] png = Files.readAllBytes(Paths.get(shadowOf(activity).getResultIntent().getStringExtra(Constants.IMAGE_PATH)));
        Bitmap saved = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(GREEN, saved.getPixel(x, y + 80));
        assertEquals(0xFFE53935, saved.getPixel(x, y));
        assertEquals(PHOTO, saved.getPixel(close[0] - editor[0] + 12, close[1] - editor[1] + 12));
        assertTrue(activity.editor.isCacheEmpty());

        activity = open();
        addSticker(activity);
        // A path in a directory that does not exist makes the save fail; the activity then stays
        // open and keeps the sticker edit.
        activity.editor.saveAsFile("/no/such/dir/x.png", new SaveSettings(new SaveSettings.Builder()), new SaveImageListener(activity));
        // The sleep followed by an idle gives the failing save time to report back on the main
        // looper before the checks.
        Thread.sleep(200);
        idle();
        assertFalse(activity.isFinishing());
        assertEquals(1, activity.editor.addedViews.size());
    }
}
