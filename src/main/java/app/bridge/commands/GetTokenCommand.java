/*
 * Requests a token through the injected JsCommandHandler for a web page and returns it as a small
 * key/value map. call is a Kotlin suspend state machine. State 0 logs the arguments and invokes
 * the handler, and state 1 resumes with the handler's result after a suspension. A failed response
 * is forwarded with its data, code and message. A successful one is reduced to an ordered map that
 * holds at most a token entry and an ext entry.
 */
package app.bridge.commands;

import StringUtils.StringUtils;

import StringDecoder.StringDecoder;

import app.bridge2.BridgeCommandDispatcher;
import app.bridge2.JsCommandHandler;
import app.bridge4.BridgeFunction;
import app.livecall.DebugFieldFormatter;
import app.session6.LogFacade;
import app.slide.CommandResponse;
import bridge.json.ResponseBuilder;

import com.prirerex.lib.js_bridge.biz.model.BaseCommandResponse;
import com.prirerex.lib.js_bridge.biz.model.GetTokenResponse;
import com.prirerex.lib.js_bridge.model.JsResponseBody;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GetTokenCommand implements BridgeFunction {

    public static final String NAME = "getToken";
    private static final String PARAM_TOKEN = "token";
    private static final String PARAM_EXT = "ext";
    public static final Companion Companion = new Companion();
    /**
     * Shared handler used by every call; the BridgeCommandDispatcher given to the constructor is
     * stored through this interface.
     */
    private final JsCommandHandler invoke;

    public GetTokenCommand(BridgeCommandDispatcher invoke) {
        this.invoke = invoke;
    }

    @Override
    public final String name() {
        // The command sent by call decodes the same literal, so renaming one requires the other.
        return StringDecoder.decode("geTektno");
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
                // Flagging the sign bit lets call recognise this as a resume and continue with the
                // stored result.
                label |= 0x80000000;
                return GetTokenCommand.this.call(null, this);
            }
        }
        CallContinuation continuation;
        resume: {
            // An existing CallContinuation is reused only when flagged; otherwise it becomes the
            // completion of a fresh one.
            if ((Object) continuation2 instanceof CallContinuation) {
                continuation = (CallContinuation) (Object) continuation2;
                int label = continuation.label;
                if ((label & 0x80000000) != 0) {
                    // Subtracting Integer.MIN_VALUE strips the flag, so 0x80000001 becomes label
                    // 1.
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
            if (label != 1) {
                // Labels other than 0 and 1 cannot be produced by this method and are rejected.
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            // When resuming, map is null but unused; throwOnFailure rethrows if the handler
            // failed.
            ResultKt.throwOnFailure(object);
        } else {
            ResultKt.throwOnFailure(object);
            LogFacade.logMap("a2c4e1d18e7", map, DebugFieldFormatter.INSTANCE, "e0e1d96");
            JsCommandHandler invoke = this.invoke;
            String command = StringDecoder.decode("geTektno");
            // Must be set before the handler runs, otherwise a suspension would restart from state
            // 0 and log and invoke again.
            continuation.label = 1;
            object = invoke.invokeCommand(command, map, continuation);
            if (object == suspended) {
                return suspended;
            }
        }
        CommandResponse response = (CommandResponse) object;
        // Failures return early with the raw data, so the filtering below only applies to
        // successes.
        if (!response.isSuccess()) {
            return ResponseBuilder.failure(response.data, response.code, response.message);
        }
        // LinkedHashMap keeps insertion order, so token always precedes ext in the output.
        Map data = new LinkedHashMap();
        BaseCommandResponse baseCommandResponse = response.data;
        // If the data is not a GetTokenResponse, the result is a success with an empty map.
        GetTokenResponse tokenData = baseCommandResponse instanceof GetTokenResponse ? (GetTokenResponse) baseCommandResponse : null;
        if (tokenData != null) {
            // The token entry is added only when StringUtils.isEmpty reports a non-empty value.
            if (!StringUtils.isEmpty(tokenData.getToken())) {
                data.put(StringDecoder.decode("tekno"), tokenData.getToken());
            }
            // ext is skipped when it is null or empty, so the caller never sees an empty ext
            // entry.
            if (tokenData.getExt() != null && !tokenData.getExt().isEmpty()) {
                data.put(StringDecoder.decode("etx"), tokenData.getExt());
            }
        }
        return ResponseBuilder.success(data, null);
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
