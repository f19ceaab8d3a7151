package app.feature.media.capture.ui.activity;

/**
 * Marks a screen on which the video picker must not offer the camera (VideoUploadPresenter checks
 * its host activity against it before opening the picker). No screen in the tree carries it yet,
 * so every host allows the camera.
 */
public interface CaptureRestrictedActivity {
}
