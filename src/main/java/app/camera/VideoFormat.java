package app.camera;

import android.util.Size;

/**
 * A recording format the camera offers: the frame size and the frame rate (0 or less when the
 * encoder's default rate is to be used).
 */
public final class VideoFormat {

    public final Size size;

    public final int fps;

    public VideoFormat(Size size, int fps) {
        this.size = size;
        this.fps = fps;
    }
}
