/*
 * Applies a successful follow to the private room info screen and reports it. On the first run it
 * hides the fragment's close icon and loads the followed user through
 * CallActions.fetchSerializable. A non-null user has its follow status normalised and is passed to
 * fetchCallInfo. It then posts a UserState on the EventBus with the followed user's id, the
 * followed flag and a UserInfo copied from the fragment's own userInfo. Last, it sends a tracking
 * request built from the room's game id and the followed user's role. Labels 1 and 2 resume after
 * the two CallActions calls.
 */
package privateroom.ui;

import StringDecoder.StringDecoder;

import app.service.ServiceLocator;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import app.model.data.UserState;


import app.dialog.internal.ViewUtils;

import app.event2.EventBus;

import app.message2.AnalyticsTracker.RequestSender;

import app.svga.CommonUtils;

import call.chatscreen.CallActions;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FollowUserProfileUpdate extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Keeps the loaded user across the fetchCallInfo suspension so its role can still be read
     * after resuming at label 2.
     */
    public UserInfo followedUser;
    public int label;
    public final PrivateRoomInfoFragment fragment;
    public final String userId;
    public final boolean followed;

    public FollowUserProfileUpdate(PrivateRoomInfoFragment fragment, String str, boolean followed, Continuation<? super FollowUserProfileUpdate> $composer) {
        super(2, (Continuation) $composer);
        this.fragment = fragment;
        this.userId = str;
        this.followed = followed;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FollowUserProfileUpdate(this.fragment, this.userId, this.followed, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((FollowUserProfileUpdate) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        String userId = this.userId;
        PrivateRoomInfoFragment fragment = this.fragment;
        UserInfo followedUser;
        load: {
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                    }
                    // Label 2 restores the user saved before fetchCallInfo and skips the
                    // normalisation, which has already run.
                    followedUser = this.followedUser;
                    ResultKt.throwOnFailure(result);
                    break load;
                }
                ResultKt.throwOnFailure(result);
            } else {
                ResultKt.throwOnFailure(result);
                // Hidden before any loading, so the icon stays hidden whatever the loads return.
                ViewUtils.hide(fragment.getCloseIv());
                CallActions actions = (CallActions) ServiceLocator.get(CallActions.class);
                this.label = 1;
                result = actions.fetchSerializable(userId, this);
                if (result == suspended) {
                    return suspended;
                }
            }
            // Both a direct return from fetchSerializable and a label 1 resume arrive here with
            // its value.
            followedUser = (UserInfo) result;
            // A null user skips normalisation and fetchCallInfo; the event is still posted, and
            // the role falls back to a decoded constant.
            if (followedUser != null) {
                followedUser.setFollowStatus(CommonUtils.normalizeArrow(followedUser.getFollowStatus()));
                CallActions actions = (CallActions) ServiceLocator.get(CallActions.class);
                this.followedUser = followedUser;
                this.label = 2;
                // The value of fetchCallInfo is not kept; only its completion is awaited.
                if (actions.fetchCallInfo(followedUser, this) == suspended) {
                    return suspended;
                }
            }
        }
        UserInfo info = new UserInfo();
        com.prirerex.lite.vibe.app.data.model.user.UserInfo self = fragment.userInfo;
        Long uid;
        if (self != null) {
            uid = Long.valueOf(self.getUid());
        } else {
            uid = null;
        }
        // String.valueOf receives a boxed Long: uid 42 becomes "42", while a missing fragment
        // userInfo gives the text "null" rather than an empty value.
        info.setUid(String.valueOf(uid));
        com.prirerex.lite.vibe.app.data.model.user.UserInfo selfForName = fragment.userInfo;
        String nickName;
        // A missing userInfo or nickname falls back to a decoded constant; the avatar below
        // follows the same rule.
        if (selfForName == null || (nickName = selfForName.getNickname()) == null) {
            nickName = StringDecoder.decode("");
        }
        info.setNickName(nickName);
        com.prirerex.lite.vibe.app.data.model.user.UserInfo selfForAvatar = fragment.userInfo;
        String avatar;
        if (selfForAvatar == null || (avatar = selfForAvatar.getAvatar()) == null) {
            avatar = StringDecoder.decode("");
        }
        info.setAvatarUrl(avatar);
        EventBus.post(new UserState(userId, this.followed, info));
        String page = StringDecoder.decode("prno_ermoe_tfown_avoallbir");
        String envTag = app.device.util.AppUtils.getEnvTag();
        String statUserRole;
        if (followedUser != null) {
            statUserRole = followedUser.getStatUserRole();
        } else {
            statUserRole = null;
        }
        String role = statUserRole == null ? StringDecoder.decode("") : statUserRole;
        // Uses this.userId, the same id the UserState above carries, and is sent only after that
        // event has been posted.
        RequestSender.sendSextupleOne(page, envTag, role, fragment.roomViewModel.getGameId(), StringDecoder.decode("3"), this.userId);
        return Unit.INSTANCE;
    }
}
