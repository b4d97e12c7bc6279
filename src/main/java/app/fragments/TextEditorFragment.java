/*
 * Opens through show or showForEdit, which put the starting text and colour into the fragment's
 * arguments before showing it, and onCreateView reads them back. colorCode starts from the
 * argument and follows each swatch tap, recolouring the text as a preview. Tapping Done dismisses
 * the dialog first and then reports the text and the current colour to doneListener, skipping the
 * call when the text is empty. onStart widens the dialog to full width.
 */
package app.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.jaldarix.quotescreator.R;

/**
 * Dialog to write or change a text and pick its colour. Done closes it and, when the text is not
 * empty, hands text and colour to doneListener.
 */
public class TextEditorFragment extends DialogFragment {

    public static final String TAG = TextEditorFragment.class.getSimpleName();
    public static final String EXTRA_INPUT_TEXT = "extra_input_text";
    public static final String EXTRA_COLOR_CODE = "extra_color_code";

    /**
     * Set by the caller after show returns. It is read only when Done is tapped, so it must be set
     * by then.
     */
    public TextEditorListener doneListener;
    public int colorCode;

    public static TextEditorFragment show(AppCompatActivity activity) {
        // A new text starts empty and white. If the user types "Hi" and taps no swatch, Done
        // reports ("Hi", Color.WHITE).
        return showForEdit(activity, "", Color.WHITE);
    }

    public static TextEditorFragment showForEdit(AppCompatActivity activity, String inputText, int colorCode) {
        Bundle args = new Bundle();
        args.putString(EXTRA_INPUT_TEXT, inputText);
        args.putInt(EXTRA_COLOR_CODE, colorCode);
        TextEditorFragment fragment = new TextEditorFragment();
        fragment.setArguments(args);
        fragment.show(activity.getSupportFragmentManager(), TAG);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_editor, container, false);
        final EditText inputText = view.findViewById(R.id.etInputText);
        // The arguments are required, and a fragment created without show or showForEdit has none
        // here.
        colorCode = getArguments().getInt(EXTRA_COLOR_CODE);
        inputText.setText(getArguments().getString(EXTRA_INPUT_TEXT));
        inputText.setTextColor(colorCode);
        BrushPropertiesFragment.addColorSwatches((LinearLayout) view.findViewById(R.id.llColors), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorCode = (Integer) v.getTag();
                inputText.setTextColor(colorCode);
            }
        });
        view.findViewById(R.id.tvDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                String text = inputText.getText().toString();
                // Only a non-empty text reaches doneListener. An empty Done just closes the
                // dialog, so an edited text that was cleared to nothing is not reported.
                if (!TextUtils.isEmpty(text)) doneListener.onDone(text, colorCode);
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog's window exists by then. MATCH_PARENT makes it span
        // the screen width, and its height follows the content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public interface TextEditorListener {
        void onDone(String inputText, int colorCode);
    }
}
