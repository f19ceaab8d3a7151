package app.debug;

import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import androidx.camera.view.CameraView;

import com.luck.picture.lib.camera.CustomCameraView;
import com.luck.picture.lib.camera.view.CaptureLayout;

/**
 * The default kind of {@link CaptureClickListener#onClick(View)} moved unchanged here:
 * only kinds 0 (EditText) and 1 (Dialog) are constructed (ui11.SettingsDialogClickListener), and this branch reads
 * PictureSelector's shrunk camera internals (CaptureLayout.tc, Gor.e2, CameraView.Dz/Cl/Nw/Q7/Q9/Ui/..., GXC/BIs/aFL),
 * which no public API offers. This file stays out of the build.
 */
final class CaptureClickListenerInternals {
    public final int type;
    public final KeyEvent.Callback target;

    CaptureClickListenerInternals(KeyEvent.Callback callback, int type) {
        this.type = type;
        this.target = callback;
    }

    public final void onClick(View view) {
        switch (this.type) {
            default: {
                CaptureLayout captureLayout = (CaptureLayout) this.target;
                GqY.lg listener = captureLayout.tc;
                // Nothing happens when the layout has no listener attached.
                if (listener != null) {
                    CustomCameraView cameraView = ((Gor.e2) listener).h1;
                    // The player is stopped, released and cleared, so a later click skips this
                    // block.
                    if (cameraView.Nw != null) {
                        cameraView.Nw.stop();
                        cameraView.Nw.release();
                        cameraView.Nw = null;
                    }
                    cameraView.Q7.setVisibility(View.GONE);
                    // In video mode an active recording is stopped before its file is removed.
                    // Otherwise the still-image view is hidden and that file removed.
                    if (cameraView.Dz.getCaptureMode() == CameraView.CaptureMode.VIDEO) {
                        if (cameraView.Dz.Cl.oN.get()) {
                            aFL.bN4 recording = cameraView.Dz.Cl.wN;
                            if (recording != null) {
                                recording.Q9();
                            }
                        }
                        if (cameraView.Q9 != null && cameraView.Q9.exists()) {
                            cameraView.Q9.delete();
                            // When this holds, the path is deleted through the content resolver as
                            // a Uri. Otherwise an object is built from the file path.
                            if (GXC.mu.cv() && BIs.e2.DB(cameraView.tc.cameraPath)) {
                                cameraView.getContext().getContentResolver().delete(Uri.parse(cameraView.tc.cameraPath), null, null);
                            } else {
                                new com.luck.picture.lib.L(cameraView.getContext(), cameraView.Q9.getAbsolutePath());
                            }
                        }
                    } else {
                        cameraView.I7.setVisibility(View.INVISIBLE);
                        if (cameraView.Ui != null && cameraView.Ui.exists()) {
                            cameraView.Ui.delete();
                            if (GXC.mu.cv() && BIs.e2.DB(cameraView.tc.cameraPath)) {
                                cameraView.getContext().getContentResolver().delete(Uri.parse(cameraView.tc.cameraPath), null, null);
                            } else {
                                new com.luck.picture.lib.L(cameraView.getContext(), cameraView.Ui.getAbsolutePath());
                            }
                        }
                    }
                    // The capture controls are restored the same way in both modes.
                    cameraView.DB.setVisibility(View.VISIBLE);
                    cameraView.GK.setVisibility(View.VISIBLE);
                    cameraView.Kl.setVisibility(View.VISIBLE);
                    cameraView.PT.setVisibility(View.INVISIBLE);
                    cameraView.Dz.setVisibility(View.VISIBLE);
                    cameraView.Kn.PT();
                }
                return;
            }
        }
    }
}
