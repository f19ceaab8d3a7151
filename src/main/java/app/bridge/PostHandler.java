/*
 * Relays one page command to UserRepository.getAccountDetail after checking that one required
 * string field is present. It maps the outcome to a reply with a code, a timestamp, a message and
 * a data value. execute runs as a two-state machine kept in a PostContinuation frame. Label 0 logs
 * the raw map, validates the field and calls the service. Label 1 takes a resumed result. An empty
 * field, or an exception during the call or in reading its result, yields code 20001. The
 * empty-field reply carries ConfigStore's missing-field text. The exception reply carries the
 * exception message.
 */
package app.bridge;

import Collections2.MapUtils;

import StringDecoder.StringDecoder;

import app.core4.Logger;
import app.push.LogWriter;
import app.session6.UserRepository;
import app.slide.CommandResponse;

import config.ConfigStore;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import observer.BackInvokerObserver;

import kotlin.Pair;
import kotlin.ResultKt;

import java.util.Map;

public final class PostHandler implements BridgeCommand {
    public final UserRepository service;
    /**
     * Log tag for execute, taken from the class's simple name.
     */
    public final String tag = PostHandler.class.getSimpleName();

    public PostHandler(UserRepository service) {
        this.service = service;
    }

    @Override
    public String name() {
        // Name this command is known by through BridgeCommand, decoded on each call.
        return StringDecoder.decode("seubiIaeFdkmbctd");
    }

    @Override
    public Object execute(Map<?, ?> raw, Continuation<? super Map<?, ?>> continuation) {
        // Suspension frame: on resume the handler is re-entered with the service result.
        final class PostContinuation extends ContinuationImpl {
            /**
             * Resumed value from the service; null until a resume stores it.
             */
            public Object result;
            /**
             * 0 means not yet called, 1 means waiting on the service; the sign bit marks a resume
             * in progress.
             */
            public int label;

            public PostContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Flags the frame so the next execute call treats it as a resume and does not wrap
                // it again.
                label |= Integer.MIN_VALUE;
                return PostHandler.this.execute(null, this);
            }
        }
        PostContinuation frame;
        // Any continuation other than a flagged frame of this type is the caller's completion, so
        // a new frame is built around it.
        if ((Object) continuation instanceof PostContinuation && (((PostContinuation) (Object) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (PostContinuation) (Object) continuation;
            // Clears the resume flag, leaving label at 1 for the branch below.
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new PostContinuation(continuation);
        }
        Object result = frame.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Exception error;
        attempt: {
            if (frame.label == 0) {
                // On a fresh frame the stored result is null, so this passes; being outside the
                // try, anything thrown here is not turned into a reply.
                ResultKt.throwOnFailure(result);
                Logger.DEFAULT.d(tag, LogWriter.TokenCompleteListener.appendMap("bf987", raw));
                try {
                    Map extra = (Map) (raw != null ? raw.get(StringDecoder.decode("etx")) : null);
                    // A null raw map or absent key gives null, which is replaced below so that the
                    // length check works on a non-null string.
                    String email = (String) (raw != null ? raw.get(StringDecoder.decode("fIkdeabecd")) : null);
                    if (email == null) {
                        email = StringDecoder.decode("");
                    }
                    // An empty value stops the command here with code 20001 and a message naming
                    // the missing key.
                    if (email.length() == 0) {
                        // Returned before label changes or the service runs, so nothing is left
                        // waiting to resume.
                        return MapUtils.mapOf(new Pair[]{new Pair<>(StringDecoder.decode("coed"), Integer.valueOf(20001)), new Pair<>(StringDecoder.decode("tpieatmms"), System.currentTimeMillis()), new Pair<>(StringDecoder.decode("mgs"), ConfigStore.missingFieldMessage(StringDecoder.decode("fIkdeabecd"))), new Pair<>(StringDecoder.decode("daat"), collections.EmptyMap.INSTANCE)});
                    }
                    // Set before the call so that a suspended call re-enters through the label 1
                    // branch.
                    frame.label = 1;
                    // Only the request object built from the value and extra is passed here; the
                    // frame itself is not an argument.
                    result = service.getAccountDetail(new BackInvokerObserver(email, extra));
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
                // Any label besides 0 and 1 is rejected with an IllegalStateException.
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            try {
                // A non-CommandResponse result fails this cast and becomes a 20001 reply; statuses
                // other than 200 are copied through, e.g. 500 stays 500.
                CommandResponse svcResult = (CommandResponse) result;
                // A service status of 200 is reported to the page as 1
                return MapUtils.mapOf(new Pair[]{new Pair<>(StringDecoder.decode("coed"), Integer.valueOf(svcResult.status == 200 ? 1 : svcResult.status)), new Pair<>(StringDecoder.decode("tpieatmms"), System.currentTimeMillis()), new Pair<>(StringDecoder.decode("mgs"), svcResult.message), new Pair<>(StringDecoder.decode("daat"), svcResult.data)});
            } catch (Exception e) {
                error = e;
            }
        }
        // Shared error reply for every caught exception; the message entry is null when the
        // exception has none.
        return MapUtils.mapOf(new Pair[]{new Pair<>(StringDecoder.decode("coed"), Integer.valueOf(20001)), new Pair<>(StringDecoder.decode("tpieatmms"), System.currentTimeMillis()), new Pair<>(StringDecoder.decode("mgs"), error.getMessage()), new Pair<>(StringDecoder.decode("daat"), collections.EmptyMap.INSTANCE)});
    }
}
