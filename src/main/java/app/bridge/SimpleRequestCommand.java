/*
 * Fetches player information through UserRepository.getPlayerInfo and returns its CommandResponse
 * as the four-entry response map. On any exception it returns 20001 with the exception message and
 * an empty map. execute is a resumable state machine whose local continuation keeps the last
 * result and a label. Label 0 logs and starts the call, and label 1 builds the response from the
 * delivered result.
 */
package app.bridge;

import kotlin.collections.MapsKt;

import StringDecoder.StringDecoder;

import app.core4.Logger;
import app.session6.UserRepository;
import app.slide.CommandResponse;

import java.util.Map;

public final class SimpleRequestCommand implements BridgeCommand {

    public final String tag = SimpleRequestCommand.class.getSimpleName();

    public final UserRepository delegate;

    public SimpleRequestCommand(final UserRepository delegate) {
        this.delegate = delegate;
    }

    @Override
    public final String name() {
        return StringDecoder.decode("dctenutecAloe");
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
                // Storing the result and setting the sign bit before calling execute again lets
                // the top of execute recognise a resumption. Params go in as null because the
                // label-1 path never reads them.
                this.result = result;
                label |= Integer.MIN_VALUE;
                return SimpleRequestCommand.this.execute(null, this);
            }
        }
        ExecuteContinuation state;
        resume:
        {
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
        // Any label other than 0 or 1 throws immediately instead of running either branch.
        if (label != 0 && label != 1) {
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        if (label == 0) {
            // On first entry, result still holds the field's initial value. This check and the
            // logging run only at label 0, never on resumption.
            kotlin.ResultKt.throwOnFailure(result);
            Logger.DEFAULT.d(tag, "bf987" + params);
        }
        try {
            if (label == 1) {
                kotlin.ResultKt.throwOnFailure(result);
            } else {
                final Map<?, ?> data = (Map<?, ?>) (params != null ? params.get(StringDecoder.decode("etx")) : null);
                // Setting the label to 1 first means that, if the call returns the suspension
                // marker, the marker goes back to the caller and a later entry resumes at the
                // response step.
                state.label = 1;
                result = this.delegate.getPlayerInfo();
                if (result == suspended) {
                    return result;
                }
            }

            CommandResponse it = (CommandResponse) result;
            final int code = it.code;

            // 200 is rewritten as 1 while every other status is kept, so 401 is returned as 401
            // alongside the response message and data.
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
