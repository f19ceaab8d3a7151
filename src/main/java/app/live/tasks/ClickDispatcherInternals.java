package app.live.tasks;

import app.camera.CaptureHolder;
import app.capture.CameraResultListener;
import app.capture.CaptureListener;
import android.media.MediaPlayer;
import androidx.camera.view.CameraView;
import com.facebook.internal.WebDialog;
import com.luck.picture.lib.camera.CustomCameraView;
import com.luck.picture.lib.camera.view.CaptureLayout;
import java.io.File;

/**
 * Two branches of {@link ClickDispatcher#onClick}, moved unchanged here:
 * the tree constructs app.live.tasks.ClickDispatcher only with kinds 0, 1, 2, 3, 7 and 8
 * (grep'd), so kind 9 and the default branch are never taken. Kind 9 reads Facebook's shrunk internal
 * {@code WebDialog.Kn}; the default branch reads PictureSelector's camera internals (CaptureLayout's
 * {@code tc}, CustomCameraView's {@code Dz}/{@code Q9}/{@code Nw}/{@code wN}/...) and app.camera /
 * app.capture types declared nowhere; no public API gives them. This file stays out of the build.
 */
final class ClickDispatcherInternals {

    static void onClick(int variant, Object target) {
        switch (variant) {
            case 9:
                WebDialog webDialog = (WebDialog) target;
                int dialogConstant = WebDialog.Kn;
                webDialog.cancel();
                break;
            default:
                // If no listener is set, the click is ignored. A listener that is not a
                // CaptureHolder throws ClassCastException.
                CaptureListener listener = ((CaptureLayout) target).tc;
                if (listener != null) {
                    CustomCameraView customCameraView = ((CaptureHolder) listener).cameraView;
                    // In video mode this branch acts only when Q9 is non-null. In other modes, Ui
                    // must be non-null and exist on disk.
                    if (customCameraView.Dz.getCaptureMode() == CameraView.CaptureMode.VIDEO) {
                        if (customCameraView.Q9 != null) {
                            MediaPlayer mediaPlayer = customCameraView.Nw;
                            // Nw is stopped, released, then set to null, so no later call reaches
                            // a released MediaPlayer.
                            if (mediaPlayer != null) {
                                mediaPlayer.stop();
                                customCameraView.Nw.release();
                                customCameraView.Nw = null;
                            }
                            // 8 is View.GONE.
                            customCameraView.Q7.setVisibility(8);
                            if (customCameraView.wN != null || !customCameraView.Q9.exists()) {
                                customCameraView.wN.onRecorded(customCameraView.Q9);
                            }
                        }
                    } else {
                        File file = customCameraView.Ui;
                        if (file != null && file.exists()) {
                            // 4 is View.INVISIBLE, which keeps the view's layout space.
                            customCameraView.I7.setVisibility(4);
                            CameraResultListener resultListener = customCameraView.wN;
                            // onCaptured is skipped when wN is null.
                            if (resultListener != null) {
                                resultListener.onCaptured(customCameraView.Ui);
                            }
                        }
                    }
                }
                break;
        }
    }
}
