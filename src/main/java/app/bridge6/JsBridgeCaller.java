/*
 * Forwards a typed request to a JavaScript handler through a bridge web view and suspends until
 * the page answers. call first turns the request into a string-keyed parameter map with
 * parseParams. It then switches to the main dispatcher to send that map under handlerName, and
 * waits on a cancellable continuation that the bridge's reply callback resumes. Both methods are
 * written as coroutine state machines: each keeps its locals in a small continuation object and
 * re-enters itself from invokeSuspend, with a label naming the suspension point to resume from. A
 * reply that cannot be converted gives null, and a request that cannot be mapped gives an empty
 * map, so neither failure ends the call.
 */
package app.bridge6;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Lazy;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.MapsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.Dispatchers;
import StringDecoder.StringDecoder;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import com.google.gson.reflect.TypeToken;
import json.JsonConvertKt;
import logging.LogHelper;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import app.core4.Logger;
import app.json2.JsonHelper;

import com.prirerex.lib.js_bridge.web.BridgeWebView;
import com.prirerex.lite.vibe.app.lib_commons.base.BaseBrideWebView;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * One instance binds one handler name to one web view and holds no per-call state, so concurrent
 * calls each get their own continuation object.
 */
public final class JsBridgeCaller<Request, Response> implements BridgeCall<Request, Response> {
    public final String handlerName;
    public final BridgeWebView webView;

    public JsBridgeCaller(BaseBrideWebView webView, String handlerName) {
        this.webView = webView;
        this.handlerName = handlerName;
    }

