/*
 * Passes a JavaScript bridge request through to the shared command dispatcher and converts its
 * CommandResponse into the JsResponseBody the bridge returns. call is written as a resumable state
 * machine, with the local CommandContinuation storing the step label and the delivered result
 * between entries. A first entry logs and dispatches; a resumed entry only checks the delivered
 * result; both then build the reply from the response's success flag, data, status and message.
 */
package app.bridge.commands;

import StringDecoder.StringDecoder;

import bridge.json.ResponseBodies;
import app.bridge4.BridgeFunction;
import com.prirerex.lib.js_bridge.biz.model.BaseCommandResponse;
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

public final class ShareCommand implements BridgeFunction {

    private final JsCommandHandler invoke;

    public ShareCommand(BridgeCommandDispatcher invoke) {
        super();
        this.invoke = invoke;
    }

    /**
     * Returns the decoded command name; the identical literal is decoded again for invokeCommand,
     * so registration and dispatch use the same text.
     */
    @Override
    public String name() { return StringDecoder.decode("sraeh"); }

    @Override
    public Object call(Map<String, ?> params, Continuation<? super JsResponseBody> continuation) {

        final class CommandContinuation extends ContinuationImpl {

           public CommandContinuation(Continuation continuation) {
               super(continuation);
           }

            public Object result;
            public int label;

            @Override
            public final Object invokeSuspend(Object obj) {
                this.result = obj;
                // The sign bit flags a re-entry from the runtime; call clears it again before
                // switching on label.
                label |= Integer.MIN_VALUE;
                // params is null here, which works because step 1 never touches the map.
                return ShareCommand.this.call(null, this);
            }
        }

        // Reuse the continuation when resumed from invokeSuspend, otherwise start a new one.
        boolean matches = continuation instanceof CommandContinuation;
        Object continuation2;
        CommandContinuation commandContinuation = matches
                ? (CommandContinuation) continuation
                : null;
        if (commandContinuation != null && (commandContinuation.label & Integer.MIN_VALUE) != 0) {
            commandContinuation.label -= Integer.MIN_VALUE;
            continuation2 = commandContinuation;
        } else {
            continuation2 = new CommandContinuation(continuation);
        }

        Object sourceResult = ((CommandContinuation) continuation2).result;
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        switch (((CommandContinuation) continuation2).label) {
            case 0:
                // Throws only if the stored result is a Result failure; on a first entry it is
                // still null and passes.
                ResultKt.throwOnFailure(sourceResult);
                MiscUtils.logMap("a5266dea4a", params, LogFacade.instance, "a1f63e16123");
                ((CommandContinuation) continuation2).label = 1;
                sourceResult = invoke.invokeCommand(StringDecoder.decode("sraeh"), params, (CommandContinuation) continuation2);
                if (sourceResult == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;

            case 1:
                // A failure delivered by the dispatcher on resumption is rethrown here instead of
                // reaching the cast below.
                ResultKt.throwOnFailure(sourceResult);
                break;

            default:
                // call only ever sets label to 0 or 1, so any other value is rejected.
                throw new IllegalStateException(
                        StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        CommandResponse r = (CommandResponse) sourceResult;

        boolean success = r.isSuccess();

        final BaseCommandResponse data = r.data;

        // Success replies carry just the data with a null second argument; failures also pass the
        // status and message from the response.
        return success
                ? ResponseBodies.success(data, null)
                : ResponseBodies.withStatus(data, r.status, r.message);
    }

    public static final class Companion {

    }

    public static final String NAME = "share";

    public static final Companion Companion = new Companion();
}
