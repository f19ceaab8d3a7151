/*
 * Handles a command that reads a target string and an optional extra map from the parameters,
 * wraps them in a CallbackSession for the repository's getBalance, and turns the returned
 * CommandResponse into a four-entry result map. execute can suspend and resume: a frame object
 * holds the pending result and a state of 0 (first entry) or 1 (resumed after getBalance
 * suspended), and invokeSuspend re-enters execute with null params. An empty target, and any
 * exception inside the try, yields a map carrying 20001 and a message instead of a thrown error.
 */
package app.bridge;

import collections.EmptyMap;
import Collections2.MapUtils;

import StringDecoder.StringDecoder;

import app.core4.Logger;
import app.push.LogWriter;
import app.session6.UserRepository;
import app.slide.CallbackSession;
import app.slide.CommandResponse;

import kotlin.Pair;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import config.ConfigStore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Map;

public final class OpenUrlCommand implements BridgeCommand {
    /**
     * Repository whose getBalance does the work for this command.
     */
    public final UserRepository delegate;
    public final String tag = OpenUrlCommand.class.getSimpleName();

    public OpenUrlCommand(UserRepository userRepository) {
        this.delegate = userRepository;
    }

    @Override
    public String name() {
        return StringDecoder.decode("openUrl");
    }

    @Override
    public Object execute(Map<?, ?> params, Continuation<? super Map<?, ?>> continuation) {
        // Resumption frame of this suspending call
        final class OpenUrlContinuation extends ContinuationImpl {
            Object result;
            int state;

            public OpenUrlContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object o) {
                this.result = o;
                // Setting the high bit marks the frame as resuming, so the re-entry reuses it
                // instead of wrapping it again; params are null on that call, which is why
                // everything reading them runs only in state 0.
                this.state |= Integer.MIN_VALUE;
                return OpenUrlCommand.this.execute(null, this);
            }
        }

        OpenUrlContinuation frame;
        if ((Object) continuation instanceof OpenUrlContinuation) {
            frame = (OpenUrlContinuation) (Object) continuation;
            // Only a frame flagged by invokeSuspend is reused, with the flag cleared; an unflagged
            // OpenUrlContinuation belongs to another call and gets wrapped in a new frame.
            if ((frame.state & Integer.MIN_VALUE) != 0) {
                frame.state -= Integer.MIN_VALUE;
            } else {
                frame = new OpenUrlContinuation(continuation);
            }
        } else {
            frame = new OpenUrlContinuation(continuation);
        }
        Object result = frame.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = frame.state;
        // Only states 0 and 1 exist; any other value means the frame was driven out of order.
        if (state != 0 && state != 1) {
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        if (state == 0) {
            // This sits outside the try, so a failed result on first entry propagates as an
            // exception rather than becoming an error map.
            ResultKt.throwOnFailure(result);
            Logger.DEFAULT.d(this.tag, LogWriter.appendMap("bf987", params));
        }
        try {
            if (state == 1) {
                // On resume a failed getBalance result throws here and is caught below, giving the
                // 20001 map with the exception message.
                ResultKt.throwOnFailure(result);
            } else {
                Object targetValue = params != null ? params.get(StringDecoder.decode("ulr")) : null;
                String target = (String) targetValue;
                // A missing target becomes empty and is rejected below; a non-string value fails
                // the cast and ends in the catch instead.
                if (target == null) {
                    target = StringDecoder.decode("");
                }
                Map map = (Map) (params != null ? params.get(StringDecoder.decode("etx")) : null);
                // An empty target returns the 20001 map at once, without calling the repository.
                if (target.length() == 0) {
                    return MapUtils.mapOf(new Pair[]{new Pair<>(StringDecoder.decode("coed"), new Integer(20001)), new Pair<>(StringDecoder.decode("tpieatmms"), new Long(System.currentTimeMillis())), new Pair<>(StringDecoder.decode("mgs"), ConfigStore.invalidParamMessage(StringDecoder.decode("ulr"))), new Pair<>(StringDecoder.decode("daat"), EmptyMap.INSTANCE)});
                }
                // The state must be set before the call, so a later resumption takes the state-1
                // branch.
                frame.state = 1;
                result = this.delegate.getBalance(new CallbackSession(target, map));
                // If getBalance suspended, the marker is returned; the frame is later resumed
                // through invokeSuspend with the CommandResponse.
                if (result == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            // Reached when getBalance completed without suspending or on resumption; for example,
            // status 404 passes through unchanged while 200 becomes 1.
            CommandResponse commandResponse = (CommandResponse) result;
            // A status of 200 is reported as 1
            return MapUtils.mapOf(new Pair[]{new Pair<>(StringDecoder.decode("coed"), new Integer(commandResponse.status == 200 ? 1 : commandResponse.status)), new Pair<>(StringDecoder.decode("tpieatmms"), new Long(System.currentTimeMillis())), new Pair<>(StringDecoder.decode("mgs"), commandResponse.message), new Pair<>(StringDecoder.decode("daat"), commandResponse.data)});
        } catch (Exception e) {
            // Any exception, including a failed resumed result, becomes a 20001 map whose message
            // is the exception's own message.
            return MapUtils.mapOf(new Pair[]{new Pair<>(StringDecoder.decode("coed"), new Integer(20001)), new Pair<>(StringDecoder.decode("tpieatmms"), new Long(System.currentTimeMillis())), new Pair<>(StringDecoder.decode("mgs"), e.getMessage()), new Pair<>(StringDecoder.decode("daat"), EmptyMap.INSTANCE)});
        }
    }
}
