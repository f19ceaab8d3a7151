/*
 * Handles one JavaScript bridge command by forwarding its params to the shared dispatcher and
 * converting the CommandResponse it yields into a JsResponseBody. call is structured as a
 * coroutine: the local continuation class keeps a step label and the resumed value, and
 * invokeSuspend calls back into call once a suspended dispatch finishes. Step 0 logs and
 * dispatches, step 1 only validates the resumed value, and the shared tail picks the success or
 * status reply.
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

public final class UploadVideoCommand implements BridgeFunction {

    /**
     * The dispatcher from the constructor, typed by its JsCommandHandler interface.
     */
    private final JsCommandHandler invoke;

    public UploadVideoCommand(BridgeCommandDispatcher invoke) {
        super();
        this.invoke = invoke;
    }

    /**
     * Decoded each time from the literal that call also decodes for invokeCommand.
     */
    @Override
    public String name() { return StringDecoder.decode("udVdiooleap"); }

    @Override
    public Object call(Map<String, ?> params, Continuation<? super JsResponseBody> continuation) {

        final class CommandContinuation extends ContinuationImpl {

           public CommandContinuation(Continuation continuation) {
               super(continuation);
           }

            /**
             * Survive between the first entry and the resumed one; label is 0 on creation, so a
             * new continuation starts at case 0.
             */
            public Object result;
            public int label;

            @Override
            public final Object invokeSuspend(Object obj) {
                this.result = obj;
                // The sign bit is cleared again on entry, so the switch always sees 0 or 1.
                label |= Integer.MIN_VALUE;
                // Null params suffice because case 1 never reads the map.
                return UploadVideoCommand.this.call(null, this);
            }
        }

        // Reuse the continuation when resumed from invokeSuspend, otherwise start a new one.
        boolean matches = continuation instanceof CommandContinuation;
        Object continuation2;
        CommandContinuation commandContinuation = matches
                ? (CommandContinuation) continuation
                : null;
        // A new call, or a continuation without the flag, gets a fresh wrapper around the caller's
        // continuation.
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
                // Logs the params through LogFacade before the dispatcher runs; this branch is not
                // taken again after resumption.
                MiscUtils.logMap("c859615f", params, LogFacade.instance, "08033e281a6");
                ((CommandContinuation) continuation2).label = 1;
                // label is 1 before this runs, so a resumed dispatch enters case 1 with its
                // result.
                sourceResult = invoke.invokeCommand(StringDecoder.decode("udVdiooleap"), params, (CommandContinuation) continuation2);
                if (sourceResult == coroutine_suspended) {
                    // Returned as is so the caller also suspends; the reply arrives later through
                    // the continuation chain.
                    return coroutine_suspended;
                }
                break;

            case 1:
                // Rethrows a failure the runtime delivered on resumption before the result is
                // cast.
                ResultKt.throwOnFailure(sourceResult);
                break;

            default:
                // Only labels 0 and 1 are ever set, so anything else aborts.
                throw new IllegalStateException(
                        StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        // Same cast for both paths; a value that is not a CommandResponse raises
        // ClassCastException.
        CommandResponse r = (CommandResponse) sourceResult;

        boolean success = r.isSuccess();

        final BaseCommandResponse data = r.data;

        // Success returns the data with a null second argument; failure adds the response's status
        // and message.
        return success
                ? ResponseBodies.success(data, null)
                : ResponseBodies.withStatus(data, r.status, r.message);
    }

    public static final class Companion {

    }

    /**
     * The plain command string, held as a public constant.
     */
    public static final String NAME = "uploadVideo";

    public static final Companion Companion = new Companion();

}
