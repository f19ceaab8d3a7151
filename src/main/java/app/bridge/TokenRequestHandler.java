/*
 * Bridge command that asks a UserRepository for a token and returns it to the page as a result
 * map. execute is written as a suspend state machine. At label 0 it logs params, reads the extra
 * entry, sets label 1 and calls getToken, returning COROUTINE_SUSPENDED if that call suspends. On
 * resumption, invokeSuspend re-enters execute with the same state object, and label 1 checks the
 * resumed result and builds the map. Any exception along the way becomes a map with code 20001 and
 * the exception's message.
 */
package app.bridge;

import StringDecoder.StringDecoder;

import app.session6.UserRepository;
import app.slide.CommandResponse;
import com.prirerex.lib.js_bridge.biz.model.BaseCommandResponse;
import app.core4.Logger;
import app.push.LogWriter;

import java.util.Map;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenRequestHandler implements BridgeCommand {
    public final UserRepository tokenProvider;
    public final String tag;

    public TokenRequestHandler(UserRepository tokenProvider) {
        super();
        this.tokenProvider = tokenProvider;
        this.tag = TokenRequestHandler.class.getSimpleName();
    }

    @Override
    public String name() {
        return StringDecoder.decode("geTektno");
    }

    @Override
    public Object execute(final Map<?, ?> params, Continuation<? super Map<?, ?>> completion) {
        // State of this suspending call; the top bit of label marks a resumption
        final class TokenContinuation extends ContinuationImpl {
            public Object result;
            public int label;

            public TokenContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                return TokenRequestHandler.this.execute(null, this);
            }
        }
        TokenContinuation state;
        resolveState: {
            // A resumption is recognised only when completion is this class and the flag bit is
            // set. Subtracting MIN_VALUE clears that bit, so 0x80000001 becomes label 1. Otherwise
            // a fresh state wraps the caller's continuation and starts at label 0.
            if ((Object) completion instanceof TokenContinuation) {
                state = (TokenContinuation) (Object) completion;
                int flags = state.label;
                if ((flags & 0x80000000) != 0) {
                    state.label = flags - Integer.MIN_VALUE;
                    break resolveState;
                }
            }
            state = new TokenContinuation(completion);
        }
        Object result = state.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = state.label;
        Throwable error;
        failure: {
            if (label != 0) {
                // Only labels 0 and 1 exist; any other value throws.
                if (label != 1) {
                    String message = StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr");
                    throw new IllegalStateException(message);
                }
                try {
                    ResultKt.throwOnFailure(result);
                } catch (Exception e) {
                    error = e;
                    break failure;
                }
            } else {
                // On the first entry, result is the field's initial null, which is not a failure,
                // so this check passes.
                ResultKt.throwOnFailure(result);
                Logger.DEFAULT.d(this.tag, LogWriter.TokenCompleteListener.appendMap("bf987", params));
                Object extra;
                if (params != null) {
                    try {
                        extra = params.get(StringDecoder.decode("etx"));
                    } catch (Exception e) {
                        error = e;
                        break failure;
                    }
                } else {
                    extra = null;
                }
                try {
                    // a value that is not a map is reported as an error
                    Map extraMap = (Map) extra;
                    // Set before calling getToken so that a resumption lands in the label 1
                    // branch.
                    state.label = 1;
                    result = this.tokenProvider.getToken();
                    if (result == suspended) {
                        return suspended;
                    }
                } catch (Exception e) {
                    error = e;
                    break failure;
                }
            }
            try {
                CommandResponse token = (CommandResponse) result;
                int status = token.status;
                BaseCommandResponse data = token.data;
                // A status of 200 is reported as code 1, and any other status passes through
                // unchanged, so 500 stays 500. A null or wrongly typed result throws here and
                // falls into the error map.
                return MapsKt.mapOf(new Pair<>(StringDecoder.decode("coed"), status == 200 ? 1 : status),
                        new Pair<>(StringDecoder.decode("tpieatmms"), System.currentTimeMillis()),
                        new Pair<>(StringDecoder.decode("mgs"), token.message),
                        new Pair<>(StringDecoder.decode("daat"), data));
            } catch (Exception e) {
                error = e;
            }
        }
        String message = error.getMessage();
        // 20001 is the code for every failure; the message is null when the exception carries
        // none.
        return MapsKt.mapOf(new Pair<>(StringDecoder.decode("coed"), 20001),
                new Pair<>(StringDecoder.decode("tpieatmms"), System.currentTimeMillis()),
                new Pair<>(StringDecoder.decode("mgs"), message),
                new Pair<>(StringDecoder.decode("daat"), MapsKt.emptyMap()));
    }
}
