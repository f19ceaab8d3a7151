/*
 * Suspending block that looks up the follow status of the user held by a PrivateRoomInfoFragment.
 * On its first run it gets LiveRoomActions from ServiceLocator, reads the uid string from the
 * fragment's userInfo and calls loadFollowStatus. If that call does not suspend, its value is the
 * block's result; if it does suspend, the block resumes with label 1 and returns the value it was
 * resumed with. FollowStatusRefresh runs it on the IO dispatcher and treats the result as a
 * UserInfo.
 */
package privateroom.ui;

import StringDecoder.StringDecoder;

import app.service.ServiceLocator;

import com.prirerex.lite.vibe.app.data.model.user.UserInfo;

import live.audit.LiveRoomActions;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FollowStatusFetch extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super com.prirerex.lite.vibe.app.lib_commons.model.UserInfo>, Object> {
    /**
     * Resume point: 0 before the first run, 1 after loadFollowStatus suspended; any other value
     * makes invokeSuspend throw IllegalStateException.
     */
    public int label;
    public final PrivateRoomInfoFragment fragment;

    public FollowStatusFetch(PrivateRoomInfoFragment fragment, Continuation<? super FollowStatusFetch> $composer) {
        super(2, (Continuation) $composer);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each invoke goes through create, so every run works on a fresh copy that starts at label
        // 0 instead of on shared progress.
        return (Continuation<Unit>) (Continuation) new FollowStatusFetch(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super com.prirerex.lite.vibe.app.lib_commons.model.UserInfo> continuation) {
        return ((FollowStatusFetch) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            // A failure delivered on resume is rethrown here rather than returned as the result.
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            LiveRoomActions liveRoomActions = (LiveRoomActions) ServiceLocator.get(LiveRoomActions.class);
            UserInfo userInfo = fragment.userInfo;
            String uid;
            if (userInfo != null) {
                uid = userInfo.getUidString();
            } else {
                uid = null;
            }
            // When the fragment has no userInfo, or its uid string is null, a decoded constant is
            // sent to loadFollowStatus instead.
            String account = uid == null ? StringDecoder.decode("") : uid;
            // Set before the call so that, if it suspends, the next invokeSuspend takes the resume
            // branch rather than starting again.
            this.label = 1;
            result = liveRoomActions.loadFollowStatus(account, this);
            if (result == suspended) {
                return suspended;
            }
        }
        return result;
    }
}
