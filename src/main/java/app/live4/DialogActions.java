/*
 * Listener for a user card dialog. onShown launches ConfirmDialogTask, and onClose branches on
 * whether TeamCache's team map is empty. When the map has entries, onClose logs an event and opens
 * a countdown dialog for the card's user. When the map is empty, it logs the same event name with
 * a different first value and shows a toast. Accept, negative and cancel do nothing.
 */
package app.live4;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.internal.dialog.GuideDialogKt;

import java.util.Map;

import app.analytics4.EventBuilder;
import app.core4.AppResources;
import app.core4.ToastHelper;
import app.dispatch2.ImageCaptureUtils;
import app.live.model2.UserProfile3;
import app.team.TeamCache;
import app.ui.dialog.DialogActionListener;
import kotlin.text.StringsKt;
import log.api.Analytics.EventDispatcher;

public final class DialogActions implements DialogActionListener {
    public final UserCardDialog fragment;

    public DialogActions(UserCardDialog userCardDialog) {
        this.fragment = userCardDialog;
    }

    @Override
    public final void onAccept(Dialog dialog) {
    }

    @Override
    public final void onNegative() {
    }

    @Override
    public final void onShown(Dialog dialog) {
        // The task runs in the fragment's lifecycle scope, so it is cancelled when that lifecycle
        // is destroyed.
        app.core.CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new ConfirmDialogTask(fragment, null), 3);
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onClose() {
        TeamCache companion = TeamCache.INSTANCE;
        // The map is read through getValue() on every close, so the branch reflects the cache at
        // the moment of closing.
        if (!((Map) TeamCache.teamMap.getValue()).isEmpty()) {
            EventBuilder event = new EventBuilder(StringDecoder.StringDecoder.decode("ae_ntmitaoc"));
            event.putParam(ImageCaptureUtils.putAndGetLocalized("ivtnei", event, StringDecoder.StringDecoder.decode("soinbcaut_"), "seu_ecbns"), StringDecoder.StringDecoder.decode("cadr"));
            EventDispatcher.Default.log(event, false, 3);
            FragmentActivity activity = fragment.requireActivity();
            UserProfile3 userInfoLive = fragment.getUserInfo();
            String nickname;
            if (userInfoLive != null) {
                nickname = userInfoLive.getNickname();
            } else {
                nickname = null;
            }
            // A missing profile or nickname falls back to the decoded default string, so
            // showCountdownDialog gets that string instead of null.
            if (nickname == null) {
                nickname = StringDecoder.StringDecoder.decode("");
            }
            UserProfile3 profile = fragment.getUserInfo();
            String userId;
            Long parsedId;
            long id;
            // The id is the profile's user id parsed as a long. A missing profile, a missing id,
            // or a non-numeric id such as "abc" all give 0.
            if (profile != null && (userId = profile.getUserId()) != null && (parsedId = StringsKt.toLongOrNull(userId)) != null) {
                id = parsedId;
            } else {
                id = 0L;
            }
            GuideDialogKt.showCountdownDialog(activity, nickname, id);
        } else {
            EventBuilder event = new EventBuilder(StringDecoder.StringDecoder.decode("ae_ntmitaoc"));
            event.putParam(ImageCaptureUtils.putAndGetLocalized("ireivtero_nr", event, StringDecoder.StringDecoder.decode("soinbcaut_"), "seu_ecbns"), StringDecoder.StringDecoder.decode("cadr"));
            EventDispatcher.Default.log(event, false, 3);
            kotlin.Lazy instance = ToastHelper.INSTANCE;
            ToastHelper.show(AppResources.getString(R.string.j7y));
        }
    }
}
