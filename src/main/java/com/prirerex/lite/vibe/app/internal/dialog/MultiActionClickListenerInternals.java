package com.prirerex.lite.vibe.app.internal.dialog;

import android.app.Dialog;

import pictureapi.ResultListener;
import app.picture.dialog.PictureDialog;

import com.luck.picture.lib.PictureCustomCameraActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;

/**
 * The default branch of {@link MultiActionClickListener#onClick} moved unchanged here:
 * the tree builds MultiActionClickListener only as types 0 (CoinRewardFragment), 1 (PayProcessor) and
 * 2 (DialogFactory), never with the custom camera; the branch calls PictureSelector's shrunk internals
 * ({@code PictureCustomCameraActivity.ayZ()}, {@code PictureSelectionConfig.listener} typed as
 * {@code pictureapi.ResultListener}, declared nowhere). This file stays out of the build.
 */
final class MultiActionClickListenerInternals {

    static void onClickDefault(Object obj, Dialog dialog) {
                // The default branch needs a PictureCustomCameraActivity payload and a
                // PictureDialog. Any other objects throw ClassCastException.
                PictureCustomCameraActivity pictureCustomCameraActivity = (PictureCustomCameraActivity) obj;
                PictureDialog pictureDialog = (PictureDialog) dialog;
                ResultListener resultListener = PictureSelectionConfig.listener;
                if (resultListener != null) {
                    resultListener.onCameraClosed();
                }
                pictureCustomCameraActivity.ayZ();
                // Dismisses the picture dialog only while the activity is not finishing.
                if (!pictureCustomCameraActivity.isFinishing()) {
                    pictureDialog.dismiss();
                }
                ResultListener resultListener2 = PictureSelectionConfig.listener;
                if (resultListener2 != null) {
                    resultListener2.onCancel();
                }
                pictureCustomCameraActivity.ayZ();
    }
}
