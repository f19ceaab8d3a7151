/*
 * Relays one page command to UserRepository.verifyPurchase after checking one required string
 * field. It turns the outcome into a reply with a code, a timestamp, a message and a data value.
 * execute is a two-state machine kept in a TypedRequestContinuation frame. The first pass logs the
 * raw map, reads the field and the optional extra map, and calls the service with the frame. If
 * the service suspends, the frame re-enters execute with its result later. An empty field, a
 * failed call, or a result that cannot be read yields code 20001.
 */
package app.bridge;

import Collections2.MapUtils;

import StringDecoder.StringDecoder;

import app.core4.Logger;
import app.push.LogWriter;
import app.session6.UserRepository;
import app.slide.CommandResponse;

import com.android.billingclient.api.an0;

import config.ConfigStore;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Pair;
import kotlin.ResultKt;

import java.util.Map;

public final class TypedRequestHandler implements BridgeCommand {
    public final UserRepository service;
    /**
     * Logger tag, the class's simple name.
     */
    public final String tag = TypedRequestHandler.class.getSimpleName();

    public TypedRequestHandler(UserRepository service) {
        this.service = service;
    }

    @Override
    public String name() {
        // BridgeCommand name for this handler, decoded on every call.
        return StringDecoder.decode("uaIdmeolgap");
    }

    @Override
    public Object execute(Map<?, ?> raw, Continuation<? super Map<?, ?>> continuation) {
        // Suspension frame: on resume the handler is re-entered with the service result.
        final class TypedRequestContinuation extends ContinuationImpl {
            /**
             * Holds the resumed service value; null until invokeSuspend stores one.
             */
            public Object result;
            /**
             * 0 on entry, 1 while the service call is outstanding; the sign bit is set only during
             * a resume.
             */
            public int label;

            public TypedRequestContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Lets the next execute call detect a resume instead of wrapping this frame in
                // another one.
                label |= Integer.MIN_VALUE;
                return TypedRequestHandler.this.execute(null, this);
            }
        }
        TypedRequestContinuation frame;
        // A continuation is treated as a resume only when it is this handler's own frame with the
        // bit set; otherwise a fresh frame wraps it.
        if ((Object) continuation instanceof TypedRequestContinuation && (((TypedRequestContinuation) (Object) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (TypedRequestContinuation) (Object) continuation;
            // Removes the bit so the switch below sees label 1.
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new TypedRequestContinuation(continuation);
        }
        Object result = frame.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Exception error;
        attempt: {
            if (frame.label == 0) {
                // The result is null on a fresh frame, so nothing is thrown; this and the log call
                // run outside the try.
                ResultKt.throwOnFailure(result);
                Logger.DEFAULT.d(tag, LogWriter.TokenCompleteListener.appendMap("bf987", raw));
                try {
                    // Read before extra; a null raw map or absent key leaves null, replaced just
                    // below.
                    String kindField = (String) (raw != null ? raw.get(StringDecoder.decode("tyep")) : null);
                    if (kindField == null) {
                        kindField = StringDecoder.decode("");
                    }
                    Map extra = (Map) (raw != null ? raw.get(StringDecoder.decode("etx")) : null);
                    // Checked after extra is read, so a missing extra alone never blocks the call;
                    // only an empty field returns 20001.
                    if (kindField.length() == 0) {
                        return MapUtils.mapOf(new Pair[]{new Pair<>(StringDecoder.decode("coed"), Integer.valueOf(20001)), new Pair<>(StringDecoder.decode("tpieatmms"), System.currentTimeMillis()), new Pair<>(StringDecoder.decode("mgs"), ConfigStore.missingFieldMessage(StringDecoder.decode("tyep"))), new Pair<>(StringDecoder.decode("daat"), collections.EmptyMap.INSTANCE)});
                    }
                    // Set first so a suspended call comes back into the label 1 branch.
                    frame.label = 1;
                    // The frame is passed here, so the service can suspend and resume this handler
                    // through it.
                    result = service.verifyPurchase(new an0(kindField, extra), frame);
                    if (result == suspended) {
                        return suspended;
                    }
                } catch (Exception e) {
                    error = e;
                    break attempt;
                }
            } else if (frame.label == 1) {
                try {
                    ResultKt.throwOnFailure(result);
                } catch (Exception e) {
                    error = e;
                    break attempt;
                }
            } else {
                // Labels other than 0 and 1 are rejected with an IllegalStateException.
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            try {
                // A result of another type fails the cast and ends as a 20001 reply; non-200
                // statuses are copied, e.g. 402 stays 402.
                CommandResponse svcResult = (CommandResponse) result;
                // A service status of 200 is reported to the page as 1
                return MapUtils.mapOf(new Pair[]{new Pair<>(StringDecoder.decode("coed"), Integer.valueOf(svcResult.status == 200 ? 1 : svcResult.status)), new Pair<>(StringDecoder.decode("tpieatmms"), System.currentTimeMillis()), new Pair<>(StringDecoder.decode("mgs"), svcResult.message), new Pair<>(StringDecoder.decode("daat"), svcResult.data)});
            } catch (Exception e) {
                error = e;
            }
        }
        // Reply for every caught exception; the message entry is null if the exception has no
        // message.
        return MapUtils.mapOf(new Pair[]{new Pair<>(StringDecoder.decode("coed"), Integer.valueOf(20001)), new Pair<>(StringDecoder.decode("tpieatmms"), System.currentTimeMillis()), new Pair<>(StringDecoder.decode("mgs"), error.getMessage()), new Pair<>(StringDecoder.decode("daat"), collections.EmptyMap.INSTANCE)});
    }
}
