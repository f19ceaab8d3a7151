package live.audit;

import app.country.ThirdLoginActivity;
import app.settings4.CallScene;
import app.live.model2.MicGiftMessage;
import app.live.room2.NoopDialogAction;
import app.live.room2.ViewVisibilityToggle;
import app.calltask.ListType;
import app.live.room2.ProfileFragment;
import app.ui14.RtlDialog;
import app.util7.SplashNavigator;

import kotlin.coroutines.Continuation;

import com.prirerex.lite.vibe.app.data.model.call.ShowMissedOutboundCallModel;
import com.prirerex.lite.vibe.app.data.model.follow.AfterCallActionFollowData;
import com.prirerex.lite.vibe.app.internal.dialog.WebViewDialogFragment;
import com.prirerex.lite.vibe.app.lib_commons.model.GiftInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.GuideData;
import com.prirerex.lite.vibe.app.lib_commons.model.PayExtraInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.live.AnchorInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;
import com.prirerex.lite.vibe.app.lib_commons.model.web.UploadStatus;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * Actions a live room exposes to the rest of the app. The Object-returning members deliver their
 * result through the Continuation2 argument.
 */
public interface LiveRoomActions {

    void bind(ThirdLoginActivity mainActivity);

    void bindState(FragmentActivity activity, MutableLiveData liveData);

    boolean canShow(FragmentActivity activity);

    void clearState();

    /**
     * The outcome arrives through continuation2, and liveData is passed along for state updates.
     */
    Object checkRoom(String str, boolean z, MutableLiveData liveData, Continuation continuation2);

    void close();

    RtlDialog createDialog(FragmentActivity activity, String str, AudioCallback audioCallback, NoopDialogAction noopDialogAction);

    /** {@link #createDialog} under the name the live wall's lock prompt calls. */
    default RtlDialog showLockDialog(FragmentActivity activity, String str, AudioCallback audioCallback, NoopDialogAction noopDialogAction) {
        return createDialog(activity, str, audioCallback, noopDialogAction);
    }

    WebViewDialogFragment createWebDialog(String str, String str2);

    void dismiss(FragmentActivity activity);

    /**
     * The Boolean decision arrives through continuation2.
     */
    Object confirmLeave(Continuation<? super Boolean> continuation2);

    ArrayList getHistory();

    /**
     * Both fetchUser and loadUser deliver a UserInfo through the continuation.
     */
    Object fetchUser(String str, Continuation<? super UserInfo> continuation2);

    Object loadUser(String str, Continuation<? super UserInfo> continuation2);

    List<GiftInfo> getGifts(String str);

    String getRoomId();

    boolean isRecording();

    /** Whether the room is still joining its channel (a picture-in-picture instant join waits for it). */
    boolean isJoining();

    boolean isLive();

    /** {@link #isLive} under the name the RTC status update asks by (a live room makes the device busy). */
    default boolean isActive() {
        return isLive();
    }

    boolean isEnabled();

    boolean isShowing();

    boolean isBlocked();

    /**
     * Whether the rooms' ticket service answers (AutoTicketFetcher asks before it fetches a room's
     * ticket). Nothing in the tree says otherwise, so it is available.
     */
    default boolean isAvailable() {
        return true;
    }

    void onEnter();

    /**
     * Whether the room takes a failure of the voice/video live callback itself, in which case
     * RtcManager drops it; no room service here does, so the failure is always handled there.
     */
    default boolean onResume() {
        return false;
    }

    void onDestroyRoom();

    /** The chat room reports this device kicked out (signed in on another client); reason is the logged code. */
    void onKickedOut(String reason);

    /** The server refused the session (HTTP 403, status 110001: the session key is no longer valid); reason is the logged code. */
    void onForbidden(String reason);

    void handleUri(FragmentActivity activity, Uri uri, LifecycleOwner owner, MutableLiveData liveData);

    void openCall(Context context, String str, ListType listType, String str2, String str3, app.calltask.ProfileSection profileFragment);

    void openPage(Context context, String str);

