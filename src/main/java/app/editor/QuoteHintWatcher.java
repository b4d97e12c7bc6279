/*
 * Shows the quote hint while the text input is empty and hides it once any character is typed,
 * reacting in onTextChanged. The before and after callbacks do nothing.
 */
package app.editor;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.jaldarix.quotecreator.activities.MainActivity;

public class QuoteHintWatcher implements TextWatcher {

    public final MainActivity activity;

    public QuoteHintWatcher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (charSequence.length() == 0) {
            activity.textEnterHint.setVisibility(View.VISIBLE);
        } else {
            // GONE, not INVISIBLE, so the hint takes up no layout space while there is text.
            activity.textEnterHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
