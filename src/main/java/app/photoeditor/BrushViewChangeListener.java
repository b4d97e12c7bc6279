package app.photoeditor;

public interface BrushViewChangeListener {

    /**
     * Called when a stroke starts drawing by touch, which ends the redo history.
     */
    void onStartDrawing();

    /**
     * Called for each finished or redone stroke, after it went on drawnPaths.
     */
    void onViewAdd(BrushDrawingView brushDrawingView);
}
