/*
 * Builds countdown and interval tickers on Kotlin flows, and formats durations as clock text.
 * collectTicks chains CountdownCollector as the source, a default-dispatcher upstream, an onStart
 * step, ErrorHandler on completion and ValueEmitter per value, then launches it in the given
 * scope. launchTicker does the same with its local TickerBody and TickAction on the main
 * dispatcher. Both return the launched Job, which the caller cancels to stop early.
 */
package app.core4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import app.text.LogChain;
import StringDecoder.StringDecoder;

public final class CountdownFlows {

    
    /**
     * defaultVal works as a default mask: bit 4 drops onTick and bit 16 drops onError, so each
     * becomes a no-op.
     */
    public static Job collectTicks(int count, CoroutineScope scope,
                                   Function1<? super Integer, Unit> onTick,
                                   Function1<? super Throwable, Unit> onError,
                                   int defaultVal) {

        Flow flow = FlowKt.flow(new CountdownCollector(count, null));
        MainCoroutineDispatcher dispatcher = Dispatchers.getMain();

        // flowOn moves only the counting and its delays onto the default dispatcher; the stages
        // added after it run in the scope's context.
        Flow flow2 = FlowKt.flowOn(flow, Dispatchers.getDefault());

        flow2 = FlowKt.onStart(flow2, new ChatPanelMode3(null, null));

        // Runs when the countdown ends, whether normally, by failure or by cancellation, and
        // passes the cause (null on a normal end) to onError.
        Flow flow3 = FlowKt.onCompletion(flow2, new ErrorHandler(
            (defaultVal & 16) != 0 ? null : onError, null
        ));

        // Calls onTick with each count value; for example, count 3 gives 3, 2, 1, 0, one second
        // apart.
        Flow flow4 = FlowKt.onEach(flow3, new ValueEmitter(
            (defaultVal & 4) != 0 ? null : onTick, null
        ));

        // launchIn starts collection in scope and returns its Job without waiting.
        return FlowKt.launchIn(flow4, scope);
    }



    /**
     * Formats a millisecond length as hours:minutes:seconds, minutes:seconds, or a fixed prefix
     * plus padded seconds, each part padded by padTwoDigits. For example, 3,725,000 ms gives 3725
     * s, so seconds 5, minutes 2 and hours 1, which takes the hours branch.
     */
    public static String formatDuration(long millis) {
        int hours = 0;
        String result;

        // Zero or negative input takes the under-a-minute form with 0 seconds.
        if (millis <= 0) {
            result = StringDecoder.decode("0:0") + padTwoDigits(0, true);
        } else {
            long totalSeconds = millis / 1000;
            // Seconds within the minute; whole minutes are then split into minutes and hours, so
            // 65,000 ms gives minutes 1 and seconds 5.
            int seconds = (int) totalSeconds % 60;

            long totalMinutes = totalSeconds / 60;
            int minutes = 0;

            if (totalMinutes > 0) {
                int min = (int) totalMinutes;
                minutes = min % 60;
                hours = min / 60;
            }

            // Hours appear only when nonzero, and the minutes form is used only when minutes are
            // nonzero and hours are zero.
            if (hours > 0) {
                String hStr = padTwoDigits(hours, true);
                String mStr = padTwoDigits(minutes, true);
                String sStr = padTwoDigits(seconds, true);
                result = hStr + ":" + mStr + ":" + sStr;
            } else if (minutes > 0) {
                String mStr = padTwoDigits(minutes, true);
                String sStr = padTwoDigits(seconds, true);
                result = mStr + ":" + sStr;
            } else {
                result = StringDecoder.decode("0:0") + padTwoDigits(seconds, true);
            }
        }

        return result;
    }

    /**
     * With requirePadding false it returns the plain number. Otherwise 0 to 9 are built by
     * LogChain.withCode with the prefix "0", 10 and up with an empty prefix, and negatives get a
     * separate decoded constant.
     */
    public static final String padTwoDigits(int number, boolean requirePadding) {
        return !requirePadding ? String.valueOf(number) : number >= 0 && 10 > number ? LogChain.withCode("0", new StringBuilder(), number) : number >= 10 ? LogChain.withCode("", new StringBuilder(), number) : StringDecoder.decode("");
    }

    /**
     * onFinish runs on each tick, not once at an end, since the ticker has no end of its own; a
     * null onFinish makes ticks no-ops.
     */
    public static final Job launchTicker(long intervalMs, CoroutineScope scope, Function0<Unit> onFinish) {
        // Emits Unit after every intervalMs until the collecting job is cancelled.
        final class TickerBody extends SuspendLambda implements Function2<Object, Object, Object> {
            /**
             * Collector from create, restored on each resume.
             */
            private Object savedCollector;
            /**
             * Resume label: 0 not started, 1 suspended in a delay, 2 suspended in emit.
             */
            public int state;

            public TickerBody(Continuation<? super TickerBody> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                TickerBody body = new TickerBody((Continuation) completion);
                body.savedCollector = value;
                return (Continuation<Unit>) (Continuation) body;
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                return ((TickerBody) (Object) create((FlowCollector) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                int label = this.state;
                FlowCollector collector;
                // A fresh start (0) or a finished emit (2) runs a delay first; a finished delay
                // (1) jumps straight to emitting.
                initialDelay: {
                    if (label != 0) {
                        if (label == 1) {
                            collector = (FlowCollector) savedCollector;
                            ResultKt.throwOnFailure(result);
                            break initialDelay;
                        }
                        if (label != 2) {
                            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                        }
                        collector = (FlowCollector) savedCollector;
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        collector = (FlowCollector) savedCollector;
                    }
                    savedCollector = collector;
                    this.state = 1;
                    if (DelayKt.delay(intervalMs, this) == suspended) {
                        return suspended;
                    }
                }
                // Emit, then delay, repeating for as long as neither call suspends; a suspension
                // returns the marker, and the next resume re-enters by state.
                do {
                    Unit tick = Unit.INSTANCE;
                    savedCollector = collector;
                    this.state = 2;
                    if (collector.emit(tick, this) == suspended) {
                        return suspended;
                    }
                    savedCollector = collector;
                    this.state = 1;
                } while (DelayKt.delay(intervalMs, this) != suspended);
                return suspended;
            }
        }
        final class TickAction extends SuspendLambda implements Function2<Object, Object, Object> {
            public TickAction(Continuation<? super TickAction> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new TickAction((Continuation) completion);
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                return ((TickAction) (Object) create((Unit) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                Function0<Unit> action = onFinish;
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
        }
        // Upstream ticks and delays run on the main dispatcher.
        Flow tickerFlow = FlowKt.flowOn(FlowKt.flow(new TickerBody(null)), Dispatchers.getMain());

        return FlowKt.launchIn(FlowKt.onEach(tickerFlow, new TickAction(null)), scope);
    }
    
}
