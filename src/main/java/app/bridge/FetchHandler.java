/*
 * Relays one page command to UserRepository.fetchImageConfig and turns the outcome into a reply
 * map with four entries: a code, the current time in milliseconds, a message and a data value.
 * execute is a hand-built suspending state machine. The first call logs the request, wraps the
 * optional extra map in an ImageConfigLoader and calls the service. If the service suspends, the
 * FetchContinuation frame later re-enters execute with the service's result. An exception in the
 * service call or in reading its result becomes a reply with code 20001 and the exception message.
 */
package app.bridge;

import Collections2.MapUtils;

import StringDecoder.StringDecoder;

import app.core4.Logger;
import app.push.LogWriter;
import app.session6.UserRepository;
import app.slide.CommandResponse;
import app.slide.ImageConfigLoader;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Pair;
import kotlin.ResultKt;

import java.util.Map;

public final class FetchHandler implements BridgeCommand {
    public final UserRepository service;
    /**
     * Simple class name, used only as the log tag in execute.
     */
    public final String tag = FetchHandler.class.getSimpleName();

    public FetchHandler(UserRepository service) {
        this.service = service;
    }

    @Override
    public String name() {
        // Command name exposed through BridgeCommand, decoded afresh on every call.
        return StringDecoder.decode("uFpoPdlDa");
    }

    @Override
    public Object execute(Map<?, ?> raw, Continuation<? super Map<?, ?>> continuation) {
        // Suspension frame: on resume the handler is re-entered with the service result.
        final class FetchContinuation extends ContinuationImpl {
            /**
             * Value the service call resumed with; it stays null on a newly created frame.
             */
            public Object result;
            /**
             * State number: 0 before the service call, 1 after it, with the sign bit set only
             * while a resume is passing through invokeSuspend.
             */
            public int label;

            public FetchContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Marking the sign bit lets execute tell this resume apart from a fresh call that
                // merely receives some other continuation.
                label |= Integer.MIN_VALUE;
                return FetchHandler.this.execute(null, this);
            }
        }
        FetchContinuation frame;
        // A frame is reused only if it is this handler's own type and carries the resume bit; any
        // other continuation is wrapped in a new frame starting at label 0.
        if ((Object) continuation instanceof FetchContinuation && (((FetchContinuation) (Object) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (FetchContinuation) (Object) continuation;
            // Subtracting the bit restores the plain state, e.g. 1 | MIN_VALUE minus MIN_VALUE
            // gives 1.
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new FetchContinuation(continuation);
        }
        Object result = frame.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Exception error;
        attempt: {
            if (frame.label == 0) {
                // This check and the log call sit outside the try, so an exception here reaches
                // the caller instead of a code 20001 reply.
                ResultKt.throwOnFailure(result);
                Logger.DEFAULT.d(tag, LogWriter.TokenCompleteListener.appendMap("bf987", raw));
                try {
                    // A null raw map or an absent key yields a null extra, which is handed to
                    // ImageConfigLoader unchanged.
                    Map extra = (Map) (raw != null ? raw.get(StringDecoder.decode("etx")) : null);
                    // The label must be set before the call so that, if the service suspends, the
                    // resume lands in the label 1 branch.
                    frame.label = 1;
                    result = service.fetchImageConfig(new ImageConfigLoader(extra), frame);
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
                // Only labels 0 and 1 exist; any other value after the bit is cleared ends in an
                // IllegalStateException.
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            try {
                // A result that is not a CommandResponse throws ClassCastException here and ends
                // as a 20001 reply; other statuses pass unchanged, e.g. 404 stays 404.
                CommandResponse svcResult = (CommandResponse) result;
                // A service status of 200 is reported to the page as 1
                return MapUtils.mapOf(new Pair[]{new Pair<>(StringDecoder.decode("coed"), Integer.valueOf(svcResult.status == 200 ? 1 : svcResult.status)), new Pair<>(StringDecoder.decode("tpieatmms"), System.currentTimeMillis()), new Pair<>(StringDecoder.decode("mgs"), svcResult.message), new Pair<>(StringDecoder.decode("daat"), svcResult.data)});
            } catch (Exception e) {
                error = e;
            }
        }
        // Reached only through break attempt or the last catch; if the exception has no message,
        // the message entry holds null.
        return MapUtils.mapOf(new Pair[]{new Pair<>(StringDecoder.decode("coed"), Integer.valueOf(20001)), new Pair<>(StringDecoder.decode("tpieatmms"), System.currentTimeMillis()), new Pair<>(StringDecoder.decode("mgs"), error.getMessage()), new Pair<>(StringDecoder.decode("daat"), collections.EmptyMap.INSTANCE)});
    }
}
