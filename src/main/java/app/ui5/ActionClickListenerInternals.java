package app.ui5;

import app.dispatch2.AppUtils;

import app.picture.dialog.PictureDialog;

import com.luck.picture.lib.PictureCustomCameraActivity;

/**
 * The default branch of {@link ActionClickListener#onClick} moved unchanged here:
 * the tree builds ActionClickListener only as actions 0 (ThirdLoginActivity), 2 (CoinRewardFragment) and 4
 * (DialogFactory), never as an action outside 0 to 4, whose camera branch reads PictureSelector's shrunk
 * {@code PictureCustomCameraActivity.Q9} / {@code WF}, which no public API has. The imports only this branch used
 * moved with it. This file stays out of the build.
 */
final class ActionClickListenerInternals {

    static void onClickActions(int action, Object target, Object payload) {
        switch (action) {
            default:
                PictureCustomCameraActivity cameraActivity = (PictureCustomCameraActivity) target;
                PictureDialog attentionDialog = (PictureDialog) payload;
                int index = PictureCustomCameraActivity.Q9;

                // The dialog is dismissed only while the activity is not finishing. Settings open
                // either way.
                if (!cameraActivity.isFinishing()) {
                    attentionDialog.dismiss();
                }

                AppUtils.openAppDetailsSettings(cameraActivity);
                cameraActivity.WF = true;
        }
    }
}
