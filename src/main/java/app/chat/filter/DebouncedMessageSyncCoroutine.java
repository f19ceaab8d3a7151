/*
 * Persists incoming chat messages in batches. Every message published on MessageCache.messageFlow
 * is put into the shared MessageCache.pendingMessages queue on the IO dispatcher. Once the flow
 * has been quiet for 500 ms, MessageQueueCollector drains that queue and hands the whole batch to
 * NimMessageDao.insertMessages. The queue is the state shared between the enqueue step and the
 * collector, and QueueDrainContinuation carries drainQueue's batch and resume point across the DAO
 * call.
 */
package app.chat.filter;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.lib_commons.model.NimMessageInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

import app.dao.NimMessageDao;

import app.core4.Logger;

public final class DebouncedMessageSyncCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point of invokeSuspend: 0 before collecting and 1 after collect has resumed; any
     * other value is rejected.
     */
    public int label;

    public DebouncedMessageSyncCoroutine(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        // A fresh instance starting at label 0 is returned, so each launch runs its own state
        // machine; the scope argument is not kept.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new DebouncedMessageSyncCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DebouncedMessageSyncCoroutine) (Object) this.create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                // 每条消息先入队，消息流静默 500ms 后再批量处理
                Flow flow = FlowKt.debounce(
                        FlowKt.flowOn(
                                FlowKt.onEach(
                                        (MutableSharedFlow) MessageCache.messageFlow.getValue(),
                                        new EnqueueMessageCoroutine(2, null)
                                ),
                                Dispatchers.getIO()
                        ),
                        500L
                );
                // onEach sits before debounce because debounce drops every value that is followed
                // by another within 500 ms. Enqueuing first keeps those messages, and the
                // collector then drains them all. flowOn(IO) moves the subscription and the
                // enqueue step to the IO dispatcher, while debounce and collection stay in this
                // coroutine's context.
                MessageQueueCollector collector = MessageQueueCollector.INSTANCE;
                // Set before collect so that, if collect suspends, the next invokeSuspend call
                // resumes in case 1.
                this.label = 1;
                // Collecting a shared flow does not complete normally, so this call keeps the
                // coroutine alive until its scope is cancelled; meanwhile the suspended marker
                // hands control back to the caller.
                if (flow.collect(collector, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                // Reached only when collect resumes; a cancellation or other failure is rethrown
                // here.
                ResultKt.throwOnFailure($result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        return Unit.INSTANCE;
    }

    /**
     * Per-message step of onEach. create stores the incoming NimMessageInfo in message, and
     * invokeSuspend puts it into the shared queue without suspending.
     */
    public static final class EnqueueMessageCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

        public Object message;

        public EnqueueMessageCoroutine(int arity, kotlin.coroutines.Continuation completion) {
            super(arity, completion);
        }

        @Override
        public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
            EnqueueMessageCoroutine coroutine = new EnqueueMessageCoroutine(2, completion);
            coroutine.message = value;
            return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) coroutine;
        }

        @Override
        public final Object invoke(Object value, Object completion) {
            return ((EnqueueMessageCoroutine) (Object) this.create((NimMessageInfo) value, (kotlin.coroutines.Continuation) completion))
                    .invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            try {
                Object coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                NimMessageInfo nimMessageInfo = (NimMessageInfo) this.message;
                // put waits for space if the queue is bounded and full; nothing is written to the
                // DAO here, so the message is only buffered until the collector drains it.
                MessageCache.pendingMessages.put(nimMessageInfo);
                return Unit.INSTANCE;
            } catch (Throwable thrown) {
                // rethrow lets any Throwable, checked or not, leave unchanged from a method that
                // declares none.
                throw rethrow(thrown);
            }
        }

        // 不声明受检异常而直接重新抛出
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Terminal collector of the debounced flow. The emitted value is ignored and each emission
     * triggers one drain of the shared queue, so a single emit can write many messages.
     */
    public static final class MessageQueueCollector<T> implements FlowCollector {

        /**
         * A single shared instance with no per-call fields; per-call state lives in
         * QueueDrainContinuation.
         */
        public static final MessageQueueCollector INSTANCE = new MessageQueueCollector<>();

        @Override
        public final Object emit(Object value, kotlin.coroutines.Continuation completion) {
            return drainQueue(completion);
        }

        // 取出队列中的全部消息并批量写入
        public final Object drainQueue(kotlin.coroutines.Continuation completion) {
            QueueDrainContinuation queueDrainContinuation;
            resume: {
                // A QueueDrainContinuation with its sign bit set is one resuming this method after
                // insertMessages, so the bit is cleared and its saved state is reused. Any other
                // continuation, including the caller's, is wrapped in a new
                // QueueDrainContinuation.
                if (completion instanceof QueueDrainContinuation) {
                    queueDrainContinuation = (QueueDrainContinuation) completion;
                    int flags = queueDrainContinuation.label;
                    if ((flags & Integer.MIN_VALUE) != 0) {
                        queueDrainContinuation.label = flags - Integer.MIN_VALUE;
                        break resume;
                    }
                }
                queueDrainContinuation = new QueueDrainContinuation((MessageQueueCollector<Object>) this, completion);
            }
            Object result = queueDrainContinuation.result;
            Object coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

            int state = queueDrainContinuation.label;
            List messages;
            // State 1 means insertMessages has finished, so the batch saved in list is restored
            // only to log its size.
            if (state != 0) {
                if (state != 1) {
                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }
                messages = queueDrainContinuation.list;
                ResultKt.throwOnFailure(result);
            } else {
                ResultKt.throwOnFailure(result);
                ArrayList list = new ArrayList<>();
                LinkedBlockingQueue pendingMessages = MessageCache.pendingMessages;
                // drainTo moves the messages currently queued into list in FIFO order; messages
                // put after this point wait for the next emission.
                pendingMessages.drainTo(list);
                // This is the number left in the queue after the drain, not the batch size; it is
                // normally 0 unless messages arrived during the drain.
                int queueSize = pendingMessages.size();
                StringBuilder msg = new StringBuilder();
                msg.append(StringDecoder.decode("bts:oLklic"));
                msg.append(queueSize);
                Logger.log(StringDecoder.decode("IyntorixP"), msg.toString());
                // An emission that finds the queue empty, for example because an earlier drain
                // already took its messages, returns without calling the DAO.
                if (list.isEmpty()) {
                    return Unit.INSTANCE;
                }

                NimMessageDao messageDao = (NimMessageDao) MessageCache.messageDao.getValue();
                // list and label are stored before the call so that, if insertMessages suspends,
                // the resumed invocation has the batch and goes straight to logging.
                queueDrainContinuation.list = list;
                queueDrainContinuation.label = 1;
                if (messageDao.insertMessages(list, queueDrainContinuation) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                messages = list;
            }
            // The logged count is the batch size passed to insertMessages; for example, 3 messages
            // arriving within 500 ms of each other give one insert of 3.
            int insertedCount = messages.size();
            StringBuilder msg2 = new StringBuilder();
            msg2.append(StringDecoder.decode("nrsne  mtii"));
            msg2.append(insertedCount);
            Logger.log(StringDecoder.decode("IyntorixP"), msg2.toString());

            return Unit.INSTANCE;
        }
    }
}
