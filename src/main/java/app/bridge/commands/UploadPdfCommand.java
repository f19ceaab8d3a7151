/*
 * Routes one bridge command from JavaScript to the shared dispatcher and shapes its
 * CommandResponse into a JsResponseBody. call is a two-state coroutine whose label and delivered
 * result live in the local CommandContinuation: state 0 logs the params and calls invokeCommand,
 * state 1 is entered through invokeSuspend after a suspended dispatch completes. Both states fall
 * through to the same reply building, which uses the response's success flag to choose the body.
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

public final class UploadPdfCommand implements BridgeFunction {

    /**
     * Held for the object's lifetime and used for every dispatch; it is declared by its
     * JsCommandHandler interface.
     */
    private final JsCommandHandler invoke;

    public UploadPdfCommand(BridgeCommandDispatcher invoke) {
        super();
        this.invoke = invoke;
    }

    /**
     * name() decodes the same literal that call passes to invokeCommand, keeping the two in step.
     */
    @Override
    public String name() { return StringDecoder.decode("uFpoPdlDa"); }

    @Override
    public Object call(Map<String, ?> params, Continuation<? super JsResponseBody> continuation) {

        final class CommandContinuation extends ContinuationImpl {

           public CommandContinuation(Continuation continuation) {
               super(continuation);
           }

            /**
             * result and label outlive a suspension, which the locals of call do not.
             */
            public Object result;
            public int label;

            @Override
            public final Object invokeSuspend(Object obj) {
                this.result = obj;
                // Marking the sign bit lets the entry check tell this re-entry apart from a new
                // call that happens to receive a CommandContinuation.
                label |= Integer.MIN_VALUE;
                return UploadPdfCommand.this.call(null, this);
            }
        }

        // Reuse the continuation when resumed from invokeSuspend, otherwise start a new one.
        boolean stateless = continuation instanceof CommandContinuation;
        Object continuation2;
        CommandContinuation commandContinuation = stateless
                ? (CommandContinuation) continuation
                : null;
        // Example: a resumption arrives with label 0x80000001; the check sees the sign bit,
        // subtraction yields 1, and the existing continuation is reused.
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
                ResultKt.throwOnFailure(sourceResult);
                // Runs only in state 0, so a suspended and resumed call logs its params once.
                MiscUtils.logMap("c859615f", params, LogFacade.instance, "75987");
                ((CommandContinuation) continuation2).label = 1;
                // With label already 1, a suspension here resumes at case 1 with the dispatcher's
                // value in result.
                sourceResult = invoke.invokeCommand(StringDecoder.decode("uFpoPdlDa"), params, (CommandContinuation) continuation2);
                if (sourceResult == coroutine_suspended) {
                    // The marker is passed up unchanged so the bridge caller suspends until the
                    // dispatcher resumes this continuation.
                    return coroutine_suspended;
                }
                break;

            case 1:
                // Rethrows if the runtime resumed with a failure rather than a value.
                ResultKt.throwOnFailure(sourceResult);
                break;

            default:
                throw new IllegalStateException(
                        StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        // Covers both the direct and the resumed path; the cast expects a CommandResponse.
        CommandResponse r = (CommandResponse) sourceResult;

        boolean success = r.isSuccess();

        final BaseCommandResponse data = r.data;

        // A successful response gives a body with only its data; otherwise its status and message
        // go into the body as well.
        return success
                ? ResponseBodies.success(data, null)
                : ResponseBodies.withStatus(data, r.status, r.message);
    }

    public static final class Companion {

    }

    public static final String NAME = "uploadPDF";

    public static final Companion Companion = new Companion();

}
