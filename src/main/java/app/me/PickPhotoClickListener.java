/*
 * Handles the pick-photo button of the avatar dialog. It blocks taps, logs an event, dismisses the
 * dialog and opens the gallery for one image, compressed at quality 30, with no GIFs and cropped
 * at 3:4. The result goes to AvatarUploadCallback, and the button is clickable again 600 ms later
 * whatever the picker does.
 */
package app.me;

import android.app.AlertDialog;
import android.view.View;

import com.luck.picture.lib.config.PictureSelectionConfig;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectionModel;
import app.ui3.PickerOptionsKt;
import app.dispatch2.AppUtils;
import app.analytics4.EventBuilder;
import log.api.Analytics;
import StringDecoder.StringDecoder;

/**
 * 头像对话框 - 选取照片按钮
 */
public final class PickPhotoClickListener implements View.OnClickListener {

    public final View view;
    public final AvatarProfileFragment fragment;
    public final AlertDialog dialog;

    public PickPhotoClickListener(View view, AvatarProfileFragment fragment, AlertDialog dialog) {
        this.view = view;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View it) {
        view.setClickable(false);

        AvatarProfileFragment host = fragment;
        EventBuilder builder = AvatarProfileFragment.buildAvatarEvent(host);
        if (builder != null) {
            builder.putParam(StringDecoder.decode("uicatnreo_s"),
                    StringDecoder.decode("aeslarav_t"));
            Analytics.EventDispatcher.dispatch(builder, false, 3);
        }

        // Dismissed before the gallery opens, so picking happens with the dialog closed.
        dialog.dismiss();

        PictureSelectionModel selector = PictureSelector.create(host).openGallery(1);
        PickerOptionsKt.applyDefaults(selector);
        PictureSelectionConfig config = PickerOptionsKt.getConfig(selector);
        config.isCompress = true;
        config.compressQuality = 30;
        config.maxSelectNum = 1;
        config.isGif = false;
        config.enableCrop = true;
        selector.withAspectRatio(3, 4);

        // Interviewees never get the camera; for everyone else the value left by applyDefaults
        // stands.
        if (AppUtils.isCurrentUserInterviewee()) {
            config.isCamera = false;
        }

        selector.forResult(new AvatarUploadCallback(host));
        view.postDelayed(new ReenablePhotoClickRunnable(view), 600L);
    }
}
