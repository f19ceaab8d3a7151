/*
 * Coroutine body that decodes one binary WebSocket frame as UTF-8 JSON into a ResponseInfo and
 * dispatches on its message type. One of the compared types is handed to RequestManager.onRequest,
 * which completes the matching pending request. The raw text is logged before parsing. A frame
 * that fails to parse or dispatch is then ignored without ending the coroutine.
 */
package app.websocket;

import StringDecoder.StringDecoder;

import app.device2.JsonUtils;
import app.util.AppUtils;

import com.prirerex.lite.vibe.app.lib_commons.websocket.data.ResponseInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import okio.ByteString;

public final class MessageHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RequestManager manager;
    public final ByteString bytes;

    public MessageHandler(RequestManager manager, ByteString byteString, Continuation<? super MessageHandler> completion) {
        super(2, (Continuation) completion);
        this.manager = manager;
        this.bytes = byteString;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MessageHandler(this.manager, this.bytes, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Builds a fresh instance for this scope and continuation and runs it at once with Unit as
        // the starting result, as a two-argument suspend lambda is driven.
        return ((MessageHandler) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // There is no suspension point in this body, so the only possible failure here is one
        // passed in at start.
        ResultKt.throwOnFailure(result);
        String text = this.bytes.utf8();
        AppUtils.logDebugIfEnabled(StringDecoder.decode("r stsp  enadoae") + text);
        // Any exception from parsing or dispatch is caught below and the frame is dropped. This
        // includes a null info from empty input, which makes getMt throw.
        try {
            ResponseInfo info = JsonUtils.gson.fromJson(text, ResponseInfo.class);
            String mt = info.getMt();
            // dispatch on the message type
            if (mt != null) {
                // The code first compares hash codes, then confirms with equals, so another string
                // that shares a hash code does not match.
                int hashCode = mt.hashCode();
                if (hashCode != 81022) {
                    if (hashCode != 2467610) {
                        if (hashCode == 2511824 && mt.equals(StringDecoder.decode("REPS"))) {
                            this.manager.onRequest(info);
                        }
                    } else {
                        mt.equals(StringDecoder.decode("PUHS"));
                    }
                } else if (mt.equals(StringDecoder.decode("RQE"))) {
                    info.getSeq();
                }
            }
        } catch (Exception e) {
        }
        // Returns Unit whatever happened, so a bad frame never fails the coroutine.
        return Unit.INSTANCE;
    }
}
