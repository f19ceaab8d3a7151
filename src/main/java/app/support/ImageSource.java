package app.support;

import app.dispatch3.CameraImage;

/**
 * A source of camera frames (the image reader the capture pipeline reads from): images are taken
 * from it one at a time, at most maxImages() of them open at once.
 */
public interface ImageSource {

    /** The newest frame, dropping older ones; null when there is none. */
    CameraImage acquireLatestImage();

    /** The next frame in order; null when there is none. */
    CameraImage acquireNext();

    int maxImages();

    /** Told when the source has a frame to take. */
    interface Listener {
        void onAvailable(ImageSource source);
    }

    /** Handed the source to take (and close) a frame from. */
    interface Callback2 {
        void analyze(ImageSource source);
    }
}
