/*
 * Coroutine body that acts on one fetched invite. It first toasts the invite's remark if there is
 * one. Then it reads the user's real online status: a user who is live or on mic is opened in
 * their live room through LiveRoomService, and any other user gets a money-invite task through
 * AppHelper. A null invite or a null user profile ends the run after the toast step. InviteFlow
 * runs it on the main dispatcher.
 */
package app.util7;

import android.content.Context;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import app.serialize.AppHelper;
import app.calltask.ListType;
import app.core4.ToastHelper;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import functions.CallbackTypes;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.live.model.LiveRoomInfo2;
import live.audit.LiveRoomService;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import app.service.ServiceLocator;
import settlescene.OnlineStatus;
import app.country2.UserPresence;
import app.country2.UserProfile;

// Shows the invite's remark as a toast, then opens the user's live room when
// they are live or on mic, or starts a money invite otherwise.
public final class InviteDispatcher extends SuspendLambda implements CallbackTypes {
    public final LiveRoomInfo2 $it;
    public final Context $context;

    public InviteDispatcher(LiveRoomInfo2 liveRoomInfo2,
                            Context context,
                            Continuation<? super InviteDispatcher> continuation) {
        super(2, (Continuation) continuation);
        this.$it = liveRoomInfo2;
        this.$context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InviteDispatcher(this.$it, this.$context, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InviteDispatcher) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LiveRoomInfo2 liveRoomInfo2 = this.$it;
        String str = null;
        // A null invite or a null remark both become the decoded fallback string; only a non-empty
        // remark is toasted.
        if (liveRoomInfo2 != null) {
            str = liveRoomInfo2.getRemark();
        }
        if (str == null) {
            str = StringDecoder.decode("");
        }
        CharSequence charSequence = (CharSequence) str;
        if (charSequence.length() > 0) {
            Lazy toastHelper = ToastHelper.instance;
            ToastHelper.show((String) charSequence);
        }
        // Profile of the room's user, if there is one.
        UserProfile userInfo = null;
        // The invite is checked again here because it may be null; then no profile is read and
        // nothing is launched.
        if (this.$it != null) {
            UserProfile userInfo2 = this.$it.getUser_info();
            if (userInfo2 != null) {
                userInfo = userInfo2;
            }
        }
        if (userInfo != null) {
            Context context = this.$context;
            OnlineStatus onlineStatus = null;
            UserPresence userOnlineStatusInfo = userInfo.getUser_online_status_info();
            if (userOnlineStatusInfo != null) {
                OnlineStatus realStatus = userOnlineStatusInfo.getRealStatus();
                if (realStatus != null) {
                    onlineStatus = realStatus;
                }
            }
            boolean z = false;
            // Only the in-live and on-mic statuses open a room; missing status info or a null
            // realStatus leaves onlineStatus null, which falls to the money invite.
            if (onlineStatus == OnlineStatus.USER_ONLINE_STATUS_INLIVE || (onlineStatus == OnlineStatus.USER_ONLINE_STATUS_INMIC)) {
                z = true;
            }
            if (z) {
                // Mode passed to startLive: 0 for a user who is live, 2 for a user on mic.
                int i = (onlineStatus == OnlineStatus.USER_ONLINE_STATUS_INLIVE) ? 0 : 2;
                LiveRoomService liveRoomService = (LiveRoomService) ServiceLocator.get(LiveRoomService.class);
                // Only the uid, as a string, and the invite's live id are filled in for startLive.
                UserInfo userInfo3 = new UserInfo();
                userInfo3.setUid(String.valueOf(userInfo.getUid()));
                userInfo3.setLiveId(this.$it.getLive_id());
                Unit unit = Unit.INSTANCE;
                // Mask 496 sets bits 4 to 8, so the five trailing arguments given as null or 0
                // take startLive's defaults; context, user, source string and mode are used as
                // passed.
                LiveRoomService.LiveRoomServiceDefaults.startLive(liveRoomService, context, userInfo3, StringDecoder.decode("feeyonomtirmi__vn"), i, null, 0, null, null, null, 496);
            } else {
                // Mask 56 sets bits 3 to 5, so the three trailing nulls take launchTask's
                // defaults.
                AppHelper.launchTask(context, String.valueOf(userInfo.getUid()), ListType.MoneyInvite, null, null, null, 56);
            }
        }
        return Unit.INSTANCE;
    }
}
