/*
 * Bridges one JavaScript command to the shared dispatcher and reports the outcome as a
 * JsResponseBody built from the dispatcher's CommandResponse. call runs as a coroutine with two
 * steps kept in the local continuation: step 0 logs the incoming params and invokes the
 * dispatcher, and step 1 picks up the value after a suspended dispatch resumes through
 * invokeSuspend. The final response decides between a plain success body and one that carries a
 * status and message.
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

public final class SubmitFeedbackIdCommand implements BridgeFunction {

    /**
     * Receives every call; this class only logs, forwards, and reshapes the dispatcher's answer.
     */
    private final JsCommandHandler invoke;

    public SubmitFeedbackIdCommand(BridgeCommandDispatcher invoke) {
        super();
        this.invoke = invoke;
    }

    @Override
    public String name() { return StringDecoder.decode("seubiIaeFdkmbctd"); }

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
                // Stored so that the re-entered call can read the value from the continuation
                // rather than from a lost local.
                this.result = obj;
                label |= Integer.MIN_VALUE;
                return SubmitFeedbackIdCommand.this.call(null, this);
            }
        }

        // Reuse the continuation when resumed from invokeSuspend, otherwise start a new one.
        boolean matches = continuation instanceof CommandContinuation;
        Object continuation2;
        CommandContinuation commandContinuation = matches
                ? (CommandContinuation) continuation
                : null;
        if (commandContinuation != null && (commandContinuation.label & Integer.MIN_VALUE) != 0) {
            // Clearing the flag restores the real step: 0x80000001 minus MIN_VALUE leaves label 1,
            // so the switch goes to case 1.
            commandContinuation.label -= Integer.MIN_VALUE;
            continuation2 = commandContinuation;
        } else {
            continuation2 = new CommandContinuation(continuation);
        }

        Object sourceResult = ((CommandContinuation) continuation2).result;
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        switch (((CommandContinuation) continuation2).label) {
            case 0:
                ResultKt.throwOnFailure(sourceResult);
                // Logs the incoming params through LogFacade before dispatch; resumption enters
                // case 1 and skips this, so each call logs once.
                MiscUtils.logMap("8e4413", params, LogFacade.instance, "811f7");
                ((CommandContinuation) continuation2).label = 1;
                // label is already 1 when invokeCommand runs, so if the dispatcher suspends, the
                // runtime re-enters call at case 1 with its result.
                sourceResult = invoke.invokeCommand(StringDecoder.decode("seubiIaeFdkmbctd"), params, (CommandContinuation) continuation2);
                if (sourceResult == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;

            case 1:
                ResultKt.throwOnFailure(sourceResult);
                break;

            // Any label outside 0 and 1 means the state machine was entered wrongly.
            default:
                throw new IllegalStateException(
                        StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        // The cast expects the dispatcher to have produced a CommandResponse, whether it returned
        // directly or after resuming.
        CommandResponse r = (CommandResponse) sourceResult;

        boolean success = r.isSuccess();

        final BaseCommandResponse data = r.data;

        // isSuccess picks the factory: success wraps only the data, anything else adds the status
        // and message.
        return success
                ? ResponseBodies.success(data, null)
                : ResponseBodies.withStatus(data, r.status, r.message);
    }

    public static final class Companion {

    }

    public static final String NAME = "submitFeedbackId";

    public static final Companion Companion = new Companion();
}
