/*
 * Coroutine body that waits a given number of milliseconds and then posts a RebateTimerEvent on
 * the event bus. RebateSceneCollector launches it when the configured app-stay minutes have not
 * yet passed, passing in the time still remaining. Before suspending it logs the wait in whole
 * seconds, and after waking it logs again and then posts the event.
 */
package app.selnorel;

import app.core4.LogModule;
import app.event2.EventBus;
import app.rebateevents.RebateTimerEvent;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import StringDecoder.StringDecoder;
import ToStringHelper.IntFieldAppender;

public final class DelayedLogTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    /**
     * This is the remaining stay time computed by the collector, which is always positive when it
     * is launched from there.
     */
    public final long elapsedMillis;

    public DelayedLogTask(long j, Continuation<? super DelayedLogTask> continuation) {
        super(2, (Continuation) continuation);
        this.elapsedMillis = j;
    }

    @Override
    public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DelayedLogTask(elapsedMillis, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((DelayedLogTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendedState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // State 1 means the delay has finished and the logging-and-wait branch must be skipped.
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            LogModule loggingService = LogModule.INSTANCE;
            String tag = StringDecoder.decode("DmtbceLgouSilaroTlaeoe");
            StringBuilder builder = new StringBuilder().append(StringDecoder.decode("sl rate ydta"));
            // Integer division truncates the seconds; for example, 90500 ms is logged as 90 s.
            loggingService.d(tag, IntFieldAppender.appendWithUnit(builder, this.elapsedMillis / 1000, 's'));
            state = 1;
            // The wait runs 5 ms beyond the requested time, so 60000 becomes 60005 ms. The state
            // is set to 1 first so the resume goes past the delay.
            if (DelayKt.delay(this.elapsedMillis + 5, this) == suspendedState) {
                return suspendedState;
            }
        }
        LogModule.INSTANCE.d(StringDecoder.decode("DmtbceLgouSilaroTlaeoe"), StringDecoder.decode("ddaa g smci!iaannle  afwl cih eyne eytg kial"));
        EventBus eventBus = EventBus.INSTANCE;
        // The event is posted only if the delay completes, so cancelling the job from the
        // collector during the wait stops the post.
        EventBus.post(new RebateTimerEvent());
        return Unit.INSTANCE;
    }
}
