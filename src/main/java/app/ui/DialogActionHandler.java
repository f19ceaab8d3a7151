/*
 * Handles the callbacks of a dialog shown on the user profile screen. onClose checks whether
 * TeamCache.teamMap holds any entries. If it does, it tracks one event and opens a countdown
 * dialog built from the user's nickname and numeric uid. If not, it tracks a variant of that event
 * and shows a toast. The other callbacks either call UserProfileActivity.handleFollowClick or
 * launch ClearSessionCoroutine or DeleteAccountCoroutine on the host's lifecycle scope, so that
 * work is cancelled with the activity's lifecycle. onCancel does nothing.
 */
package app.ui;

import app.call.preview.UserProfileActivity;
import app.ui.dialog.DialogActionListener;
import app.team.TeamCache;
import app.ids.Room;
import app.analytics4.EventBuilder;
import app.dispatch2.ImageCaptureUtils;
import log.api.Analytics;
import app.util7.UiHelper;
import app.core4.ToastHelper;

import android.app.Dialog;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.internal.dialog.GuideDialogKt;
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;

import java.util.Map;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;

public final class DialogActionHandler implements DialogActionListener {
    public final UserProfileActivity owner;
    public final UserProfileActivity host;

    /**
     * The first argument is stored as host and the second as owner, which is the reverse of the
     * field declaration order.
     */
    public DialogActionHandler(UserProfileActivity userProfileActivity, UserProfileActivity userProfileActivity2) {
        this.host = userProfileActivity;
        this.owner = userProfileActivity2;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onClose() {
        TeamCache teamCache = TeamCache.INSTANCE;
        // The branch depends only on whether the map is empty, not on which rooms it holds.
        if (!((Map<String, Room>) TeamCache.teamMap.getValue()).isEmpty()) {
            EventBuilder eventBuilder = new EventBuilder(StringDecoder.StringDecoder.decode("ae_ntmitaoc"));
            eventBuilder.putParam(ImageCaptureUtils.putAndGetLocalized("ivtnei", eventBuilder, StringDecoder.StringDecoder.decode("soinbcaut_"), "seu_ecbns"), StringDecoder.StringDecoder.decode("uesrohem_"));
            Analytics.EventDispatcher.track(eventBuilder, false, 3);
            UserProfileActivity userProfileActivity = this.host;
            UserProperties userProperties = userProfileActivity.userInfo;
            String nickName;
            if (userProperties != null) {
                nickName = userProperties.getNickName();
            } else {
                nickName = null;
            }
            // Also covers a null userInfo, because nickName was set to null in that case above.
            if (nickName == null) {
                nickName = StringDecoder.StringDecoder.decode("");
            }
            UserProperties userProperties2 = userProfileActivity.userInfo;
            String uid;
            Long l;
            long longValue;
            // toLongOrNull returns null for non-numeric or out-of-range text, so uid "12345" gives
            // 12345, while "abc", a null uid or a null userInfo all give 0.
            if (userProperties2 != null && (uid = userProperties2.getUid()) != null && (l = StringsKt.toLongOrNull(uid)) != null) {
                longValue = l;
            } else {
                longValue = 0L;
            }
            GuideDialogKt.showCountdownDialog(this.owner, nickName, longValue);
        } else {
            EventBuilder eventBuilder = new EventBuilder(StringDecoder.StringDecoder.decode("ae_ntmitaoc"));
            eventBuilder.putParam(ImageCaptureUtils.putAndGetLocalized("ireivtero_nr", eventBuilder, StringDecoder.StringDecoder.decode("soinbcaut_"), "seu_ecbns"), StringDecoder.StringDecoder.decode("uesrohem_"));
            Analytics.EventDispatcher.track(eventBuilder, false, 3);
            ToastHelper.show(UiHelper.getString(R.string.j7y));
        }
    }

    @Override
    public void onNegative() {
        UserProfileActivity.handleFollowClick(this.host);
    }

    @Override
    public void onAccept(Dialog dialog) {
        UserProfileActivity userProfileActivity = this.host;
        // Runs on the host's lifecycleScope with the default start, so ClearSessionCoroutine
        // begins immediately and is cancelled if the activity is destroyed.
        BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(userProfileActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ClearSessionCoroutine(this.owner, userProfileActivity, null));
    }

    @Override
    public void onShown(Dialog dialog) {
        UserProfileActivity userProfileActivity = this.host;
        // Launched from onShown rather than from a button callback, so DeleteAccountCoroutine
        // starts as soon as the dialog is displayed.
        BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(userProfileActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteAccountCoroutine(this.owner, userProfileActivity, null));
    }
}
