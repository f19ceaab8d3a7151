package app.payment.click;

import android.view.KeyEvent;

import camera.EventCallback;

import app.account.settings.AvatarEditActivity;

import com.luck.picture.lib.camera.CustomCameraView;

/**
 * ClickRouter.onClick's kind 1 (AvatarEditActivity) and default (CustomCameraView) branches, moved unchanged here:
 * the tree constructs ClickRouter only with kinds 0 (EmailInputActivity) and 2
 * (InterestsActivity), and these branches cannot compile: AvatarEditActivity.callViewModel and camera.EventCallback are
 * declared nowhere, CustomCameraView.Cl is PictureSelector's shrunk internal field. This file stays out of the build.
 */
final class ClickRouterInternals {
    private ClickRouterInternals() {
    }

    static void onClick(int type, KeyEvent.Callback callback) {
        switch (type) {
            case 1:
                AvatarEditActivity avatarActivity = (AvatarEditActivity) callback;
                int avatarFlag = AvatarEditActivity.callViewModel;
                avatarActivity.onBackPressed();
                return;
            default:
                CustomCameraView cameraView = (CustomCameraView) callback;
                EventCallback clickCallback = cameraView.Cl;
                // With no callback set, the click is ignored.
                if (clickCallback != null) {
                    clickCallback.onClick();
                    return;
                }
                return;
        }
    }
}
