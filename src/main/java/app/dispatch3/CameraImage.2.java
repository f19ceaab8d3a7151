package app.dispatch3;

import android.graphics.Rect;

/**
 * Extends AutoCloseable so images can be released with try-with-resources.
 */
public interface CameraImage extends AutoCloseable {
    int getFormat();

    int getHeight();

    int getWidth();

    Rect getCropRect();

    Plane[] getPlanes();

    FrameInfo getImageInfo();

    interface Plane {
    }
}
