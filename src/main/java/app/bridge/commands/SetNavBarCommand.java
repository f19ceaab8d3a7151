/*
 * Lets JavaScript run a named command by passing its parameter map to the shared dispatcher and
 * wrapping the returned CommandResponse as a JsResponseBody. call works as a two-step coroutine:
 * step 0 logs the params and starts invokeCommand, and step 1 is entered through the local
 * continuation's invokeSuspend once a suspended dispatch completes. Whichever way the result
 * arrives, it is cast and split into a success or a status-bearing reply.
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

public final class SetNavBarCommand implements BridgeFunction {

    /**
     * Dispatcher that actually executes the command; it is held through the JsCommandHandler
     * interface, while the constructor takes the concrete BridgeCommandDispatcher.
     */
    private final JsCommandHandler invoke;

    public SetNavBarCommand(BridgeCommandDispatcher invoke) {
        super();
        this.invoke = invoke;
    }

    @Override
    public String name() { return StringDecoder.decode("sreNBvtaa"); }

    @Override
    public Object call(Map<String, ?> params, Continuation<? super JsResponseBody> continuation) {

        final class CommandContinuation extends ContinuationImpl {

           public CommandContinuation(Continuation continuation) {
               super(continuation);
           }

            public Object result;
            /**
             * result holds the value handed in on resumption and label holds the step call
             * continues from; both live here because the locals of call are lost once it returns
             * COROUTINE_SUSPENDED.
             */
            public int label;

            @Override
            public final Object invokeSuspend(Object obj) {
                this.result = obj;
                label |= Integer.MIN_VALUE;
                return SetNavBarCommand.this.call(null, this);
            }
        }

        // Reuse the continuation when resumed from invokeSuspend, otherwise start a new one.
        boolean matches = continuation instanceof CommandContinuation;
        Object continuation2;
        CommandContinuation commandContinuation = matches
                ? (CommandContinuation) continuation
                : null;
        // Only a CommandContinuation whose sign bit is set came from invokeSuspend; a fresh call
        // wraps the caller's continuation so that the final value flows back to it.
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
                MiscUtils.logMap("dbb16d737c3", params, LogFacade.instance, "69e53b4");
                ((CommandContinuation) continuation2).label = 1;
                sourceResult = invoke.invokeCommand(StringDecoder.decode("sreNBvtaa"), params, (CommandContinuation) continuation2);
                // Returning the marker tells the caller that this call has suspended and the reply
                // will come later through the continuation.
                if (sourceResult == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;

            case 1:
                ResultKt.throwOnFailure(sourceResult);
                break;

            default:
                throw new IllegalStateException(
                        StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        // Reached either straight from case 0 or after resumption in case 1; the cast assumes the
        // dispatcher produced a CommandResponse and fails otherwise.
        CommandResponse r = (CommandResponse) sourceResult;

        boolean success = r.isSuccess();

        final BaseCommandResponse data = r.data;

        return success
                ? ResponseBodies.success(data, null)
                : ResponseBodies.withStatus(data, r.status, r.message);
    }

    public static final class Companion {

    }

    public static final String NAME = "setNavBar";

    public static final Companion Companion = new Companion();
}