    @Override
    public final Object call(Request request, kotlin.coroutines.Continuation<? super Response> continuation) {
        // resumes call() after parseParams and after the bridge call
        final class CallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
            /**
             * Index of the next suspension point: 0 before parseParams, 1 after it, 2 after the
             * bridge call. The top bit is set only while re-entering from invokeSuspend.
             */
            public int label;
            /**
             * Carries this instance across the parseParams suspension and is cleared before the
             * second one.
             */
            public JsBridgeCaller caller;
            /**
             * The value or failure handed to invokeSuspend, read back on re-entry.
             */
            public Object result;

            public CallContinuation(kotlin.coroutines.Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Flags the re-entry so the check below reuses this object instead of wrapping it
                // again.
                label |= Integer.MIN_VALUE;
                return JsBridgeCaller.this.call(null, this);
            }
        }
        CallContinuation callContinuation;
        // A continuation of this class without the flag belongs to another suspended call, so it
        // is wrapped rather than reused. For example, label 0x80000001 is reused and reduced to 1
        // (case 1), while a plain label 1 gets a fresh wrapper starting at 0.
        if (CallContinuation.class.isInstance(continuation)
                && (((CallContinuation) (Object) continuation).label & Integer.MIN_VALUE) != 0) {
            callContinuation = (CallContinuation) (Object) continuation;
            callContinuation.label -= Integer.MIN_VALUE;
        } else {
            callContinuation = new CallContinuation(continuation);
        }
        Object result = callContinuation.result;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        JsBridgeCaller caller;
        switch (callContinuation.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                callContinuation.caller = this;
                callContinuation.label = 1;
                // parseParams catches its own errors and returns an empty map, so a request that
                // cannot be mapped still goes out with no parameters.
                result = parseParams(request, callContinuation);
                if (result == coroutineSuspended) {
                    return coroutineSuspended;
                }
                caller = this;
                break;
            case 1:
                caller = callContinuation.caller;
                ResultKt.throwOnFailure(result);
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                // The value stored by the bridge callback is already the response. It may be null
                // when conversion failed or the page sent nothing.
                return result;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        Map map = (Map) result;
        // No later state reads the caller, so it is not kept in the suspended continuation.
        callContinuation.caller = null;
        callContinuation.label = 2;
        kotlinx.coroutines.CoroutineDispatcher ioDispatcher = Dispatchers.getDefault();
        // A direct result is returned as the response. A suspended marker is passed up, and the
        // response arrives later through case 2.
        // The body of JsBridgeNativeCallImpl.makeBridgeCall's withContext block, as a plain function
        // object (its compiler-made lambda class can't be named from Java).
        final JsBridgeCaller bridgeCall = caller;
        Function2<Object, Object, Object> makeBridgeCall = new Function2<Object, Object, Object>() {
            @Override
            public Object invoke(Object scope, Object completion) {
                // The reply callback resumes this continuation. Because it is cancellable, a
                // cancelled caller stops waiting, and a reply arriving afterwards is skipped by
                // the isActive check.
                CancellableContinuationImpl continuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted((kotlin.coroutines.Continuation) completion), 1);
                continuation.initCancellability();
                // Response is erased here, so the reified T of makeBridgeCall is Object.
                TypeToken type = TypeToken.get(Object.class);
                boolean isUnit = kotlin.Unit.class == type.getRawType();
                bridgeCall.webView.sendRequest(bridgeCall.handlerName, map, (Function1<Map<String, ? extends Object>, kotlin.Unit>) response -> {
                    if (continuation.isActive() && !isUnit) {
                        try {
                            // Converts the reply into the target type by a JSON round trip. A null
                            // reply resumes with null.
                            Object resultObject = response != null ? JsonConvertKt.fromJsonType(JsonConvertKt.toJson2(response), type) : null;
                            continuation.resumeWith(resultObject);
                        } catch (Exception e) {
                            // A conversion failure is logged and resumes with null, so the caller
                            // is not left waiting.
                            LogHelper.logException("Psarndelreoafs ep  :esi", new StringBuilder(), e, Logger.INSTANCE, StringDecoder.decode("JNleltrCigdaeBsvia"));
                            continuation.resumeWith(null);
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                });
                // No response body is awaited for this result type
                if (isUnit) {
                    // Resumes at once with null, since the callback above ignores replies for this
                    // type.
                    continuation.resumeWith(null);
                }
                // Returns COROUTINE_SUSPENDED if no reply has come yet. If the callback already
                // ran inside sendRequest, it returns the converted value instead.
                return continuation.getResult();
            }
        };
        // The immediate variant of the main dispatcher skips re-dispatching when call is already
        // on the main thread. callContinuation, now at label 2, receives the response.
        result = BuildersKt.withContext(MainDispatcherLoader.dispatcher.getImmediate(), makeBridgeCall, callContinuation);
        if (result == coroutineSuspended) {
            return coroutineSuspended;
        }
        return result;
    }

    /**
     * Builds the string-keyed parameter map for a request. Maps are copied directly, other objects
     * are converted through JSON on the default dispatcher, and any exception ends in a log line
     * and an empty map.
     */
    public final Object parseParams(Request request, kotlin.coroutines.Continuation<? super Map<String, ? extends Object>> continuation) {
        // resumes parseParams() after the JSON conversion on the IO dispatcher
        final class ParseParamsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
            public int label;
            /**
             * Kept across the suspension so the error log after case 1 can still show the request.
             */
            public Object savedRequest;
            public Object result;

            public ParseParamsContinuation(kotlin.coroutines.Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= Integer.MIN_VALUE;
                return JsBridgeCaller.this.parseParams(null, this);
            }
        }
        ParseParamsContinuation paramsContinuation;
        if (ParseParamsContinuation.class.isInstance(continuation)
                && (((ParseParamsContinuation) (Object) continuation).label & Integer.MIN_VALUE) != 0) {
            paramsContinuation = (ParseParamsContinuation) (Object) continuation;
            paramsContinuation.label -= Integer.MIN_VALUE;
        } else {
            paramsContinuation = new ParseParamsContinuation(continuation);
        }
        Object result = paramsContinuation.result;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Exception error;
        switch (paramsContinuation.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                try {
                    // a map is copied with string keys, any other request goes through JSON
                    if (request instanceof Map) {
                        Iterable entries = ((Map) request).entrySet();
                        // Sized from the entry count with a floor of 16, so a three-entry map
                        // still gets capacity 16.
                        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
                        Map map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                        for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
                            // Keys become strings through String.valueOf. Integer 1 and "1"
                            // therefore collide and the later entry wins, and a null key becomes
                            // "null".
                            Pair pair = new Pair<>(String.valueOf(entry.getKey()), entry.getValue());
                            map.put(pair.getFirst(), pair.getSecond());
                        }
                        // Returns without suspending, so the label stays at 0.
                        return map;
                    }
                    kotlinx.coroutines.CoroutineDispatcher ioDispatcher = Dispatchers.getDefault();
                    final Request capturedRequest = request;
                    // Suspending block run by withContext. It does all its work in one step with
                    // no suspension of its own.
                    final class ToMapLambda extends SuspendLambda implements Function2<Object, Object, Object> {
                        public ToMapLambda(kotlin.coroutines.Continuation completion) {
                            super(2, completion);
                        }

                        @Override
                        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
                            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ToMapLambda((kotlin.coroutines.Continuation) completion);
                        }

                        @Override
                        public final Object invoke(Object scope, Object completion) {
                            // invoke builds a fresh copy through create and runs it straight away.
                            return ((ToMapLambda) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
                        }

                        @Override
                        public final Object invokeSuspend(Object result) {
                            ResultKt.throwOnFailure(result);
                            Lazy lazyValue = JsonHelper.lazyValue;
                            // Gson reads the serialised request back as a raw Map, so JSON numbers
                            // come back as Double; an int field 3 becomes 3.0.
                            String json = JsonHelper.toJson2(capturedRequest);
                            Map parsed = (Map) JsonHelper.MapAdapterGson.gson.fromJson(json, (Type) Map.class);
                            // drop entries whose value is null
                            LinkedHashMap nonNullMap = new LinkedHashMap<>();
                            // A request that serialises to JSON null yields a null map, and this
                            // loop then throws, which ends in the empty-map fallback.
                            for (Map.Entry entry : (Set<Map.Entry>) parsed.entrySet()) {
                                if (entry.getValue() != null) {
                                    nonNullMap.put(entry.getKey(), entry.getValue());
                                }
                            }
                            // Second copy, sized for the entries that survived the null filter.
                            Map params = new LinkedHashMap<>(MapsKt.mapCapacity(nonNullMap.size()));
                            for (Map.Entry entry : (Set<Map.Entry>) nonNullMap.entrySet()) {
                                params.put(entry.getKey(), entry.getValue());
                            }
                            return params;
                        }
                    }
                    // The instance only serves as a starting point: withContext invokes it with
                    // its own continuation.
                    ToMapLambda toMap = new ToMapLambda(null);
                    paramsContinuation.savedRequest = request;
                    // Set before suspending so the re-entry from invokeSuspend lands in case 1.
                    paramsContinuation.label = 1;
                    result = BuildersKt.withContext(ioDispatcher, toMap, paramsContinuation);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                    return (Map) result;
                } catch (Exception e) {
                    error = e;
                }
                break;
            case 1:
                request = (Request) paramsContinuation.savedRequest;
                try {
                    // A failure from the conversion block arrives here as the result and is
                    // rethrown into the catch below.
                    ResultKt.throwOnFailure(result);
                    return (Map) result;
                } catch (Exception e) {
                    error = e;
                }
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        // Logs the error together with the request, then returns an empty map so the caller
        // carries on with no parameters.
        Logger.ErrorLogger.e(StringDecoder.decode("JNleltrCigdaeBsvia"),
                StringDecoder.decode("Crtanua:em efr voe qdi tpe tlso") + error + StringDecoder.decode(",teus er:q ") + request);
        return MapsKt.emptyMap();
    }
}
