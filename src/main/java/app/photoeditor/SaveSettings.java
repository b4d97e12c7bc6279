package app.photoeditor;

/**
 * How saveAsFile writes the image: with a transparent background or a white one, and whether the
 * added views are cleared after a successful save.
 */
public class SaveSettings {

    public boolean transparencyEnabled;
    public boolean clearViewsEnabled;

    public SaveSettings(Builder builder) {
        this.transparencyEnabled = builder.transparencyEnabled;
        this.clearViewsEnabled = builder.clearViewsEnabled;
    }

    public static class Builder {
        public boolean transparencyEnabled;
        public boolean clearViewsEnabled;
    }
}