    /**
     * {@link #openPage(Context, String)} with the flag the settings/report links pass (always true); the tree
     * gives the flag no other reading, so the page opens the same way.
     */
    default void openPage(Context context, String str, boolean z) {
        openPage(context, str);
    }

    /** {@link #openPage(Context, String, boolean)} under the name the debug channel link calls. */
    default void openUrl(Context context, String url, boolean z) {
        openPage(context, url, z);
    }

    /**
     * Opens the live room a deeplink names with the audit state it carries (the audit queue's confirm),
     * through SplashNavigator's route as the promote dialogs do; a missing link opens nothing.
     */
    default void openLiveRoom(Context context, String deeplink, EvnoTorState state) {
        if (deeplink == null || deeplink.isEmpty()) {
            return;
        }
        SplashNavigator.navigate(SplashNavigator.parseRouter(Uri.parse(deeplink)), context, false, state);
    }

    /** {@link #open} under the name the room list's debug entry calls. */
    default void openDeeplink(Context context, String link) {
        open(context, link);
    }

    /** Opens a deep link (the page it names) from the context. */
    default void open(Context context, String link) {
        openPage(context, link);
    }

    /** The same as {@link #open}, under the name the gift panel and NavigatorBridge use. */
    default void openLink(Context context, String link) {
        openPage(context, link);
    }

    void openProfile(Context context, String str);

    /**
     * The views a room popup leaves out of its outside-touch handling (the room's mic panel popup reads
     * it). Nothing in the tree lists any, so the list is empty.
     */
    default java.util.ArrayList getExcludeList() {
        return new java.util.ArrayList();
    }

    void openRoom(Context context, String str, boolean z);

    void onMicGift(MicGiftMessage giftMessage);

    void observeState(FragmentActivity activity, LifecycleOwner owner, MutableLiveData liveData);

    void refresh();

    void release();

    void select(String str);

    void setMuted(boolean z);

    void showDialog(FragmentActivity activity, String str);

    void showFollowAfterCall(FragmentActivity activity, AfterCallActionFollowData callActionFollowData);

    void showGiftPanel(FragmentActivity activity, String str, EventScene eventScene, CallScene callScene, boolean z, String str2, int i);

    void showGuide(GuideData guideData);

    void showMissedCall(FragmentActivity activity, String str, ShowMissedOutboundCallModel missedOutboundCallModel);

    void showNotice(FragmentActivity activity, String str, String str2, String str3);

    void showRecharge(Context context);

    void showRoom(FragmentActivity activity, String str, int i, String str2, String str3, String str4, boolean z);

    void showRoomTip(FragmentActivity activity, String str, String str2);

    /** Shows the anchor the guide for turning calls back on (the server's RejectCallEnableGuide notice). */
    void showRejectCallEnableGuide(FragmentActivity activity);

    void startCall(FragmentActivity activity, String targetUserId, EventScene eventScene, CallScene callScene, boolean isVip, String matchEventName, int timeoutSec);

    void startPay(Context context, PayExtraInfo payExtraInfo, EventScene eventScene, String str);

    /**
     * Completion is signalled through continuation2 with a Unit value.
     */
    Object submit(String str, String str2, String str3, Continuation<? super kotlin.Unit> continuation2);

    void toggle(String str, String str2, ViewVisibilityToggle viewVisibilityToggle);

    /**
     * Remote counterparts of the local start-live preferences (low data, night mode, reminder),
     * used when auto play is off. A room service that has no remote setting reports them off.
     */
    default boolean isLowDataModeRemote() {
        return false;
    }

    default boolean isNightModeRemote() {
        return false;
    }

    default boolean isReminderSetRemote() {
        return false;
    }

    // Members the callers call under their own names (this service stands under several names).
    // Those whose call has the exact shape of a member above forward to it; the others are the implementor's.

    /** Runs the checks before a call to the anchor from a room's call button, then onPass when the call may go ahead. */
    void checkBeforeCall(UserInfo user, AnchorInfo anchorInfo, String scene, kotlin.jvm.functions.Function0<kotlin.Unit> onPass);

