/*
 * Fetches the user info for the caller in a CallStatusPanel's current call from UserRepository2
 * and returns it as the coroutine result. ProfileBinder runs it on the IO dispatcher and casts the
 * returned value to UserInfo before binding.
 */
package app.call.ui5;

import StringDecoder.StringDecoder;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

import app.call.state.CallState;
import app.user3.UserRepository2;

public final class ProfileUserLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final CallStatusPanel panel;

    public ProfileUserLoader(CallStatusPanel callStatusPanel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.panel = callStatusPanel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return (kotlin.coroutines.Continuation) new ProfileUserLoader(this.panel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileUserLoader) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // label 0 starts the request; label 1 means obj already holds the repository's result,
        // which falls through to the return.
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                ResultKt.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
        } else {
            ResultKt.throwOnFailure(obj);
            UserRepository2 instance = UserRepository2.instance;
            CallState callState = (CallState) this.panel.getCallState();
            this.label = 1;
            // With no call state the caller id passed is null; the remaining arguments are a fixed
            // string and false.
            obj = instance.loadUserInfo(callState != null ? callState.callerId : null, StringDecoder.decode(""), false, this);
            if (obj == suspended) {
                return suspended;
            }
        }
        // The value is returned unchanged, whether it came directly or on resume.
        return obj;
    }
}
