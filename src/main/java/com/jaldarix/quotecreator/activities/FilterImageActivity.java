/*
 * Runs the image editing screen. A PhotoEditorView shows one source image, and a PhotoEditor built
 * over it manages the overlay views (text, emoji, stickers), the brush surface, filters, undo and
 * redo. A tap in the horizontal tool list does one of three things: it switches brush mode
 * directly, slides the filter list in, or opens a fragment (a bottom sheet or the text editor).
 * That fragment's callback returns to this activity, which builds the overlay view and adds it
 * through the editor. Undo, redo and back handling all read and change the same shared state: the
 * editor's addedViews and redoViews lists and the brush view's drawnPaths and redoPaths stacks.
 * Saving writes a PNG into the cache directory once storage permission is granted.
 */
package com.jaldarix.quotecreator.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import butterknife.ButterKnife;

import app.clicklisteners.FilterViewAdapter;
import app.clicklisteners.SelectionCallback;
import app.editor.NavigationActivity;
import app.editor.SaveImageListener;
import app.fragments.BrushPropertiesFragment;
import app.fragments.EmojiFragment;
import app.fragments.StickerFragment;
import app.fragments.TextEditorFragment;
import app.photoeditor.BrushDrawingView;
import app.photoeditor.BrushViewChangeListener;
import app.photoeditor.EmojiGestureControl;
import app.photoeditor.ImageGestureControl;
import app.photoeditor.MultiTouchListener;
import app.photoeditor.OnPhotoEditorListener;
import app.photoeditor.PhotoEditor;
import app.photoeditor.PhotoFilter;
import app.photoeditor.SaveSettings;
import app.photoeditor.TextGestureControl;
import app.photoeditor.TextStyleBuilder;
import app.photoeditor.ViewType;
import app.quotes.main.util.ImageFiles;
import app.tools.EditingToolsAdapter;
import app.tools.ToolType;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jaldarix.quotecreator.photoeditor.PhotoEditorView;
import com.jaldarix.quotescreator.R;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class FilterImageActivity extends NavigationActivity implements OnPhotoEditorListener, View.OnClickListener,
        BrushPropertiesFragment.PropertiesListener,
        StickerFragment.StickerListener, EmojiFragment.EmojiListener, EditingToolsAdapter.OnItemSelected, SelectionCallback {

    /**
     * Whatever this holds when onCreate runs becomes the shown image, unless an image was set from
     * the intent's data URI.
     */
    public static Bitmap pendingBitmap;
    public static final String TAG = FilterImageActivity.class.getSimpleName();

    /**
     * Tool callbacks set this to name the tool in use, and closing the filter list resets it to
     * the app name.
     */
    public TextView toolLabel;
    public RecyclerView toolsRecycler;
    /**
     * setToolsVisible moves this list on and off screen by rewiring its constraints, not by
     * changing its visibility.
     */
    public RecyclerView filterRecycler;
    public ConstraintLayout rootView;
    public PhotoEditorView photoEditorView;

    /**
     * Both adapters are given this activity, which implements their selection callbacks
     * (onToolSelected for tools, onSelect for filters).
     */
    public EditingToolsAdapter toolsAdapter = new EditingToolsAdapter(this);
    public FilterViewAdapter filterAdapter = new FilterViewAdapter(this);

    /**
     * Null until onCreate runs. Tool, undo and redo handlers reach directly into its addedViews,
     * redoViews, brushDrawingView and parentView fields.
     */
    public PhotoEditor editor;

    /**
     * The three sheets are created once in onCreate and reused, so showBottomSheet can use isAdded
     * to tell whether one is already open.
     */
    public BrushPropertiesFragment brushFragment;
    public StickerFragment stickerFragment;
    public EmojiFragment emojiFragment;
    /**
     * Reused by setToolsVisible, which clones it again from rootView on each call so it always
     * starts from the current layout.
     */
    public ConstraintSet constraintSet = new ConstraintSet();
    /**
     * True while the filter list is slid in. Both back paths check it first, so a back press
     * closes the list instead of leaving the screen.
     */
    public boolean toolsVisible;

    /**
     * Without WRITE_EXTERNAL_STORAGE granted, this call only asks for the permission and saves
     * nothing. With it, the method shows a spinner, creates an empty PNG file in the cache
     * directory and hands its path to the editor's saveAsFile, with a SaveImageListener for the
     * outcome.
     */
    public static void saveImage(FilterImageActivity activity) {
        boolean granted = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 52);
        } else {
            // The dialog is stored on the activity so dismissProgress can close it.
            // setCancelable(false) keeps it from being dismissed while the write runs.
            activity.progressDialog = new ProgressDialog(activity);
            activity.progressDialog.setMessage("Saving...");
            activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            activity.progressDialog.setCancelable(false);
            activity.progressDialog.show();

            File cacheDir = activity.getCacheDir();
            // If mkdir fails, createNewFile below throws IOException, and the catch turns it into
            // a message.
            if (!cacheDir.exists()) {
                cacheDir.mkdir();
            }
            // The file goes into the app cache directory and is named from ImageFiles.newFileName()
            // plus a ".png" suffix.
            String path = cacheDir + "/" + ImageFiles.newFileName() + ".png";
            File file = new File(path);
            try {
                // Creating the empty file first means a bad path fails here, inside the try,
                // before the editor is asked to write.
                file.createNewFile();
                SaveSettings.Builder settingsBuilder = new SaveSettings.Builder();
                // The SaveSettings constructor reads both flags from the builder. Transparency is
                // meaningful because PNG output can store alpha.
                settingsBuilder.transparencyEnabled = true;
                settingsBuilder.clearViewsEnabled = true;
                SaveSettings saveSettings = new SaveSettings(settingsBuilder);
                activity.editor.saveAsFile(file.getAbsolutePath(), saveSettings, new SaveImageListener(activity));
            } catch (IOException e) {
                // On failure the spinner is closed and the exception message is shown, so the user
                // is not left behind a dialog they cannot cancel.
                e.printStackTrace();
                activity.dismissProgress();
                activity.showMessage(e.getMessage());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, which is why the window setup comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_filter_image);

        // Binding attaches the back and save handlers from FilterImageActivity_ViewBinding; the
        // remaining views are looked up by hand below.
        ButterKnife.bind(this);

        photoEditorView = findViewById(R.id.photoEditorView);
        toolLabel = findViewById(R.id.txtCurrentTool);
        toolsRecycler = findViewById(R.id.rvConstraintTools);
        filterRecycler = findViewById(R.id.rvFilterView);
        rootView = findViewById(R.id.rootView);

        findViewById(R.id.imgUndo).setOnClickListener(this);
        findViewById(R.id.imgRedo).setOnClickListener(this);
        findViewById(R.id.imgClose).setOnClickListener(this);
        ImageView source = photoEditorView.getSource();

        Intent intent = getIntent();
        // The intent's data URI is used only when the MIME type starts with image/. For example,
        // type image/png with a content URI is shown, while a null type means the URI is ignored.
        if (intent != null) {

            String type = intent.getType();
            if (type != null && type.startsWith("image/")) {
                Uri uri = intent.getData();
                if (uri != null) {
                    source.setImageURI(uri);
                }
            }
        }

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/product_sans_regular.ttf");

        // Each fragment gets this activity as its listener, so choices made in the sheets arrive
        // in the matching callback methods of this class.
        brushFragment = new BrushPropertiesFragment();
        stickerFragment = new StickerFragment();
        emojiFragment = new EmojiFragment();
        emojiFragment.listener = this;
        stickerFragment.listener = this;
        brushFragment.listener = this;

        LinearLayoutManager llmTools = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        toolsRecycler.setLayoutManager(llmTools);
        toolsRecycler.setAdapter(toolsAdapter);

        LinearLayoutManager llmFilters = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        filterRecycler.setLayoutManager(llmFilters);
        filterRecycler.setAdapter(filterAdapter);

        // The editor is built after the source image has been set from the intent, with pinch
        // scaling of text switched on through the builder.
        PhotoEditor.Builder editorBuilder = new PhotoEditor.Builder(this, photoEditorView);
        editorBuilder.pinchTextScalable = true;
        editor = new PhotoEditor(editorBuilder);

        editor.listener = this;

        // The static pendingBitmap is used only when the intent supplied no image. If
        // pendingBitmap is null as well, the source stays empty.
        if (source.getDrawable() == null) {
            photoEditorView.getSource().setImageBitmap(pendingBitmap);
        }

    }

    @Override
    public void onEditTextChangeListener(View view, String code, int colorCodeTextView) {
        // Opens the text editor pre-filled with the tapped view's text and color. On done, the
        // view changes only if the editor still holds it and the new text is not empty; an empty
        // entry keeps the old text and style.
        TextEditorFragment.showForEdit(this, code, colorCodeTextView)
                .doneListener = new TextEditorFragment.TextEditorListener() {
            @Override
            public void onDone(String inputText, int colorCode) {

                TextStyleBuilder styleBuilder = new TextStyleBuilder();
                styleBuilder.values.put(TextStyleBuilder.TextStyle.COLOR, colorCode);
                TextView inputTextView = view.findViewById(R.id.tvPhotoEditorText);
                if (inputTextView != null && editor.addedViews.contains(view) && !TextUtils.isEmpty(inputText)) {
                    inputTextView.setText(inputText);
                    styleBuilder.applyStyle(inputTextView);
                    // updateViewLayout re-lays out the view inside the editor's parent with its
                    // existing layout params, so the new text and style show where the view
                    // already sits.
                    editor.parentView.updateViewLayout(view, view.getLayoutParams());
                    int index = editor.addedViews.indexOf(view);
                    if (index > -1) {
                        editor.addedViews.set(index, view);
                    }
                }
                toolLabel.setText(R.string.label_text);

            }
        };
    }

    /**
     * Only cases that set fragment open a bottom sheet.
     */
    @Override
    public void onToolSelected(ToolType toolType) {
        BottomSheetDialogFragment fragment = null;
        switch (toolType) {
            case BRUSH:
                BrushDrawingView brushView = editor.brushDrawingView;
                // Drawing mode makes touches draw on the brush surface. The text and emoji
                // handlers switch it off again.
                if (brushView != null) brushView.setBrushDrawingMode(true);
                toolLabel.setText(R.string.label_brush);
                fragment = brushFragment;
                break;
            case TEXT:
                // The text editor is opened directly, not through showBottomSheet, so fragment
                // stays null in this case.
                TextEditorFragment.show(this)
                        .doneListener = new TextEditorFragment.TextEditorListener() {
                    @Override
                    public void onDone(String inputText, int colorCode) {

                        TextStyleBuilder styleBuilder = new TextStyleBuilder();
                        styleBuilder.values.put(TextStyleBuilder.TextStyle.COLOR, colorCode);
                        // Drawing mode is turned off so touches are not taken as brush strokes
                        // once the new text view is placed.
                        editor.brushDrawingView.setBrushDrawingMode(false);
                        View textRootView = editor.getLayout(ViewType.TEXT);
                        TextView textInputTv = textRootView.findViewById(R.id.tvPhotoEditorText);
                        ImageView imgClose = textRootView.findViewById(R.id.imgPhotoEditorClose);
                        FrameLayout frmBorder = textRootView.findViewById(R.id.frmBorder);
                        textInputTv.setText(inputText);
                        styleBuilder.applyStyle(textInputTv);
                        MultiTouchListener gesture = editor.getMultiTouchListener();
                        // The editor's touch listener gets a TextGestureControl bound to this
                        // view's border, close icon and text, and is attached before the view is
                        // added to the parent.
                        gesture.gestureControl = new TextGestureControl(editor, frmBorder, imgClose, textInputTv, textRootView);
                        textRootView.setOnTouchListener(gesture);
                        editor.addViewToParent(textRootView, ViewType.TEXT);
                        toolLabel.setText(R.string.label_text);

                    }
                };
                break;
            case ERASER:
                BrushDrawingView eraserView = editor.brushDrawingView;
                if (eraserView != null) {
                    // Erasing reuses the brush view: the stroke width switches to eraserSize, and
                    // CLEAR mode wipes pixels under the stroke to transparent instead of painting
                    // a color.
                    eraserView.eraserMode = true;
                    eraserView.drawPaint.setStrokeWidth(eraserView.eraserSize);

                    // Change paint to remove mode
                    eraserView.drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                }
                toolLabel.setText(R.string.label_eraser_mode);
                break;
            case FILTER:
                toolLabel.setText(R.string.label_filter);
                // The filter tool opens no sheet. It slides the filter list in, and back slides it
                // out again.
                setToolsVisible(true);
                break;
            case STICKER:
                fragment = stickerFragment;
                break;
            case EMOJI:
                fragment = emojiFragment;
                break;
            default:
                break;
        }
        if (fragment != null) showBottomSheet(fragment);
    }

    @Override
    public void onColorChanged(int colorCode) {
        // Each brush-sheet callback changes the brush view only when the editor has one, and keeps
        // the label on the brush tool.
        BrushDrawingView brushDrawingView = editor.brushDrawingView;
        if (brushDrawingView != null) brushDrawingView.setBrushColor(colorCode);

        toolLabel.setText(R.string.label_brush);

    }

    @Override
    public void onBrushSizeChanged(int progresValue) {
        BrushDrawingView brushDrawingView = editor.brushDrawingView;
        if (brushDrawingView != null) brushDrawingView.setBrushSize(progresValue);

        toolLabel.setText(R.string.label_brush);

    }

    @Override
    public void onOpacityChanged(int progresValue) {
        BrushDrawingView brushDrawingView = editor.brushDrawingView;
        // Opacity arrives as 0 to 100 and is scaled to an alpha of 0 to 255 with truncation. For
        // example, 50 gives 127.5, cast to 127, and 100 gives 255.
        if (brushDrawingView != null)
            brushDrawingView.setOpacity((int) ((progresValue / 100.0) * 255.0));
        toolLabel.setText(R.string.label_brush);
    }

    @Override
    public void onEmojiClick(String emojiName) {
        // Follows the same sequence as text: drawing mode off, the emoji set as text at size 56 in
        // scaled pixels (the default unit of setTextSize), an EmojiGestureControl on the touch
        // listener, then addViewToParent.
        editor.brushDrawingView.setBrushDrawingMode(false);
        View emojiRootView = editor.getLayout(ViewType.EMOJI);
        TextView emojiTextView = emojiRootView.findViewById(R.id.tvPhotoEditorText);
        FrameLayout frmBorder = emojiRootView.findViewById(R.id.frmBorder);
        ImageView imgClose = emojiRootView.findViewById(R.id.imgPhotoEditorClose);
        emojiTextView.setTextSize(56.0F);
        emojiTextView.setText(emojiName);
        MultiTouchListener gesture = editor.getMultiTouchListener();
        gesture.gestureControl = new EmojiGestureControl(editor, frmBorder, imgClose);
        emojiRootView.setOnTouchListener(gesture);
        editor.addViewToParent(emojiRootView, ViewType.EMOJI);
        toolLabel.setText(R.string.label_emoji);
    }

    @Override
    public void onSelect(PhotoFilter filterType) {
        // The chosen filter goes straight to the editor's parent view. Nothing is pushed onto
        // addedViews, so undo does not revert it.
        editor.parentView.setFilterEffect(filterType);
    }

    public final void showSaveDialog() {
        // The dialog has three outcomes. Save runs saveImage, Cancel only closes the dialog, and
        // Discard finishes the activity and drops the edits.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.msg_save_image));
        builder.setPositiveButton("Save", (dialog, which) -> {
            saveImage(FilterImageActivity.this);
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> {
            dialog.dismiss();
        });
        builder.setNeutralButton("Discard", (dialog, which) -> {
            FilterImageActivity.this.finish();
        });
        builder.create().show();
    }

    @Override
    public void onStickerClick(Bitmap stickerBitmap) {
        // The sticker becomes an image overlay with an ImageGestureControl, using the same build,
        // attach and add sequence as text and emoji.
        View sticker = editor.getLayout(ViewType.IMAGE);
        ImageView stickerImageView = sticker.findViewById(R.id.imgPhotoEditorImage);
        FrameLayout frmBorder = sticker.findViewById(R.id.frmBorder);
        ImageView imgClose = sticker.findViewById(R.id.imgPhotoEditorClose);
        stickerImageView.setImageBitmap(stickerBitmap);
        MultiTouchListener gesture = editor.getMultiTouchListener();
        gesture.gestureControl = new ImageGestureControl(editor, frmBorder, imgClose);
        sticker.setOnTouchListener(gesture);
        editor.addViewToParent(sticker, ViewType.IMAGE);
        toolLabel.setText(R.string.label_sticker);
    }

    /**
     * The order matters: an open filter list is closed first, unsaved edits then trigger the save
     * dialog, and only otherwise super.onBackPressed() runs. The back button binding repeats this
     * logic, so keep both in step.
     */
    @Override
    public void onBackPressed() {
        if(toolsVisible){
            setToolsVisible(false);
            toolLabel.setText(R.string.app_name);
        } else if (!editor.isCacheEmpty()) {
            showSaveDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onStopViewChangeListener(ViewType viewType) {
        // The editor's view events are only logged here.
        Log.d(TAG, "onStopViewChangeListener() called with: viewType = [" + viewType + "]");

    }

    @Override
    public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {
        Log.d(TAG, "onAddViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");

    }

    @Override
    public void onStartViewChangeListener(ViewType viewType) {
        Log.d(TAG, "onStartViewChangeListener() called with: viewType = [" + viewType + "]");

    }

    @Override
    public void onRemoveViewListener(ViewType viewType, int numberOfAddedViews) {
        Log.d(TAG, "onRemoveViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");

    }

    @Override
    public void onClick(View v) {
        // Undo and redo act on the last entry of addedViews or redoViews. A brush view in that
        // entry stands for one stroke, so the matching path stack is moved as well.
        switch (v.getId()) {
            case R.id.imgUndo: {
                // Undo with nothing added does nothing.
                if (editor.addedViews.size() <= 0) {
                    return;
                }
                List<View> addedViews = editor.addedViews;
                View lastView = addedViews.get(addedViews.size() - 1);
                // Views other than brush drawings are undone as a whole
                if (!(lastView instanceof BrushDrawingView)) {
                    List<View> views = editor.addedViews;
                    views.remove(views.size() - 1);
                    editor.parentView.removeView(lastView);
                    // The same view instance is kept in redoViews, so redo can put it back with
                    // its content intact.
                    editor.redoViews.add(lastView);
                    if (editor.listener != null) {
                        // The listener is told the removed view's type only when the view's tag is
                        // a ViewType.
                        Object tag = lastView.getTag();
                        if (tag instanceof ViewType) {
                            editor.listener.onRemoveViewListener((ViewType) tag, editor.addedViews.size());
                        }
                    }
                    return;
                }
                // For a brush entry, the last stroke moves from drawnPaths to redoPaths and the
                // view redraws. For example, with addedViews [text, brush] and two strokes, undo
                // leaves one stroke, addedViews [text] and redoViews [brush].
                BrushDrawingView brushDrawingView = editor.brushDrawingView;
                if (brushDrawingView == null) {
                    return;
                }
                if (!brushDrawingView.drawnPaths.empty()) {
                    brushDrawingView.redoPaths.push(brushDrawingView.drawnPaths.pop());
                    brushDrawingView.invalidate();
                }
                BrushViewChangeListener changeListener = brushDrawingView.changeListener;
                if (changeListener != null) {
                    // The change listener is cast to PhotoEditor, so any other listener type
                    // registered on the brush view would throw ClassCastException here.
                    PhotoEditor changedEditor = (PhotoEditor) changeListener;
                    if (changedEditor.addedViews.size() > 0) {
                        List<View> views = changedEditor.addedViews;
                        View removedView = views.remove(views.size() - 1);
                        // A brush view stays in the parent, since any remaining strokes are still
                        // drawn on it; only its list entry moves to redoViews.
                        if (!(removedView instanceof BrushDrawingView)) {
                            changedEditor.parentView.removeView(removedView);
                        }
                        changedEditor.redoViews.add(removedView);
                    }
                    OnPhotoEditorListener editorListener = changedEditor.listener;
                    if (editorListener != null) {
                        editorListener.onRemoveViewListener(ViewType.BRUSH_DRAWING, changedEditor.addedViews.size());
                    }
                }
                break;
            }
            case R.id.imgRedo: {
                // Redo mirrors undo and returns at once when there is nothing to redo.
                if (editor.redoViews.size() <= 0) {
                    return;
                }
                List<View> redoViews = editor.redoViews;
                View lastView = redoViews.get(redoViews.size() - 1);
                // Views other than brush drawings are redone as a whole
                if (!(lastView instanceof BrushDrawingView)) {
                    List<View> views = editor.redoViews;
                    views.remove(views.size() - 1);
                    // The view goes back into both the parent and addedViews, so a later undo can
                    // remove it again.
                    editor.parentView.addView(lastView);
                    editor.addedViews.add(lastView);
                    Object tag = lastView.getTag();
                    OnPhotoEditorListener editorListener = editor.listener;
                    if (editorListener != null && tag instanceof ViewType) {
                        editorListener.onAddViewListener((ViewType) tag, editor.addedViews.size());
                    }
                    return;
                }
                BrushDrawingView brushDrawingView = editor.brushDrawingView;
                if (brushDrawingView == null) {
                    return;
                }
                // A brush entry restores the most recently undone stroke, then hands the brush
                // view back to the editor through onViewAdd instead of editing the lists here.
                if (!brushDrawingView.redoPaths.empty()) {
                    brushDrawingView.drawnPaths.push(brushDrawingView.redoPaths.pop());
                    brushDrawingView.invalidate();
                }
                BrushViewChangeListener changeListener = brushDrawingView.changeListener;
                if (changeListener != null) {
                    ((PhotoEditor) changeListener).onViewAdd(brushDrawingView);
                }
                break;
            }
            case R.id.imgClose:
                // The close icon takes the same path as the system back button.
                onBackPressed();
                break;

        }
    }

    public final void showBottomSheet(BottomSheetDialogFragment fragment) {
        // Skips null and sheets already added, so tapping the same tool again while its sheet is
        // open does not show it a second time.
        if (fragment != null) {

            if (!fragment.isAdded()) {
                fragment.show(getSupportFragmentManager(), fragment.getTag());
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK leave the image and overlays untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == 53) {
                try {
                    // Code 53 expects an image URI in the result data and decodes the full bitmap
                    // through the content resolver.
                    Uri selectedImage = data.getData();
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                    // Added views are cleared only once the new image has loaded, so a failed load
                    // keeps them.
                    editor.clearAllViews();
                    photoEditorView.getSource().setImageBitmap(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                    showMessage(e.getMessage());
                }
            } else if (requestCode == 52) {
                // Code 52 reads the Bitmap stored under the data extra. Here the overlays are
                // cleared before the bitmap is read.
                editor.clearAllViews();
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                photoEditorView.getSource().setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Slides the filter list in or out by rewiring its horizontal constraints, and animates the
     * change with a 350 ms ChangeBounds transition.
     */
    public void setToolsVisible(boolean toolsVisible) {
        this.toolsVisible = toolsVisible;

        constraintSet.clone(rootView);

        if(toolsVisible){
            // When shown, the list's start is cleared and re-attached to the parent's start, and
            // its end to the parent's end, so it spans the full width.
            constraintSet.clear(filterRecycler.getId(), ConstraintSet.START);
            constraintSet.connect(filterRecycler.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(filterRecycler.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        }else{
            // When hidden, the list's start is pinned to the parent's end and its end is cleared,
            // which places it just past the trailing edge, off screen.
            constraintSet.connect(filterRecycler.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSet.clear(filterRecycler.getId(), ConstraintSet.END);
        }

        Transition transition = new ChangeBounds();
        transition.setDuration(350L);
        // With tension 1.0 the interpolator pulls back slightly before moving and overshoots a
        // little before settling.
        transition.setInterpolator(new AnticipateOvershootInterpolator(1.0f));
        // beginDelayedTransition must run before applyTo so the constraint change is captured and
        // animated rather than applied at once.
        TransitionManager.beginDelayedTransition(rootView, transition);

        constraintSet.applyTo(rootView);
        rootView.setConstraintSet(null);
        rootView.requestLayout();
    }

}