    /** Leaves the room screen with the given message (room5 EnterRoomFragment). */
    void exitWithMessage(String message);

    /**
     * Replays the room update left pending when the pay page closed (PendingActionRunner). The tree gives no call for
     * it and nothing sets a pending update, so it does nothing.
     */
    default void updateRoomInfo(Object roomInfo) {
    }

    /**
     * Shows the payment left pending when the pay page closed (PendingActionRunner). The tree gives no call for it
     * and nothing sets a pending payment, so it does nothing.
     */
    default void showPayment(FragmentActivity activity, PayExtraInfo payInfo) {
    }

    /** A gift message shown in the room's gift list; the same as {@link #onMicGift}. */
    default void handleGiftMessage(MicGiftMessage giftMessage) {
        onMicGift(giftMessage);
    }

    /** The gift panel's room check; the same call shape as {@link #checkRoom}. */
    default Object enterRoom(String str, boolean z, MutableLiveData liveData, Continuation continuation2) {
        return checkRoom(str, z, liveData, continuation2);
    }

    /** The three-argument {@link #openCall} (LiveRoomActionDefaults.openCall) under the names the lists call it by. */
    default void openDeeplinkWithType(Context context, String str, ListType listType) {
        openCall(context, str, listType, null, null, null);
    }

    default void openUserCard(Context context, String str, ListType listType) {
        openCall(context, str, listType, null, null, null);
    }

    /** Opens the live room of liveId (LiveDetailFragment's avatar). */
    void openLive(FragmentActivity activity, String liveId);

    /** Opens a user's page from an audience list (uid, then the list's two source names). */
    void openUserPage(FragmentActivity activity, String uid, String from, String source);

    default void showUserCard(FragmentActivity activity, String uid, String from, String source) {
        openUserPage(activity, uid, from, source);
    }

    /** Asks the user to sign in again (the IM database was not open). */
    void requestRelogin(String reason);

    void sendWithSourceAndPayload(Context context, String payload);

    /** Shows the page at url (a rule link) in a dialog. */
    void showLinkDialog(Context context, String url, boolean z);

    /** Shows the room's message once (zentaria LiveRoomPanel). */
    void showMessage(FragmentActivity activity, String message);

    /** The login screen's long press; the only member taking that screen is {@link #bind}. */
    default void onLongPress(ThirdLoginActivity activity) {
        bind(activity);
    }

    void handleAction(FragmentActivity activity, String label);

    /**
     * The user of account as the follow fetch needs it, delivered through continuation2.
     */
    Object loadFollowStatus(String account, Continuation<? super UserInfo> continuation2);

    void trackAction(String action);

    /** Follows the user uid from the given source, for the anchor card. */
    void follow(String uid, String from, ProfileFragment profileFragment);

    /** The web bridge's upload actions: a media upload, the picker, and a picked file, each reporting to uploadStatus. */
    void dispatch(FragmentActivity activity, MutableLiveData<UploadStatus> uploadStatus);

    void perform(FragmentActivity activity, LifecycleOwner owner, MutableLiveData<UploadStatus> uploadStatus);

    void onFilePicked(FragmentActivity activity, Uri uri, LifecycleOwner owner, MutableLiveData<UploadStatus> uploadStatus);

   /**
    * Static helpers that act as default arguments. Each one forwards to the full interface method.
    */
   final class LiveRoomActionDefaults {
        /**
         * Passes null for str2, str3 and profileFragment, and the activity is accepted where a
         * Context is expected.
         */
        public static void openCall(LiveRoomActions liveRoomActions, FragmentActivity activity, String str, ListType listType) {
            liveRoomActions.openCall(activity, str, listType, null, null, null);
        }

        public static void startPay(LiveRoomActions liveRoomActions, Context context, EventScene eventScene, String str) {
            // Builds PayExtraInfo from the fixed literal arguments shown. Any change to that
            // constructor's parameters must be mirrored here.
            liveRoomActions.startPay(context, new PayExtraInfo(false, null, 0, 0, false, false, null, false, false, false, false, null, null, false, null, null, false, null, 262143, null), eventScene, str);
        }
    }
}
