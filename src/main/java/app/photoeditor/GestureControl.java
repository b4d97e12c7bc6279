package app.photoeditor;

/**
 * What a tap on an added view does.
 */
public interface GestureControl {
    void onClick();
}
