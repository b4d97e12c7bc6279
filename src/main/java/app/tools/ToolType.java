package app.tools;

/**
 * The photo editor's tools. EditingToolsAdapter shows each by its position, so the order matters.
 */
public enum ToolType {
    BRUSH, TEXT, ERASER, FILTER, STICKER, EMOJI
}
