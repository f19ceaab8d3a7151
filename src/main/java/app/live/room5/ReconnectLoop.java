/*
 * Coroutine body run for a LiveRoomChatFragment. It waits five seconds and calls the fragment's
 * suspending showSlidePanel. It then waits ten minutes and calls showSlidePanel again. After that
 * it loops forever: log a line, wait ten minutes, call showSlidePanel. The state field maps
 * suspension points to values: 1 for the first delay, 2 for the first panel call, 3 for any
 * ten-minute delay, 4 for any later panel call. The loop ends only when the coroutine is
 * cancelled, since delay then throws, or when a step fails.
 */
package app.live.room5;

import StringDecoder.StringDecoder;

import app.core4.LogModule;

public final class ReconnectLoop extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the first run, then 1 to 4 as set before each suspending call;
     * invokeSuspend rejects any other value.
     */
    public int state;
    /**
     * Fragment whose showSlidePanel is called on each pass and whose logTag names the log lines.
     */
    public final LiveRoomChatFragment owner;

    public ReconnectLoop(LiveRoomChatFragment owner, kotlin.coroutines.Continuation<? super ReconnectLoop> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ReconnectLoop(this.owner, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReconnectLoop) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // When a suspending call returns this marker, the coroutine has parked; invokeSuspend
        // returns it and is called again later with the outcome.
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        LiveRoomChatFragment owner = this.owner;
        // Waits 5 s, refreshes, then refreshes again every 10 minutes; state records where to resume.
        refreshed: {
            waited: {
                firstRefreshed: {
                    // A resume in state 3 continues with the panel call after the delay, and a
                    // resume in state 4 continues at the top of the loop with the log and the next
                    // delay.
                    if (state != 0) {
                        if (state != 1) {
                            if (state != 2) {
                                if (state != 3) {
                                    if (state != 4) {
                                        // Reached only when state holds a value that none of the
                                        // steps set.
                                        throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                                    }
                                    // throwOnFailure rethrows an exception that a step resumed
                                    // with, so a failed delay or panel call ends the loop.
                                    kotlin.ResultKt.throwOnFailure(result);
                                    break refreshed;
                                }
                                kotlin.ResultKt.throwOnFailure(result);
                                break waited;
                            }
                            kotlin.ResultKt.throwOnFailure(result);
                            break firstRefreshed;
                        }
                        kotlin.ResultKt.throwOnFailure(result);
                    } else {
                        kotlin.ResultKt.throwOnFailure(result);
                        this.state = 1;
                        // State 1 is set before the five-second wait, so a resume after it
                        // continues at the first panel call.
                        if (kotlinx.coroutines.DelayKt.delay(5000L, this) == suspended) {
                            return suspended;
                        }
                    }
                    this.state = 2;
                    if (owner.showSlidePanel(this) == suspended) {
                        return suspended;
                    }
                }
                this.state = 3;
                // 600000 ms is 600 s, ten minutes, between panel calls.
                if (kotlinx.coroutines.DelayKt.delay(600000L, this) == suspended) {
                    return suspended;
                }
            }
            this.state = 4;
            if (owner.showSlidePanel(this) == suspended) {
                return suspended;
            }
        }
        while (true) {
            // Logged at the start of each pass, which is after the second panel call, so the first
            // log line comes about ten minutes and five seconds after start, plus the time the
            // panel calls take.
            LogModule.instance.d(owner.logTag, StringDecoder.decode("shweiowV"));
            // Set to 3 again on every pass, so a resume after this delay goes on to the panel
            // call.
            this.state = 3;
            if (kotlinx.coroutines.DelayKt.delay(600000L, this) == suspended) {
                return suspended;
            }
            this.state = 4;
            if (owner.showSlidePanel(this) == suspended) {
                return suspended;
            }
        }
    }
}
