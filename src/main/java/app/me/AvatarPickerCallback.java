package app.me;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectionModel;
import app.ui3.PickerOptionsKt;

import android.app.Dialog;

import com.prirerex.lite.vibe.app.internal.dialog.DialogCallback2;
import com.luck.picture.lib.config.PictureSelectionConfig;

import app.dispatch2.AppUtils;
import app.live.base.BaseLiveRoomActivity;

/**
 * 头像选择对话框回调
 */
public final class AvatarPickerCallback implements DialogCallback2, androidx.lifecycle.Observer<Integer> {

    public final ProfileFragment host;

    public AvatarPickerCallback(ProfileFragment host) {
        this.host = host;
    }

    /**
     * Opens the gallery for one image, cropped at 3:4 and compressed at quality 30, and passes the
     * pick to AvatarPickResultListener. The data argument is not read.
     */
    @Override
    public void onResult(Dialog dialog, Integer data) {
        ProfileFragment hostRef = host;
        PictureSelectionModel builder = PictureSelector.create(hostRef).openGallery(1);
        PickerOptionsKt.applyDefaults(builder);
        PictureSelectionConfig config = PickerOptionsKt.getConfig(builder);
        config.selectionMode = 1;
        // Only interviewee users lose free-style cropping.
        config.freeStyleCropEnabled = !AppUtils.isCurrentUserInterviewee();
        config.isGif = false;
        config.isCompress = true;
        config.compressQuality = 30;
        builder.withAspectRatio(3, 4);
        config.rotateEnabled = false;
        PickerOptionsKt.setCropFrameShown(builder, true);
        config.enableCrop = true;
        // The camera is hidden for interviewees and when the dialog's context is a live room screen.
        // Otherwise the builder's default stays.
        if (AppUtils.isCurrentUserInterviewee() || (dialog != null ? dialog.getContext() : hostRef.getActivity()) instanceof BaseLiveRoomActivity) {
            config.isCamera = false;
        }
        builder.forResult(new AvatarPickResultListener(hostRef));
    }

    @Override
    public void onCanceled() {
    }

    /** UploadViewModel.avatarResult asks for a picture: the gallery opens as from the dialog, with no dialog. */
    @Override
    public void onChanged(Integer data) {
        onResult(null, data);
    }
}
