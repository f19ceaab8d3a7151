/*
 * Coroutine body that shows timed toasts for a MatchCallFragment. After 15 seconds it shows the
 * jtd string, 45 seconds later jtd again, and 60 seconds after that qqg, and then it finishes. The
 * step field records which delay is pending. When a delay suspends and later resumes,
 * invokeSuspend runs again from the top and jumps to the code that follows that delay. create
 * builds a fresh instance bound to the same fragment, and invoke runs it with Unit as the first
 * result.
 */
package app.valdazo;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import StringDecoder.TabItem;

import app.core4.ToastHelper;

import com.prirerex.lite.vibe.app.R;

public final class DelayedToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the first run. 1, 2 or 3 while the 15-, 45- or 60-second delay is in flight; any
     * other value makes invokeSuspend throw.
     */
    public int step;
    public final MatchCallFragment fragment;

    public DelayedToastCoroutine(MatchCallFragment matchCallFragment, Continuation<? super DelayedToastCoroutine> continuation2) {
        super(2, (kotlin.coroutines.Continuation) continuation2);
        this.fragment = matchCallFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation) new DelayedToastCoroutine(this.fragment, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayedToastCoroutine) (kotlin.coroutines.Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A delay that returns this marker has suspended. Returning it hands control back until
        // the continuation calls this method again.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.step;
        MatchCallFragment matchCallFragment = this.fragment;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                    }
                    // Resumed after the 60-second delay. A failed result is rethrown; otherwise
                    // the final qqg toast is shown and the coroutine ends.
                    ResultKt.throwOnFailure(result);
                    ToastHelper.show(matchCallFragment.getString(R.string.qqg));
                    return Unit.INSTANCE;
                }
                // Resumed after the 45-second delay: shows the second jtd toast, then starts the
                // last delay.
                ResultKt.throwOnFailure(result);
                ToastHelper.show(matchCallFragment.getString(R.string.jtd));
                this.step = 3;
                if (TabItem.delay(60000L, (Continuation) this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                ToastHelper.show(this.fragment.getString(R.string.qqg));
                return Unit.INSTANCE;
            }
            // Resumed after the 15-second delay. The later steps are repeated inline, so a delay
            // that returns without suspending carries straight on to the next toast.
            ResultKt.throwOnFailure(result);
            ToastHelper.show(matchCallFragment.getString(R.string.jtd));
            this.step = 2;
            if (TabItem.delay(45000L, (Continuation) this) == coroutineSingletons) {
                return coroutineSingletons;
            }
            ToastHelper.show(this.fragment.getString(R.string.jtd));
            this.step = 3;
            if (TabItem.delay(60000L, (Continuation) this) == coroutineSingletons) {
                return coroutineSingletons;
            }
            ToastHelper.show(this.fragment.getString(R.string.qqg));
            return Unit.INSTANCE;
        }
        ResultKt.throwOnFailure(result);
        // step is set before each delay so that a resume lands on the matching branch. For
        // example, a launch at 0 s shows jtd at 15 s and at 60 s, and qqg at 120 s.
        this.step = 1;
        if (TabItem.delay(15000L, (Continuation) this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        ToastHelper.show(this.fragment.getString(R.string.jtd));
        this.step = 2;
        if (TabItem.delay(45000L, (Continuation) this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        ToastHelper.show(this.fragment.getString(R.string.jtd));
        this.step = 3;
        if (TabItem.delay(60000L, (Continuation) this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        ToastHelper.show(this.fragment.getString(R.string.qqg));
        return Unit.INSTANCE;
    }
}
