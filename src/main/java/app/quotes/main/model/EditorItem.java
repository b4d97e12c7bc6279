package app.quotes.main.model;

/**
 * One tool of the editor's toolbar: its label and icon.
 */
public class EditorItem {

    public String title;
    public int iconResId;

    public EditorItem(String title, int iconResId) {
        this.title = title;
        this.iconResId = iconResId;
    }
}
