package app.photoeditor;

/**
 * What an edit added to the photo: a brush stroke, a text, a sticker image or an emoji.
 */
public enum ViewType {
    BRUSH_DRAWING, TEXT, IMAGE, EMOJI
}
