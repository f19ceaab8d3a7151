/*
 * Sends a typed request through UserRepository.sendRequest and wraps the returned CommandResponse
 * in the four-entry response map. The type and a nested map come from the call parameters and form
 * a CacheIndex. A missing or empty type is answered at once with 20001 and a ConfigStore message.
 * execute is a resumable state machine keyed by its continuation's label.
 */
package app.bridge;

import kotlin.collections.MapsKt;

import StringDecoder.StringDecoder;

import app.cache.CacheIndex;
import app.core4.Logger;
import app.session6.UserRepository;
import app.slide.CommandResponse;
import config.ConfigStore;

import java.util.Map;

public final class RequestCommand2 implements BridgeCommand {

    public final String tag = RequestCommand2.class.getSimpleName();

    public final UserRepository delegate;

    public RequestCommand2(final UserRepository delegate) {
        this.delegate = delegate;
    }

    @Override
    public final String name() {
        return StringDecoder.decode("udVdiooleap");
    }

    @Override
    public final Object execute(final Map<?, ?> params, final kotlin.coroutines.Continuation<? super Map<?, ?>> continuation) {
        // Holds the state across suspension; resuming calls execute again with this continuation
        final class ExecuteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
            public Object result;
            public int label;

            public ExecuteContinuation(final kotlin.coroutines.Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(final Object result) {
                this.result = result;
                // Setting the sign bit marks this continuation as resuming, which the check at the
                // top of execute detects and clears.
                label |= Integer.MIN_VALUE;
                return RequestCommand2.this.execute(null, this);
            }
        }
        ExecuteContinuation state;
        resume:
        {
            // Only a flagged continuation of this class resumes; any other continuation is wrapped
            // in a new state starting at label 0.
            if (continuation instanceof ExecuteContinuation) {
                state = (ExecuteContinuation) continuation;
                if ((state.label & Integer.MIN_VALUE) != 0) {
                    state.label -= Integer.MIN_VALUE;
                    break resume;
                }
            }
            state = new ExecuteContinuation(continuation);
        }

        Object result = state.result;
        final Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        final int label = state.label;
        if (label != 0 && label != 1) {
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        if (label == 0) {
            kotlin.ResultKt.throwOnFailure(result);
            Logger.DEFAULT.d(tag, "bf987" + params);
        }
        try {
            if (label == 1) {
                // On re-entry the stored result may carry a failure from sendRequest;
                // throwOnFailure rethrows it so the catch block turns it into the 20001 error map.
                kotlin.ResultKt.throwOnFailure(result);
            } else {
                // The casts throw if the values have other types, and because they sit inside the
                // try, that case also ends in the 20001 error map.
                String type = (String) (params != null ? params.get(StringDecoder.decode("tyep")) : null);
                // A missing type is replaced with the decoded fallback, and the length check below
                // then decides whether the request goes out.
                if (type == null) {
                    type = StringDecoder.decode("");
                }
                final Map<?, ?> data = (Map<?, ?>) (params != null ? params.get(StringDecoder.decode("etx")) : null);

                if (type.length() == 0) {
                    return MapsKt.mapOf(
                            new kotlin.Pair<>(StringDecoder.decode("coed"), new Integer(20001)),
                            new kotlin.Pair<>(StringDecoder.decode("tpieatmms"), new Long(System.currentTimeMillis())),
                            new kotlin.Pair<>(StringDecoder.decode("mgs"), ConfigStore.invalidParamMessage(StringDecoder.decode("tyep"))),
                            new kotlin.Pair<>(StringDecoder.decode("daat"), kotlin.collections.MapsKt.emptyMap())
                    );
                }

                // The label moves to 1 before sendRequest receives this state, so a suspended call
                // resumes at the response step rather than rereading params, which are null on
                // re-entry.
                state.label = 1;
                result = this.delegate.sendRequest(new CacheIndex(type, data), state);
                if (result == suspended) {
                    return result;
                }
            }

            CommandResponse it = (CommandResponse) result;
            final int code = it.code;

            // Status 200 becomes 1 and other statuses pass through; for example, 500 stays 500
            // with the response's own message and data.
            return MapsKt.mapOf(
                    new kotlin.Pair<>(StringDecoder.decode("coed"), new Integer(code == 200 ? 1 : code)),
                    new kotlin.Pair<>(StringDecoder.decode("tpieatmms"), new Long(System.currentTimeMillis())),
                    new kotlin.Pair<>(StringDecoder.decode("mgs"), it.message),
                    new kotlin.Pair<>(StringDecoder.decode("daat"), it.data)
            );

        } catch (Exception ex) {

            return MapsKt.mapOf(
                    new kotlin.Pair<>(StringDecoder.decode("coed"), new Integer(20001)),
                    new kotlin.Pair<>(StringDecoder.decode("tpieatmms"), new Long(System.currentTimeMillis())),
                    new kotlin.Pair<>(StringDecoder.decode("mgs"), ex.getMessage()),
                    new kotlin.Pair<>(StringDecoder.decode("daat"), kotlin.collections.MapsKt.emptyMap())
            );
        }
    }

}
