/*
 * Runs as a coroutine that calls AccountSessionHelper.deleteAccount for the uid in host's userInfo
 * and afterwards reports an analytics event through host.trackEvent. The label field records
 * whether the deleteAccount call has been issued, so the same invokeSuspend can start the work and
 * later resume it after a suspension. The owner activity is what is passed to the helper, and host
 * supplies both the uid and the tracking call.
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

public final class DeleteAccountCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final UserProfileActivity owner;
    public final UserProfileActivity host;
    /**
     * 0 means not started and 1 means waiting on deleteAccount. Any other value reaching
     * invokeSuspend throws IllegalStateException.
     */
    public int label;

    public DeleteAccountCoroutine(UserProfileActivity userProfileActivity, UserProfileActivity userProfileActivity2, Continuation<? super DeleteAccountCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.owner = userProfileActivity;
        this.host = userProfileActivity2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteAccountCoroutine(this.owner, this.host, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Starts a new instance from create with Unit as the incoming result, so the label-0
        // branch runs first.
        return ((DeleteAccountCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        UserProfileActivity userProfileActivity = this.host;
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            UserProperties userProperties = userProfileActivity.userInfo;
            String uid;
            // Covers both a null userInfo and a null uid with one fallback string, so the helper
            // call is never skipped.
            if (userProperties == null || (uid = userProperties.getUid()) == null) {
                uid = StringDecoder.StringDecoder.decode("");
            }
            // Must be set before deleteAccount; a suspended call resumes this object, and label 1
            // routes that resumption past the request to the tracking step.
            this.label = 1;
            if (AccountSessionHelper.deleteAccount(this.owner, uid, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (this.label != 1) {
            throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        } else {
            // A failed deleteAccount arrives here as a failure result and is rethrown, so no event
            // is tracked for it.
            ResultKt.throwOnFailure(obj);
        }
        String event = StringDecoder.StringDecoder.decode("u_rseop_rt_prdrroeeortpe");
        UserProfileActivity.Companion companion = UserProfileActivity.COMPANION_INSTANCE;
        userProfileActivity.trackEvent(event);
        return Unit.INSTANCE;
    }
}
