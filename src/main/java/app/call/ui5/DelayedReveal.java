/*
 * Waits 3.5 seconds, then switches to the main dispatcher to run RevealImageCoroutine, which makes
 * the panel's hang-up button visible and logs it. The coroutine is a resumable state machine:
 * label records how far invokeSuspend got, so each resume continues after the last suspension
 * point instead of starting over. The panel reference is handed on to every copy made by create.
 */
package app.call.ui5;

import StringDecoder.StringDecoder;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;
import StringDecoder.CoroutineLauncher;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class DelayedReveal extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * Fragment whose hang-up button gets revealed; it is passed to each fresh copy and to
     * RevealImageCoroutine.
     */
    public final CallPanelFragment panel;

    public DelayedReveal(CallPanelFragment callPanelFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.panel = callPanelFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return (kotlin.coroutines.Continuation) new DelayedReveal(this.panel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayedReveal) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // label 0 means start, 1 means the delay finished and the reveal must still run, and 2
        // means the reveal finished; any other value is an invalid resume.
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                ResultKt.throwOnFailure(obj);
            } else if (i == 2) {
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            } else {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
        } else {
            ResultKt.throwOnFailure(obj);
            // label is set before the delay so a resume after 3500 ms falls through to the reveal
            // instead of waiting again.
            this.label = 1;
            if (DelayKt.delay(3500L, this) == suspended) {
                return suspended;
            }
        }
        kotlinx.coroutines.CoroutineDispatcher mainDispatcher = Dispatchers.getDefault();
        CoroutineContext dispatcher = MainDispatcherLoader.dispatcher;
        RevealImageCoroutine revealImageCoroutine = new RevealImageCoroutine(this.panel, null);
        this.label = 2;
        if (CoroutineLauncher.withContext(dispatcher, revealImageCoroutine, this) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}
