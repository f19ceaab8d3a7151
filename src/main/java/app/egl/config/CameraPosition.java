package app.egl.config;

/**
 * Which camera a video frame comes from; the beauty node mirrors frames from the FRONT camera.
 */
public enum CameraPosition {
    FRONT,
    BACK
}
