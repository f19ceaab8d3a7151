package app.gaze;

/**
 * Life-cycle steps of a GazeComponent: created, attached (inited), started, destroyed.
 */
public enum GazeState {
    NONE,
    GAZE_CREATE,
    GAZE_INITED,
    GAZE_STARTED,
    GAZE_DESTROYED
}
