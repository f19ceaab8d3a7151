/*
 * A coroutine body that consumes RtcController's opQueue channel, passing each ViewOptions entry
 * to RtcController.handleOperation and pausing 20 ms before asking for the next. invokeSuspend is
 * a state machine: label 1 resumes after the iterator's hasNext, label 2 after the delay, and the
 * iterator, controller and queue are saved in fields before each suspension so a resumption can
 * restore them. The loop ends when the channel reports no more elements; any exception ends it
 * too, clearing owner.opQueue and logging.
 */
package app.live.rtc;

import app.core4.Logger;

import app.dispatch3.ErrorLog;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelIterator;

import StringDecoder.StringDecoder;

// Drains the owner's operation queue, handling one entry every 20 ms.
public final class SyncLoopJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Channel iterator kept across suspensions; next is called only after hasNext has returned
     * true, the order the channel iterator requires.
     */
    public ChannelIterator iterator;
    /**
     * 1 means suspended in hasNext, 2 means suspended in the 20 ms delay; any other value on
     * resume is rejected.
     */
    public int label;
    public final RtcController owner;
    /**
     * The queue as read at the start and not re-read from owner, so replacing owner.opQueue later
     * does not redirect this loop.
     */
    public Channel queueSnapshot;
    public RtcController target;

    public SyncLoopJob(RtcController rtcController, Continuation<? super SyncLoopJob> continuation) {
        super(2, (Continuation) continuation);
        this.owner = rtcController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((SyncLoopJob) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SyncLoopJob(this.owner, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        // Labeled blocks stand in for the state machine's jumps: leaving resumed means result
        // holds a hasNext answer, leaving suspending returns the suspension marker, leaving failed
        // runs the error handling, and leaving finished returns Unit.
        finished: {
            Exception error;
            failed: {
                suspending: {
                    ChannelIterator iterator;
                    RtcController target;
                    Channel queue;
                    resumed: {
                        if (label != 0) {
                            if (label == 1) {
                                iterator = this.iterator;
                                target = this.target;
                                queue = this.queueSnapshot;
                                try {
                                    // On resume after hasNext, result holds its Boolean, or a
                                    // failure that throwOnFailure rethrows into the error path.
                                    ResultKt.throwOnFailure(result);
                                    break resumed;
                                } catch (Exception e) {
                                    error = e;
                                    break failed;
                                }
                            }
                            if (label != 2) {
                                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                            }
                            iterator = this.iterator;
                            target = this.target;
                            queue = this.queueSnapshot;
                            try {
                                // After the delay, control falls through to the hasNext call
                                // below, the same path a fresh start takes.
                                ResultKt.throwOnFailure(result);
                            } catch (Exception e) {
                                error = e;
                                break failed;
                            }
                        } else {
                            ResultKt.throwOnFailure(result);
                            try {
                                target = owner;
                                queue = target.opQueue;
                                // With no queue, the job ends at once with Unit and logs nothing.
                                if (queue == null) {
                                    break finished;
                                }
                                iterator = queue.iterator();
                            } catch (Exception e) {
                                error = e;
                                break failed;
                            }
                        }
                        try {
                            this.queueSnapshot = queue;
                            this.target = target;
                            this.iterator = iterator;
                            this.label = 1;
                            // hasNext suspends until an element arrives or the channel is closed;
                            // if it answers at once, its value feeds the loop directly.
                            Object hasNext = iterator.hasNext(this);
                            if (hasNext == suspended) {
                                break suspending;
                            }
                            result = hasNext;
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                    }
                    try {
                        while (true) {
                            // False means the channel was closed and fully drained; this normal
                            // exit leaves owner.opQueue as it is, since only the failure path
                            // clears it.
                            if (!(Boolean) result) {
                                break finished;
                            }
                            RtcController.handleOperation(target, (ViewOptions) iterator.next());
                            this.queueSnapshot = queue;
                            this.target = target;
                            this.iterator = iterator;
                            this.label = 2;
                            // Each handled entry is followed by this pause, so five queued entries
                            // take at least 5 × 20 = 100 ms to get through.
                            if (DelayKt.delay(20L, this) == suspended) {
                                return suspended;
                            }
                            queue = this.queueSnapshot = queue;
                            this.target = target;
                            this.iterator = iterator;
                            this.label = 1;
                            Object hasNext = iterator.hasNext(this);
                            if (hasNext == suspended) {
                                // A suspended hasNext leaves the loop to return the marker; the
                                // resumption re-enters with label 1.
                                break;
                            }
                            result = hasNext;
                        }
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                try {
                    return suspended;
                } catch (Exception e) {
                    error = e;
                }
            }
            // Reached only through an exception from any step; after this a check of owner.opQueue
            // finds null.
            owner.opQueue = null;
            // Cancellation gets a short log line; any other exception goes through ErrorLog with
            // its details.
            if (error instanceof CancellationException) {
                Logger logger = Logger.INSTANCE;
                Logger.log(StringDecoder.decode("xtctUl-siRh"), StringDecoder.decode("ccnhsoen lale"));
            } else {
                Logger logger = Logger.INSTANCE;
                String tag = StringDecoder.decode("xtctUl-siRh");
                ErrorLog.logError("ecvitevere nee :", new StringBuilder(), error, logger, tag);
            }
        }
        return Unit.INSTANCE;
    }
}
