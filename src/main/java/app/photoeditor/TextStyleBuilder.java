package app.photoeditor;

import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Style values for an added text, applied to its TextView in one go.
 */
public class TextStyleBuilder {

    public Map<TextStyle, Object> values = new HashMap<>();

    public void applyStyle(TextView textView) {
        for (Map.Entry<TextStyle, Object> entry : values.entrySet()) {
            switch (entry.getKey()) {
                case COLOR:
                    textView.setTextColor((Integer) entry.getValue());
                    break;
            }
        }
    }

    public enum TextStyle {
        COLOR
    }
}
