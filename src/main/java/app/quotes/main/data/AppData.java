package app.quotes.main.data;

import com.jaldarix.quotescreator.R;

import app.quotes.main.model.EditorItem;

import java.util.Arrays;
import java.util.List;

/**
 * The editor's fixed lists: its tools, in the order EditorItemClickListener handles them, and the
 * display names of the bundled fonts, one per font asset.
 */
public class AppData {

    public static final List<EditorItem> editorItems = Arrays.asList(
            new EditorItem("Gallery", R.drawable.ic_gallery),
            new EditorItem("Text", R.drawable.ic_text),
            new EditorItem("Style", R.drawable.ic_style),
            new EditorItem("Font", R.drawable.ic_font),
            new EditorItem("Color", R.drawable.ic_color),
            new EditorItem("Shadow", R.drawable.ic_shadow),
            new EditorItem("Filter", R.drawable.ic_filter));

    public static final List<String> fontNames = Arrays.asList(
            "Default", "Sans", "Sans Bold", "Serif", "Serif Bold", "Mono",
            "Sans Condensed", "Serif Italic", "Mono Bold", "Sans Light");

    public static List<EditorItem> getEditorItems() {
        return editorItems;
    }

    public static List<String> getFontNames() {
        return fontNames;
    }
}
