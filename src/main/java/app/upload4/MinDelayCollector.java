/*
 * Sits between a flow of message lists and a downstream collector, turns each list into one Long
 * and forwards it. The work is written as a resumable state machine. In step 0, emit reduces the
 * list and hands the value downstream. If that call suspends, emit returns, and it is entered
 * again later through EmitContinuation in step 1.
 */
package app.upload4;

import java.util.Iterator;
import java.util.List;

import im.message.ChatMessage;
import im.message.MessageSender;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;
import StringDecoder.StringDecoder;

// Maps each message list to the smallest positive reward cooldown of its user senders, or Long.MAX_VALUE if there is none.
public final class MinDelayCollector<T> implements FlowCollector {
    public final FlowCollector downstream;
    public final ChatListViewModel viewModel;

    public MinDelayCollector(FlowCollector downstream, ChatListViewModel viewModel) {
        this.downstream = downstream;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Reuses the caller's continuation only when it is this collector's own and carries the
        // resume flag in the sign bit. Clearing that bit leaves the step number, so a resumed call
        // lands in case 1.
        EmitContinuation emitContinuation = null;
        if (continuation instanceof EmitContinuation) {
            emitContinuation = (EmitContinuation) continuation;
            int i = emitContinuation.label;
            if ((i & Integer.MIN_VALUE) != 0) {
                emitContinuation.label = i - Integer.MIN_VALUE;
            } else {
                emitContinuation = null;
            }
        }
        if (emitContinuation == null) {
            emitContinuation = new EmitContinuation(this, continuation);
        }
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (emitContinuation.label) {
            case 0:
                ResultKt.throwOnFailure(emitContinuation.result);
                // Cooldowns that are null, zero or negative, or that come from non-user senders,
                // count as Long.MAX_VALUE, so they never win the minimum. Example: cooldowns 30,
                // null, 0 and 10 map to 30, MAX, MAX and 10, and the result is 10.
                List list = (List) obj;
                Iterator it = list.iterator();
                Long minDelay = null;
                if (it.hasNext()) {
                    MessageSender sender = ((ChatMessage) it.next()).sender;
                    MessageSender.UserSender userSender = sender instanceof MessageSender.UserSender ? (MessageSender.UserSender) sender : null;
                    Long cooldown = userSender != null ? userSender.intimacyRewardCd : null;
                    minDelay = cooldown != null && cooldown.longValue() > 0L ? cooldown.longValue() : Long.MAX_VALUE;
                    while (it.hasNext()) {
                        MessageSender sender2 = ((ChatMessage) it.next()).sender;
                        MessageSender.UserSender userSender2 = sender2 instanceof MessageSender.UserSender ? (MessageSender.UserSender) sender2 : null;
                        Long cooldown2 = userSender2 != null ? userSender2.intimacyRewardCd : null;
                        Long delay = cooldown2 != null && cooldown2.longValue() > 0L ? cooldown2.longValue() : Long.MAX_VALUE;
                        if (((Comparable) minDelay).compareTo(delay) > 0) {
                            minDelay = delay;
                        }
                    }
                }
                // An empty list leaves minDelay null, so the downstream still receives
                // Long.MAX_VALUE.
                Long minDelayValue = Long.valueOf(minDelay != null ? minDelay.longValue() : Long.MAX_VALUE);
                // The step is set before emitting, so a suspended downstream resumes this method
                // at case 1 instead of running the reduction again.
                emitContinuation.label = 1;
                if (this.downstream.emit(minDelayValue, emitContinuation) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resume obj is null. This branch only checks the downstream result and
                // rethrows its failure.
                ResultKt.throwOnFailure(emitContinuation.result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        return Unit.INSTANCE;
    }

    /**
     * Continuation that keeps emit's step number and resume result between suspensions.
     */
    public static final class EmitContinuation extends ContinuationImpl {
        public final MinDelayCollector<?> collector;
        public Object result;
        public int label;

        public EmitContinuation(MinDelayCollector<?> collector, Continuation continuation) {
            super(continuation);
            this.collector = collector;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Setting the sign bit tells emit that this is a resumption of this same frame and not
            // a fresh call.
            this.label |= Integer.MIN_VALUE;
            return this.collector.emit(null, this);
        }
    }
}
