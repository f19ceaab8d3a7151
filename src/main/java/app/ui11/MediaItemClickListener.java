/*
 * Handles taps on a list of content items. A footer entry opens the image picker with crop and
 * compression settings, and any other content item opens a full-screen preview of that item alone.
 * The picker result goes to MediaSelectionCallback, bound to the picker host activity. Items that
 * are not ContentData are ignored.
 */
package app.ui11;

import app.call.preview.MediaPreviewActivity;
import app.account.settings.WebLoginActivity;
import app.dispatch2.AppUtils;

import android.view.View;

import com.prirerex.lite.vibe.app.lib_commons.model.ContentData;
import com.prirerex.lite.vibe.app.lib_commons.model.PreviewMediaData;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import app.adapter.ContentAdapterBase;
import app.ui3.PickerOptionsKt;

public final class MediaItemClickListener implements ContentAdapterBase.Listener {
    public final WebLoginActivity context;
    public final WebLoginActivity pickerHost;

    /**
     * The first argument becomes the picker host and the second the preview context.
     */
    public MediaItemClickListener(WebLoginActivity webLoginActivity, WebLoginActivity webLoginActivity2) {
        this.pickerHost = webLoginActivity;
        this.context = webLoginActivity2;
    }

    // The footer item opens the gallery picker; any other item opens the preview.
    @Override
    public final void onItemClick(ContentAdapterBase adapter, View view, int i) {
        WebLoginActivity context = this.context;
        String path = WebLoginActivity.path;
        Object item = adapter.getItem(i);
        if (item instanceof ContentData) {
            ContentData data = (ContentData) item;
            if (data.isFooter()) {
                WebLoginActivity pickerHost = this.pickerHost;

                PictureSelectionModel builder = PictureSelector.create(pickerHost).openGallery(1);
                // Defaults are applied before the config is read, so the settings below override
                // them.
                PickerOptionsKt.applyDefaults(builder);
                PictureSelectionConfig config = PickerOptionsKt.getConfig(builder);
                config.selectionMode = 1;
                // Free-style crop is turned off when the current user is an interviewee.
                config.freeStyleCropEnabled = !AppUtils.isCurrentUserInterviewee();
                config.isGif = false;
                config.isCompress = true;
                // Compression is on at quality 30, GIFs are off, and cropping uses a 3:4 frame
                // that cannot be rotated.
                config.compressQuality = 30;
                builder.withAspectRatio(3, 4);
                config.rotateEnabled = false;
                PickerOptionsKt.setCropFrameShown(builder, true);
                config.enableCrop = true;
                builder.forResult(new MediaSelectionCallback(pickerHost));
            } else {
                int i2 = MediaPreviewActivity.DEFAULT_FLAGS;
                // The preview starts at index 0 of a one-item list built from the tapped item.
                MediaPreviewActivity.PreviewLauncher.start(context, 0, AppUtils.toArrayList(new PreviewMediaData[]{data.toPreviewMediaData()}), false, null, null, false, null);
            }
        }
    }
}
