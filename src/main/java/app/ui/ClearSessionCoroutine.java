/*
 * Runs as a coroutine that clears the session for the profile's user and then records an analytics
 * event on the hosting screen. It reads the uid from host's userInfo and passes it, with owner, to
 * AccountSessionHelper.clearSession. When that call finishes, it calls trackEvent on host. The
 * label field carries progress across the one suspension point, so invokeSuspend may be entered
 * twice: once to start and once to resume.
 */
package app.ui;

import app.call.preview.UserProfileActivity;

import com.prirerex.lite.vibe.app.internal.dialog.AccountSessionHelper;
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ClearSessionCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final UserProfileActivity owner;
    public final UserProfileActivity host;
    /**
     * Resume point: 0 before clearSession is called and 1 while waiting for it. Any other value is
     * rejected in invokeSuspend.
     */
    public int label;

    public ClearSessionCoroutine(UserProfileActivity userProfileActivity, UserProfileActivity userProfileActivity2, Continuation<? super ClearSessionCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.owner = userProfileActivity;
        this.host = userProfileActivity2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ClearSessionCoroutine(this.owner, this.host, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Each invoke builds a fresh copy through create, so a new launch starts at label 0
        // instead of reusing a finished state.
        return ((ClearSessionCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        UserProfileActivity userProfileActivity = this.host;
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            UserProperties userProperties = userProfileActivity.userInfo;
            String uid;
            // A missing userInfo and a null uid take the same fallback, so clearSession still runs
            // when no profile is loaded.
            if (userProperties == null || (uid = userProperties.getUid()) == null) {
                uid = StringDecoder.StringDecoder.decode("");
            }
            // Set before the call so that, if clearSession suspends and later resumes this
            // coroutine, execution enters the label-1 branch and goes straight to tracking.
            this.label = 1;
            if (AccountSessionHelper.clearSession(this.owner, uid, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (this.label != 1) {
            throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        } else {
            // Rethrows a failure delivered on resume, so the event below is tracked only after
            // clearSession completed normally.
            ResultKt.throwOnFailure(obj);
        }
        String event = StringDecoder.StringDecoder.decode("u_bepkoorces_op_rtderrl");
        UserProfileActivity.Companion companion = UserProfileActivity.COMPANION_INSTANCE;
        userProfileActivity.trackEvent(event);
        return Unit.INSTANCE;
    }
}
