/*
 * Forwards one bridge command from JavaScript to a shared dispatcher and turns the dispatcher's
 * CommandResponse into a JsResponseBody. call is a hand-written coroutine state machine: the first
 * entry logs the parameters and calls invokeCommand, and if that call suspends, the local
 * continuation class re-enters call at step 1 with the delivered value. Both paths end in the same
 * place, where the response's success decides which ResponseBodies factory builds the reply.
 */
package app.bridge.commands;

import StringDecoder.StringDecoder;

import bridge.json.ResponseBodies;
import app.bridge4.BridgeFunction;
import com.prirerex.lib.js_bridge.model.JsResponseBody;
import app.bridge2.BridgeCommandDispatcher;
import app.bridge2.JsCommandHandler;
import app.session6.LogFacade;
import app.slide.CommandResponse;
import app.livecall.MiscUtils;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OpenRechargeCommand implements BridgeFunction {

    private final JsCommandHandler invoke;

    public OpenRechargeCommand(BridgeCommandDispatcher invoke) {
        super();
        this.invoke = invoke;
    }

    @Override
    public String name() {
        // Decoded on every call; the same encoded literal is decoded again for invokeCommand
        // below, so the reported name and the dispatched name come from one text.
        return StringDecoder.decode("oaeneRhegcpr");
    }

    @Override
    public Object call(Map<String, ?> params, Continuation<? super JsResponseBody> continuation) {
        final class CommandContinuation extends ContinuationImpl {

            public Object result;

            public int label;

            public CommandContinuation(Continuation continuation) {
                super(continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Setting the sign bit marks this continuation as a resumption; with label 1 the
                // field becomes 0x80000001, and the entry check subtracts MIN_VALUE to get back 1.
                label |= Integer.MIN_VALUE;
                // Passing null params is harmless because the label-1 branch never reads them.
                return OpenRechargeCommand.this.call(null, this);
            }
        }

        // Reuse the continuation when resumed from invokeSuspend, otherwise start a new one.
        CommandContinuation continuation1;
        CommandContinuation resumed = continuation instanceof CommandContinuation
                ? (CommandContinuation) continuation
                : null;
        if (resumed != null && (resumed.label & Integer.MIN_VALUE) != 0) {
            resumed.label -= Integer.MIN_VALUE;
            continuation1 = resumed;
        } else {
            continuation1 = new CommandContinuation(continuation);
        }

        Object result = continuation1.result;
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        switch (continuation1.label) {

            case 0:
                ResultKt.throwOnFailure(result);

                MiscUtils.logMap("2eedc1ba", params, LogFacade.instance, "b4668c4d5e9");
                // Set before dispatching so that a suspended invokeCommand resumes into case 1
                // rather than repeating case 0.
                continuation1.label = 1;
                result = invoke.invokeCommand(StringDecoder.decode("oaeneRhegcpr"), params, continuation1);
                if (result == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;

            case 1:
                ResultKt.throwOnFailure(result);
                break;

            default:
                throw new IllegalStateException(
                        StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        CommandResponse response = (CommandResponse) result;
        // On success only the data goes into the body; otherwise the response's status and message
        // are carried along with it.
        return response.isSuccess()
                ? ResponseBodies.success(response.data, null)
                : ResponseBodies.withStatus(response.data, response.status, response.message);
    }

    public static final class Companion {

    }

    public static final String NAME = "openRecharge";

    public static final Companion Companion = new Companion();

}
