/*
 * Exposes a bridge function that passes a web page's argument map to the injected JsCommandHandler
 * and converts the handler's CommandResponse into a JsResponseBody. call is a hand-written Kotlin
 * suspend state machine. On first entry it logs the map, stores label 1 and invokes the handler.
 * If the handler suspends, the continuation later re-enters call with the handler's result. A
 * success returns the response data alone, while a failure also carries the response code and
 * message.
 */
package app.bridge.commands;

import StringDecoder.StringDecoder;

import app.bridge2.BridgeCommandDispatcher;
import app.bridge2.JsCommandHandler;
import app.bridge4.BridgeFunction;
import app.livecall.DebugFieldFormatter;
import app.session6.LogFacade;
import app.slide.CommandResponse;
import bridge.json.ResponseBuilder;

import com.prirerex.lib.js_bridge.biz.model.BaseCommandResponse;
import com.prirerex.lib.js_bridge.model.JsResponseBody;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import java.util.Map;

public final class CloseWebCommand implements BridgeFunction {

    public static final String NAME = "closeWeb";
    public static final Companion Companion = new Companion();
    /**
     * One handler serves every call; the constructor stores the BridgeCommandDispatcher it
     * receives as this interface type.
     */
    private final JsCommandHandler invoke;

    public CloseWebCommand(BridgeCommandDispatcher invoke) {
        this.invoke = invoke;
    }

    @Override
    public final String name() {
        // name() and the command sent from call decode the same literal, so a change to one must
        // be made to both.
        return StringDecoder.decode("clseWobe");
    }

    @Override
    public final Object call(Map<String, ? extends Object> map, Continuation<? super JsResponseBody> continuation2) {
        // 挂起调用的续体，保存恢复时的结果和状态
        final class CallContinuation extends ContinuationImpl {
            public Object result;
            public int label;

            public CallContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Setting the sign bit marks this entry as a resumption, so call reuses this
                // object instead of wrapping it again.
                label |= 0x80000000;
                return CloseWebCommand.this.call(null, this);
            }
        }
        CallContinuation continuation;
        resume: {
            // A CallContinuation without the sign bit belongs to an outer call, so it is wrapped
            // in a new one rather than reused.
            if ((Object) continuation2 instanceof CallContinuation) {
                continuation = (CallContinuation) (Object) continuation2;
                int label = continuation.label;
                if ((label & 0x80000000) != 0) {
                    // Subtracting Integer.MIN_VALUE clears the sign bit; for example 0x80000001
                    // becomes 1.
                    continuation.label = label - Integer.MIN_VALUE;
                    break resume;
                }
            }
            continuation = new CallContinuation(continuation2);
        }
        Object object = continuation.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        if (label != 0) {
            // Only state 0 (fresh call) and state 1 (waiting on the handler) exist; any other
            // label throws.
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            // On resume map is null, but it is not read after this point; throwOnFailure rethrows
            // a failed handler result.
            ResultKt.throwOnFailure(object);
        } else {
            ResultKt.throwOnFailure(object);
            LogFacade.logMap("769c7", map, DebugFieldFormatter.INSTANCE, "9b15bcbb0");
            JsCommandHandler invoke = this.invoke;
            String command = StringDecoder.decode("clseWobe");
            // The label is stored before invoking the handler so that a later resume enters the
            // state-1 branch.
            continuation.label = 1;
            object = invoke.invokeCommand(command, map, continuation);
            if (object == suspended) {
                return suspended;
            }
        }
        CommandResponse response = (CommandResponse) object;
        boolean success = response.isSuccess();
        BaseCommandResponse data = response.data;
        return success ? ResponseBuilder.success(data, null) : ResponseBuilder.failure(data, response.code, response.message);
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
