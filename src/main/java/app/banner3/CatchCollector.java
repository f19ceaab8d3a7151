/*
 * Catch handler attached to the wear-item flow in LevelCheck. When that flow fails, it emits
 * ErrorFailure onto BagItemViewModel.mutableEvents and then records the outcome through
 * LevelCheck.logEvent with the item string and the user level. It has three parameters to fit the
 * flow catch lambda, but only the continuation is used and the caught throwable is not read.
 */
package app.banner3;

import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class CatchCollector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public int label;

    public final BagItemViewModel this$0;
    public final String $buff;
    public final int $level;

    public CatchCollector(BagItemViewModel controlViewModel, String string, int n, Continuation<? super CatchCollector> continuation) {
        super(3, (Continuation) continuation);
        this.this$0 = controlViewModel;
        this.$buff = string;
        this.$level = n;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Continuation continuation = (Continuation) obj3;
        // Each call builds a new instance, so label starts at 0 for every caught failure.
        return new CatchCollector(this.this$0, this.$buff, this.$level, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label2 = this.label;
        switch (label2) {

            case 0:
                ResultKt.throwOnFailure(obj);
                MutableSharedFlow<TimerEvent> mutableSharedFlow = this.this$0.mutableEvents;
                final TimerEvent.StatusEvent.Failure.ErrorFailure errorFailure = TimerEvent.StatusEvent.Failure.ErrorFailure.INSTANCE;
                this.label = 1;
                // If emit suspends, execution resumes in case 1 and still reaches the logging
                // below.
                if (mutableSharedFlow.emit(errorFailure, this) == suspended)
                    return suspended;
                break;

            case 1:
                ResultKt.throwOnFailure(obj);
                break;

            default:
                throw new IllegalStateException(StringDecoder.StringDecoder.decode(
                        "c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"
                ));
        }
        String string3 = StringDecoder.StringDecoder.decode("oehrt");
        // Logging runs only after the failure event has been delivered to mutableEvents.
        LevelCheck.logEvent(this.$level, this.$buff, string3);
        return Unit.INSTANCE;
    }
}
