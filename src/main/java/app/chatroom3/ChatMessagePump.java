/*
 * Drains ChatRoomManager.messageQueue on a coroutine, passing each polled ChatRoomMessage to
 * ChatRoomManager.listener and pacing delivery with delay calls. invokeSuspend is a resumable
 * state machine: label records which delay it is suspended in, and the counters are copied into
 * fields before each suspension and read back on resume. The queue and the listener are static
 * ChatRoomManager members that are read again on every pass, so producers can keep adding messages
 * while the loop runs. create builds a fresh instance for each launch, and invoke runs that
 * instance from the start.
 */
package app.chatroom3;

import app.chat.attachment.GiftMsgAttachment;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import logging.ErrorLogger;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import kotlinx.coroutines.DelayKt;
import unnamed.StringUtils;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class ChatMessagePump extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * sentCount, idleRounds, windowStart and elapsed carry the loop's locals across a suspension;
     * each is stored just before a delay and read back at the matching resume label.
     */
    public int sentCount;
    public int idleRounds;
    public long windowStart;
    public long elapsed;
    /**
     * label selects the resume point: 0 is the first run, 1 follows the gift pause, 2 follows the
     * rate pause and 3 follows an idle pause.
     */
    public int label;

    public ChatMessagePump() {
        super(0);
        throw null;
    }

    public ChatMessagePump(int i, Continuation continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // The scope argument is ignored; each call yields a new pump with label 0, so a relaunched
        // coroutine starts with fresh counters.
        return (Continuation) new ChatMessagePump(2, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke never runs the receiver itself; it runs a newly created pump with Unit as the
        // initial result.
        return ((ChatMessagePump) (kotlin.coroutines.Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Hands queued chat room messages to the listener one by one. Pauses after gift
     * messages and after five messages within 100 ms, and stops once the queue has
     * stayed empty for more than three rounds.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        int idleRounds;
        int sentCount;
        long windowStart;
        resumed: {
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        if (label != 3) {
                            // A label outside 0 to 3 means the state machine was resumed in an
                            // invalid state, so it fails with IllegalStateException.
                            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                        }
                        windowStart = this.windowStart;
                        idleRounds = this.idleRounds;
                        sentCount = this.sentCount;
                        ResultKt.throwOnFailure(obj);
                        break resumed;
                    }
                    // Resuming from the rate pause writes the count and elapsed log here, because
                    // the suspension skipped the log that the non-gift path writes after its
                    // pacing check.
                    long elapsed = this.elapsed;
                    windowStart = this.windowStart;
                    idleRounds = this.idleRounds;
                    sentCount = this.sentCount;
                    ResultKt.throwOnFailure(obj);
                    ErrorLogger logger = ErrorLogger.INSTANCE;
                    String tag = StringDecoder.decode("xRgaatrmChnae-oosMh");
                    StringBuilder builder = new StringBuilder();
                    StringUtils.appendLabeled("du alyo=tcen", builder, sentCount, ",t=s");
                    logger.d(tag, builder.append(elapsed).toString());
                } else {
                    windowStart = this.windowStart;
                    idleRounds = this.idleRounds;
                    sentCount = this.sentCount;
                    ResultKt.throwOnFailure(obj);
                }
                // After a gift or rate pause, an empty queue counts as an idle round and starts
                // another 100 ms wait before the loop's exit test runs.
                if (ChatRoomManager.messageQueue.isEmpty()) {
                    idleRounds++;
                    this.sentCount = sentCount;
                    this.idleRounds = idleRounds;
                    this.windowStart = windowStart;
                    this.label = 3;
                    if (DelayKt.delay(100L, this) == suspended) {
                        return suspended;
                    }
                }
            } else {
                ResultKt.throwOnFailure(obj);
                // On the first run the rate window starts now, with no messages counted and no
                // idle rounds.
                windowStart = System.currentTimeMillis();
                idleRounds = 0;
                sentCount = 0;
            }
        }
        while (true) {
            // Exit needs more than three idle rounds and a queue that is still empty, so a message
            // that arrives during the last wait keeps the pump running. With 100 ms waits this
            // means at least four empty waits, about 400 ms.
            if (idleRounds > 3 && ChatRoomManager.messageQueue.isEmpty()) {
                return Unit.INSTANCE;
            }
            ErrorLogger logger = ErrorLogger.INSTANCE;
            String tag = StringDecoder.decode("xRgaatrmChnae-oosMh");
            StringBuilder builder = new StringBuilder();
            StringUtils.appendLabeled("r maTtik=cc nsesehuk", builder, idleRounds, ",ies=z");
            ConcurrentLinkedQueue<ChatRoomMessage> queue = ChatRoomManager.messageQueue;
            logger.d(tag, builder.append(queue.size()).toString());
            if (!queue.isEmpty()) {
                // The message is removed from the queue even when no listener is set, so in that
                // case it is dropped.
                ChatRoomMessage message = queue.poll();
                ChatRoomListener listener = ChatRoomManager.listener;
                if (listener != null) {
                    // Mask 51 sets bits 1, 2, 16 and 32, so the code becomes -1 and the throwable,
                    // kick-out event and enter result become null. Bits 4 and 8 are clear, so the
                    // message and the 0 passed here are kept.
                    ChatRoomListener.ChatRoomListenerDefaults.callWithDefaults(listener, 0, null, message, 0, null, null, 51);
                }
                logger.d(StringDecoder.decode("xRgaatrmChnae-oosMh"), StringDecoder.decode("rsmgseme u"));
                // A gift message resets the idle rounds and pauses 500 ms without counting toward
                // the rate window.
                if ((message != null ? message.getAttachment() : null) instanceof GiftMsgAttachment) {
                    this.sentCount = sentCount;
                    this.idleRounds = 0;
                    this.windowStart = windowStart;
                    this.label = 1;
                    if (DelayKt.delay(500L, this) == suspended) {
                        return suspended;
                    }
                    idleRounds = 0;
                } else {
                    // Example: five non-gift messages 40 ms after windowStart give sentCount 5 and
                    // elapsed 40, which triggers the 100 ms pause. The sixth message then sees
                    // elapsed over 100, so the window restarts at the current time with sentCount
                    // 0.
                    long elapsed = System.currentTimeMillis() - windowStart;
                    sentCount++;
                    if (sentCount >= 5) {
                        if (elapsed <= 100L) {
                            this.sentCount = sentCount;
                            this.idleRounds = 0;
                            this.windowStart = windowStart;
                            this.elapsed = elapsed;
                            this.label = 2;
                            if (DelayKt.delay(100L, this) == suspended) {
                                return suspended;
                            }
                            idleRounds = 0;
                        } else {
                            windowStart = System.currentTimeMillis();
                            idleRounds = 0;
                            sentCount = 0;
                        }
                    } else {
                        idleRounds = 0;
                    }
                    ErrorLogger logger2 = ErrorLogger.INSTANCE;
                    String tag2 = StringDecoder.decode("xRgaatrmChnae-oosMh");
                    StringBuilder builder2 = new StringBuilder();
                    StringUtils.appendLabeled("du alyo=tcen", builder2, sentCount, ",t=s");
                    logger2.d(tag2, builder2.append(elapsed).toString());
                }
            }
            // An empty queue after this pass adds an idle round and waits 100 ms; a non-empty
            // queue loops again at once without waiting.
            if (ChatRoomManager.messageQueue.isEmpty()) {
                idleRounds++;
                this.sentCount = sentCount;
                this.idleRounds = idleRounds;
                this.windowStart = windowStart;
                this.label = 3;
                if (DelayKt.delay(100L, this) == suspended) {
                    break;
                }
            }
        }
        // Reached only through the break above, when delay actually suspended.
        return suspended;
    }
}
