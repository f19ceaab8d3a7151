/*
 * Holds the default preview size of 1920x1080, so its longSide is 1920 and its shortSide is 1080.
 */
package app.camera;

public final class CameraConfig {
    public static final PreviewSize DEFAULT_SIZE = new PreviewSize(1920, 1080);
}
