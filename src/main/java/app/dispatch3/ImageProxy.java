/*
 * Closeable camera image exposing format, size, crop rectangle, planes and frame metadata.
 */
package app.dispatch3;

import android.graphics.Rect;

public interface ImageProxy extends AutoCloseable {
    int getFormat();

    int getHeight();

    int getWidth();

    Rect getCropRect();

    PlaneProxy[] getPlanes();

    FrameInfo getImageInfo();

    interface PlaneProxy {
    }
}
