/*
 * Keeps one user's profile and status for a screen. loadUser launches LoadUserInfoCoroutine to
 * fill liveData, loadUserStatus fetches the status into userStatus, and loadCloseFriends fills
 * closeFriends. notifyChanged registers the UserStatusListener in the shared MessageListeners list
 * and then forces a reload; onCleared takes the listener back out, so the two pair up over the
 * view model's life. currentUserId must be set before loadUser, which otherwise does nothing.
 */
package app.upload4;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserStatus;
import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.user.CloseFriendInfo;

import app.analytics4.EventBuilder;
import app.core4.Logger;
import app.dispatch3.CameraErrorLogger;
import report.ErrorDispatcher;
import app.call5.ListHelper;
import app.gift4.GiftTransaction;
import message.MessageListeners;
import log.api.Analytics;
import app.ui14.LiveDataHolder;
import app.user3.UserStatusRepository;
import app.util8.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class UserProfileViewModel extends LiveDataHolder<UserInfo> {
    public String currentUserId;
    public final UserStatusRepository userRepository;
    /**
     * Receives the UserStatus rebuilt by loadUserStatus.
     */
    public final androidx.lifecycle.aeF_2<UserStatus> userStatus;
    public final androidx.lifecycle.aeF_2<String> errorMessage;
    public final MutableStateFlow<List<CloseFriendInfo>> closeFriends;
    public final StateFlow<List<CloseFriendInfo>> closeFriendsState;
    public final MutableStateFlow<GiftTransaction> liveState;
    public final StateFlow<GiftTransaction> liveStateFlow;
    public final UserStatusListener listener;
    public boolean isRefreshing;

    /**
     * Sets the anchor uid on info from its real anchor uid, falling back to userId when that is
     * null, zero or negative; for example "0" with userId "42" gives 42, and null with a null
     * userId gives 0. A non-numeric string throws NumberFormatException, which is caught and
     * logged, leaving the anchor uid unchanged; a null info does nothing.
     */
    public static void applyAnchorUid(String userId, LiveChannelInfo info) {
        if (info != null) {
            try {
                String realAnchorUid = info.getRealAnchorUid();
                int parsed = 0;
                if (realAnchorUid != null) {
                    parsed = Integer.parseInt(realAnchorUid);
                }

                int anchorUid = parsed;
                if (anchorUid <= 0) {
                    anchorUid = userId != null ? Integer.parseInt(userId) : 0;
                }

                info.setAnchorUid(anchorUid);
            } catch (Exception e) {
                Logger logger = Logger.instance;
                String tag = StringDecoder.StringDecoder.decode("UVoMenIsfr");
                CameraErrorLogger.log("uvUriipnrL eeA rctaeoorhdd", new StringBuilder(), e, logger, tag);
            }
        }
    }

    /**
     * Fetches one user's status through UserStatusRepository.fetchStatuses with -1 and posts a
     * rebuilt UserStatus to userStatus. It runs as a resumable state machine: the
     * StatusPollContinuation keeps the view model and userId across the suspension, and its flags
     * field holds the resume point.
     */
    public static final Object loadUserStatus(UserProfileViewModel viewModel, String userId, kotlin.coroutines.Continuation completion) {
        StatusPollContinuation continuation;
        // reuse the continuation when resuming after suspension
        resumed: {
            if (completion instanceof StatusPollContinuation) {
                continuation = (StatusPollContinuation) completion;
                int flags = continuation.flags;
                // The high bit marks a resume of this very call; clearing it leaves flags holding
                // the plain resume point again.
                if ((flags & 0x80000000) != 0) {
                    continuation.flags = flags - Integer.MIN_VALUE;
                    break resumed;
                }
            }
            continuation = new StatusPollContinuation(viewModel, completion);
        }
        Object result = continuation.result;
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        done: {
            Exception error;
            failed: {
                switch (continuation.flags) {
                    case 0:
                        kotlin.ResultKt.throwOnFailure(result);
                        try {
                            UserStatusRepository repository = viewModel.userRepository;
                            List ids = Collections.singletonList(userId);
                            // Saved before the call so that case 1 reads them back from the
                            // continuation rather than from the parameters.
                            continuation.model = viewModel;
                            continuation.userId = userId;
                            continuation.flags = 1;
                            result = repository.fetchStatuses(ids, -1L, continuation);
                            if (result == suspended) {
                                return suspended;
                            }
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                        break;
                    case 1:
                        userId = continuation.userId;
                        viewModel = continuation.model;
                        try {
                            kotlin.ResultKt.throwOnFailure(result);
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                        break;
                    default:
                        throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }
                try {
                    HashMap statuses = (HashMap) result;
                    // A null map posts nothing. A map without userId still posts, with a null
                    // status giving null online and busy, user status 0, no play url and no live
                    // channel info.
                    if (statuses != null) {
                        UserStatus status = (UserStatus) statuses.get(userId);
                        LiveChannelInfo liveChannelInfo = null;
                        if (status != null) {
                            liveChannelInfo = status.getLiveChannelInfo();
                        }

                        // applyAnchorUid changes the live channel info in place before it goes
                        // into the new UserStatus.
                        UserProfileViewModel.applyAnchorUid(userId, liveChannelInfo);

                        // The fourth argument is always 0 and the last is always false, whatever
                        // the fetched status held.
                        UserStatus updated = new UserStatus(userId, status != null ? status.isOnline() : null,
                                status != null ? status.isBusy() : null, 0, status != null ? status.getUserStatus() : 0,
                                status != null ? status.getLivePlayUrl() : null, liveChannelInfo, false);
                        viewModel.userStatus.tc(updated);
                    }
                    break done;
                } catch (Exception e) {
                    error = e;
                }
            }

            // Reached only through break failed, from an exception in the fetch, the resume or the
            // processing; the error is reported and the caller still gets Unit.
            Logger logger = Logger.instance;
            String tag = StringDecoder.StringDecoder.decode("UVoMenIsfr");
            ErrorDispatcher.report("lSas Ufr:utdaetliaos", new StringBuilder(), error, logger, tag);
        }

        return kotlin.Unit.INSTANCE;
    }

    /**
     * Builds an analytics event with a key from ListHelper.reportKey for channelIndex, adds
     * errorCode as text (a null code becomes "null") and host as a further param, and dispatches
     * it with false and 3.
     */
    public static final void reportError(UserProfileViewModel viewModel, String channelIndex, Integer errorCode, String host) {
        EventBuilder event = new EventBuilder(StringDecoder.StringDecoder.decode("ieroet_lsf_e_usnrdnget"));
        String key = ListHelper.reportKey("tiudrtea_g", event, channelIndex, "sautst");
        String value = String.valueOf(errorCode);
        event.putParam(key, value);
        event.putParam(StringDecoder.StringDecoder.decode("mgs"), host);
        Analytics.getDispatcher().dispatch(event, false, 3);
    }

    @Override
    public final void notifyChanged() {
        ArrayList listeners = MessageListeners.listeners;
        UserStatusListener listener = this.listener;
        // The contains check keeps repeated notifyChanged calls from adding the same listener
        // twice, which onCleared's single remove relies on.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }

        // Forces both the getUserInfo step and the interest tag save.
        this.loadUser(true, true);
    }

    public final void loadUser(boolean forceRefresh, boolean loadInterestTags) {
        String currentUserId = this.currentUserId;
        // Without a current user id nothing is launched.
        if (currentUserId != null) {
            kotlinx.coroutines.CoroutineScope viewModelScope = AppUtils.getViewModelScope(this);

            // includeLive is always true on this path.
            LoadUserInfoCoroutine coroutine = new LoadUserInfoCoroutine(forceRefresh, currentUserId, true, this, loadInterestTags, null);
            app.core.CoroutineLauncher.launch(viewModelScope, null, null, coroutine, 3);
        }
    }

    /**
     * Loads the close friends of user [id] (0 for the current user) on the view model's scope; CloseFriendLoader
     * puts the list in closeFriends.
     */
    public final void loadCloseFriends(long id) {
        kotlinx.coroutines.CoroutineScope viewModelScope = AppUtils.getViewModelScope(this);
        app.core.CoroutineLauncher.launch(viewModelScope, null, null, new CloseFriendLoader(id, this, null), 3);
    }

    @Override
    public final void onCleared() {
        // MessageListeners.listeners is shared static state, so without this remove the listener
        // would stay registered after the view model is cleared.
        MessageListeners.listeners.remove(this.listener);
    }

    public UserProfileViewModel() {
        this.userRepository = new UserStatusRepository();
        new androidx.lifecycle.aeF_2<>();
        this.userStatus = new androidx.lifecycle.aeF_2<>();
        new androidx.lifecycle.aeF_2<>();
        this.errorMessage = new androidx.lifecycle.aeF_2<>();
        // Both mutable flows start at null, so observers of the read-only views see null first.
        this.closeFriends = StateFlowKt.MutableStateFlow(null);
        this.closeFriendsState = FlowKt.asStateFlow(this.closeFriends);
        this.liveState = StateFlowKt.MutableStateFlow(null);
        this.liveStateFlow = FlowKt.asStateFlow(this.liveState);
        this.listener = new UserStatusListener();
    }
}
