package app.ui11;

import app.account.preview.PreviewActivity;
import app.account.settings.WebLoginActivity;
import app.dispatch2.AppUtils;

import android.view.View;

import com.prirerex.lite.vibe.app.lib_commons.model.ContentData;
import com.prirerex.lite.vibe.app.lib_commons.model.PreviewMediaData;
import com.luck.picture.lib.config.PictureSelectionConfig;

/**
 * Non-ContentData items are ignored, and nothing happens for them.
 */
public final class MediaItemClickListener implements CMT.e2.e2_2 {
    public final WebLoginActivity context;
    public final WebLoginActivity pickerHost;

    public MediaItemClickListener(WebLoginActivity webLoginActivity, WebLoginActivity webLoginActivity2) {
        // The first constructor argument hosts the picker and the second launches the preview, so
        // callers must keep that order.
        this.pickerHost = webLoginActivity;
        this.context = webLoginActivity2;
    }

    // The footer item opens the gallery picker; any other item opens the preview.
    @Override
    public final void oN(CMT.e2 adapter, View view, int i) {
        WebLoginActivity context = this.context;
        String path = WebLoginActivity.path;
        Object item = adapter.getItem(i);
        if (item instanceof ContentData) {
            ContentData data = (ContentData) item;
            if (data.isFooter()) {
                WebLoginActivity pickerHost = this.pickerHost;

                Gmh.Kl_2 builder = Gmh.GO.h1(pickerHost).fE(1);
                builder.fE();
                PictureSelectionConfig config = builder.h1;
                config.selectionMode = 1;
                // Free-style cropping is turned off only when the current user is an interviewee.
                config.freeStyleCropEnabled = !AppUtils.isCurrentUserInterviewee();
                config.isGif = false;
                // Picked images are compressed to quality 30, GIFs are excluded, and cropping is
                // enforced with rotation disabled.
                config.isCompress = true;
                config.compressQuality = 30;
                builder.oN(3, 4);
                config.rotateEnabled = false;
                builder.jf(true);
                config.enableCrop = true;
                builder.h1(new MediaSelectionCallback(pickerHost));
            } else {
                int i2 = PreviewActivity.DEFAULT_FLAGS;
                // The preview opens with one item, starting at index 0.
                PreviewActivity.PreviewLauncher.start(context, 0, AppUtils.toArrayList(new PreviewMediaData[]{data.toPreviewMediaData()}), false, null, null, false, null, 504);
            }
        }
    }
}
