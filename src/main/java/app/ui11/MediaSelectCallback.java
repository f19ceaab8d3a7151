/*
 * Handles media picker results for the avatar edit screen. onStart and onCancel do nothing. For a
 * non-empty result, onResult shows the activity's loading dialog when the activity is still usable
 * and sends an analytics event describing the first picked item. It then hands that item, with the
 * profile view model, to a background coroutine. Any items after the first are ignored.
 */
package app.ui11;

import app.account.settings.AvatarEditActivity;
import app.analytics4.EventBuilder;
import app.core.AppDispatchers;
import app.core.CoroutineLauncher;
import StringDecoder.StringDecoder;
import log.api.Analytics;
import picker.ResultListener;
import app.ui12.ActivityHelper;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import app.user.ProfileUidFetcherHolder;
import app.upload4.UserProfileViewModel2;

public final class MediaSelectCallback implements ResultListener {
    public final AvatarEditActivity host;

    public MediaSelectCallback(AvatarEditActivity host) { this.host = host; }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onResult(List list) {
        List list2 = list;
        // An empty result returns before the loading dialog is shown, so no dialog is left open
        // with nothing to process.
        if (list2.isEmpty()) {
            return;
        }
        final AvatarEditActivity avatarEditActivity = host;
        // The loading dialog is shown only when the activity is still usable. The upload below
        // still starts either way.
        if (!ActivityHelper.isActivityUnavailable(avatarEditActivity)) {
            avatarEditActivity.getLoadingDialog().show();
        }
        EventBuilder event = new EventBuilder(StringDecoder.decode("mvi_lakarec_cfta_rm"));
        String string2 = StringDecoder.decode("itlaflvoacna_r_oa");
        String string3 = null;
        LocalMedia localMedia = (LocalMedia) list2.get(0);
        // The event value is the media object's toString, or a decoded default when the first
        // entry is null.
        if (localMedia != null) {
            string3 = localMedia.toString();
        }
        if (string3 == null) {
            string3 = StringDecoder.decode("");
        }
        event.putParam(string2, string3);
        Analytics.Shared.send(event, false, 3);
        UserProfileViewModel2 userProfileViewModel2 = avatarEditActivity.profileViewModel;
        if (userProfileViewModel2 == null) {
            userProfileViewModel2 = null;
        }
        LocalMedia localMedia2 = (LocalMedia) list2.get(0);
        // The work runs on the background dispatcher inside the view model's viewModelScope, so it
        // is cancelled if that view model is cleared. This method does not dismiss the loading
        // dialog.
        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(userProfileViewModel2), AppDispatchers.background, null, new ProfileUidFetcherHolder(userProfileViewModel2, localMedia2, null), 2);
    }
}
