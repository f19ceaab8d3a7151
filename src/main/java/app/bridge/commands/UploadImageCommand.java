/*
 * Connects a JavaScript bridge command to the shared dispatcher and translates the dispatcher's
 * CommandResponse into a JsResponseBody. call is a hand-built suspend function: the local
 * CommandContinuation keeps the step label and the delivered result, and invokeSuspend re-enters
 * call when a suspended dispatch finishes. The first pass logs and dispatches, the resumed pass
 * only checks the result, and both end by building a success body or a status-bearing one.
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

public final class UploadImageCommand implements BridgeFunction {

    /**
     * The dispatcher passed to the constructor; call hands it the command name, the params and its
     * own continuation.
     */
    private final JsCommandHandler invoke;

    public UploadImageCommand(BridgeCommandDispatcher invoke) {
        super();
        this.invoke = invoke;
    }

    @Override
    public String name() { 
        // Decoded afresh on each call, from the same literal that is handed to invokeCommand.
        return StringDecoder.decode("uaIdmeolgap"); 
    }

    @Override
    public Object call(Map<String, ?> params, Continuation<? super JsResponseBody> continuation) {

        final class CommandContinuation extends ContinuationImpl {

           public CommandContinuation(Continuation continuation) {
               super(continuation);
           }

            /**
             * Per-call state: result is what the runtime hands back on resumption, and label is
             * the step to continue at.
             */
            public Object result;
            public int label;

            @Override
            public final Object invokeSuspend(Object obj) {
                this.result = obj;
                label |= Integer.MIN_VALUE;
                // Re-enters call with null params, which step 1 never reads.
                return UploadImageCommand.this.call(null, this);
            }
        }

        // Reuse the continuation when resumed from invokeSuspend, otherwise start a new one.
        boolean matches = continuation instanceof CommandContinuation;
        Object continuation2;
        CommandContinuation resumed = matches
                ? (CommandContinuation) continuation
                : null;
        // A continuation without the sign bit set belongs to another caller, so it is wrapped
        // instead of reused.
        if (resumed != null && (resumed.label & Integer.MIN_VALUE) != 0) {
            resumed.label -= Integer.MIN_VALUE;
            continuation2 = resumed;
        } else {
            continuation2 = new CommandContinuation(continuation);
        }

        Object sourceResult = ((CommandContinuation) continuation2).result;
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        switch (((CommandContinuation) continuation2).label) {

            case 0:
                // Throws only for a stored Result failure; a first entry has a null result and
                // passes.
                ResultKt.throwOnFailure(sourceResult);

                // Logged before dispatch, so the params are recorded even if invokeCommand later
                // fails.
                MiscUtils.logMap("c859615f", params, LogFacade.instance, "09a25527881");
                ((CommandContinuation) continuation2).label = 1;
                // label was set to 1 just before, so a suspended dispatch resumes in case 1 rather
                // than repeating the log and dispatch.
                sourceResult = invoke.invokeCommand(StringDecoder.decode("uaIdmeolgap"), params, (CommandContinuation) continuation2);
                if (sourceResult == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;

            case 1:
                ResultKt.throwOnFailure(sourceResult);
                break;

            default:
                // call only ever sets label to 0 or 1, so other values are rejected.
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        // Fails with ClassCastException if the dispatcher's value is not a CommandResponse.
        CommandResponse r = (CommandResponse) sourceResult;
        boolean success = r.isSuccess();
        final BaseCommandResponse data = r.data;

        // Success sends just the data, with null as the second argument; failure includes the
        // response's status and message.
        return success
                ? ResponseBodies.success(data, null)
                : ResponseBodies.withStatus(data, r.status, r.message);
    }

    public static final class Companion {

    }

    public static final String NAME = "uploadImage";

    public static final Companion Companion = new Companion();

}
