/*
 * Two-state coroutine body that calls UserManager.syncAnchorStatus once and completes with Unit.
 * On first entry label is set to 1 before the call, so if the call suspends, the resumed
 * invokeSuspend takes the label 1 branch, which only checks the result for failure. Any other
 * label means a resume after completion and throws IllegalStateException.
 */
package app.user;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import app.user3.UserManager;

public final class AwaitSuspendJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the call, 1 once it has been started.
     */
    public int label;

    public AwaitSuspendJob() {
        super(0);
        throw null;
    }

    public AwaitSuspendJob(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Every new instance gets arity 2 and label 0; the receiver argument is ignored.
        return new AwaitSuspendJob(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AwaitSuspendJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            UserManager userManager = UserManager.INSTANCE;
            // Set before the call so a suspended call resumes into the right branch.
            label = 1;
            if (userManager.syncAnchorStatus(this) == coroutine_suspended) {
                return coroutine_suspended;
            }
            return Unit.INSTANCE;
        } else if (i == 1) {
            ResultKt.throwOnFailure(obj);
            return Unit.INSTANCE;
        } else {
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
    }
}
