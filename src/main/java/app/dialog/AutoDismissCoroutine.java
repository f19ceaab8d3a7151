/*
 * Suspend lambda that dismisses a dialog after a delay. On its first step (label 0) it picks 5000
 * ms when the current user is an anchor and 2000 ms otherwise, then suspends in delay. When
 * resumed with label 1, it dismisses the dialog if that dialog is still showing.
 */
package app.dialog;

import StringDecoder.StringDecoder;
import kotlinx.coroutines.DelayKt;

import app.ui14.RtlDialog;

import app.user3.UserManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine that waits 5 seconds for an anchor and 2 seconds otherwise,
 * then dismisses the given RtlDialog if it is still showing.
 *
 * @see LevelUpDialogFactory
 */
public final class AutoDismissCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the delay, 1 after it. Any other value throws.
     */
    public int label;
    public final RtlDialog dialog;

    public AutoDismissCoroutine(RtlDialog dialog, Continuation<? super AutoDismissCoroutine> completion) {
        // Arity 2 matches the Function2 receiver-and-continuation shape.
        super(2, (Continuation) completion);
        this.dialog = dialog;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> completion) {
        // Each launch gets a fresh instance, so its label starts at 0.
        return (Continuation<Unit>) (Continuation) new AutoDismissCoroutine(dialog, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((AutoDismissCoroutine) (Object) create(o, (Continuation<?>) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(resultValue);
            final boolean male = UserManager.isCurrentAnchor();
            final long l = male ? 5000L : 2000L;
            this.label = 1;
            // label is set to 1 before suspending, so the resumed call skips the delay. If delay
            // completes without suspending, execution falls straight through to the dismissal.
            if (DelayKt.delay(l, this) == suspended) return suspended;
        } else if (i == 1) {
            ResultKt.throwOnFailure(resultValue);
        } else {
            // Reached when the lambda is resumed after it has already completed.
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        // Skips a dialog that the user already closed.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
