package app.ui6;

import android.view.View;

import app.picture.ResultListener;
import app.camera.CameraViewHolder;
import com.luck.picture.lib.PictureCustomCameraActivity;
import com.luck.picture.lib.camera.CustomCameraView;
import com.luck.picture.lib.config.PictureSelectionConfig;
import app.ui3.CameraActivityHost;
import app.chat.message.ChatMessageHelper;
import errorguard.ClassErrorRegistry;

/**
 * Two branches of {@link ClickHandler#onClick} moved unchanged here: the tree
 * builds ClickHandler only as modes 0 (PayCloseActivity), 1 (NicknameEditActivity) and 2 (InterestsActivity), never
 * as mode 4 (the Facebook login widget's shrunk {@code com.facebook.login.widget.L.h1()}) or any other mode (the
 * custom camera: PictureSelector's shrunk {@code CustomCameraView.wP/adr}, {@code PictureCustomCameraActivity.Q9},
 * {@code PictureSelectionConfig.listener} as {@code app.picture.ResultListener}). Neither compiles against a public
 * API. The imports only these branches used moved with them. This file stays out of the build.
 */
final class ClickHandlerInternals {

    static void onClickModes(int mode, Object target, View view) {
        switch (mode) {
            case 4:
                com.facebook.login.widget.L loginTarget = (com.facebook.login.widget.L) target;
                // After an error has been recorded for this class, its clicks are skipped. A
                // Throwable from h1 is recorded rather than propagated.
                if (ClassErrorRegistry.reportedClasses.contains(com.facebook.login.widget.L.class)) {
                    return;
                }
                try {
                    loginTarget.h1();
                    return;
                } catch (Throwable th) {
                    ClassErrorRegistry.reportError(com.facebook.login.widget.L.class, th);
                    return;
                }
            default:
                CustomCameraView customCameraView = (CustomCameraView) target;
                int viewFlag = CustomCameraView.adr;
                customCameraView.getClass();
                // Does nothing if no listener is registered or if this is a rapid repeat click.
                if (PictureSelectionConfig.listener == null || ChatMessageHelper.isRapidRepeat()) {
                    return;
                }
                CameraActivityHost cameraHost = (PictureCustomCameraActivity) ((CameraViewHolder) customCameraView.wP).activity;
                int activityFlag = PictureCustomCameraActivity.Q9;
                cameraHost.getClass();
                ResultListener resultListener = PictureSelectionConfig.listener;
                // The listener is read again after the earlier check, so it is tested for null
                // again.
                if (resultListener != null) {
                    resultListener.notifyResult();
                }
                // The camera closes even if the listener was null at notification time.
                cameraHost.closeCamera();
                return;
        }
    }
}
