package app.tools;

/**
 * The photo editor's tools. FilterImageActivity.onToolSelected switches on the ordinal, so the
 * order matters.
 */
public enum ToolType {
    BRUSH, TEXT, ERASER, FILTER, STICKER, EMOJI
}
