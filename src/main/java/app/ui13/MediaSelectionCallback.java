/*
 * Picker listener for the avatar screen that shows the chosen media on the host, then logs an
 * analytics event keyed with the first item's text. Start and cancel notifications are ignored.
 */
package app.ui13;

import java.util.List;

import app.analytics4.EventBuilder;
import app.interests.ui.AvatarUploadActivity;
import log.api.Analytics;
import picker.ResultListener;
import StringDecoder.StringDecoder;

import com.luck.picture.lib.entity.LocalMedia;

public final class MediaSelectionCallback implements ResultListener {

    public final AvatarUploadActivity host;

    public MediaSelectionCallback(final AvatarUploadActivity host) {
        this.host = host;
    }

    @Override
    public final void onCancel() {}

    @Override
    public final void onResult(final List result) {
        this.host.showSelectedAvatar(result);
        EventBuilder event = new EventBuilder(StringDecoder.decode("itef_payv_rnlga_alciaor"));
        String key = StringDecoder.decode("itlaflvoacna_r_oa");
        // Requires a non-empty result; only the first selected item is logged.
        LocalMedia media = (LocalMedia)result.get(0);
        String mediaText;
        if (media == null || (mediaText = media.toString()) == null) {
           mediaText = StringDecoder.decode("");
        }
        event.putParam(key, mediaText);
        Analytics.EventDispatcher.send(event, false, 3);
    }

    @Override
    public final void onStart() {}
}
