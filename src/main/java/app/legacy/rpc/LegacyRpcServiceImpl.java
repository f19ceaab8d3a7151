/*
 * Implements LegacyRpcService over an AuditSceneService. Each method asks the service for a
 * response flow, wraps that flow in the matching continuation lambda, and passes it, with
 * Dispatchers.getIO() and the caller's continuation, to CoroutineLauncher.runInContext. The
 * service call runs on the caller's thread, because its flow is built as an argument before
 * runInContext is reached. Only the read of the first response happens inside the lambda. All
 * three calls share the same reasonCode and CallOptions.MIDDLE.
 */
package app.legacy.rpc;

import StringDecoder.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;
import StringDecoder.StringDecoder;

import com.prirerex.lib.scommon.RPCReason;

import app.api2.CallOptions;
import app.core3.Result2;

import audit.AuditOptionList;
import audit.AuditRecord;
import audit.AuditSceneService;
import audit.AuditStats;
import audit.EmptyMessage;
import audit.EmptyMessage2;
import audit.EmptyPayload;

import kotlin.coroutines.Continuation;

public final class LegacyRpcServiceImpl implements LegacyRpcService {
    public final AuditSceneService service;
    /**
     * Computed once from RPCReason.RPC_REASON_USER_ACTION and passed unchanged to every service
     * call.
     */
    public final int reasonCode;

    public LegacyRpcServiceImpl(AuditSceneService service) {
        this.service = service;
        this.reasonCode = RPCReason.RPC_REASON_USER_ACTION.getValue();
    }

    @Override
    public final Object fetchInfo(Continuation<? super Result2<AuditOptionList>> cont) {
        // Sends an EmptyMessage2 built with an empty ByteString. The lambda later maps the first
        // response to an AuditOptionList.
        return CoroutineLauncher.runInContext(
                Dispatchers.getIO(),
                new FetchInfoContinuation(service.streamAuditScenes(
                        new EmptyMessage2(okio.ByteString.EMPTY),
                        reasonCode,
                        null,
                        null,
                        CallOptions.MIDDLE,
                        StringDecoder.decode("")),
                        null),
                cont);
    }

    @Override
    public final Object fetchDetail(AuditRecord item, Continuation<? super Result2<EmptyMessage>> cont) {
        // The caller's AuditRecord goes to streamAuditEvents as is. The first response is mapped
        // to an EmptyMessage.
        return CoroutineLauncher.runInContext(
                Dispatchers.getIO(),
                new FetchDetailContinuation(service.streamAuditEvents(
                        item,
                        reasonCode,
                        null,
                        null,
                        CallOptions.MIDDLE,
                        StringDecoder.decode("")),
                        null),
                cont);
    }

    @Override
    public final Object fetchState(Continuation<? super Result2<AuditStats>> cont) {
        // Sends an EmptyPayload with an empty ByteString to streamAuditLogs. The first response is
        // mapped to AuditStats.
        return CoroutineLauncher.runInContext(
                Dispatchers.getIO(),
                new FetchStateContinuation(service.streamAuditLogs(
                        new EmptyPayload(okio.ByteString.EMPTY),
                        reasonCode,
                        null,
                        null,
                        CallOptions.MIDDLE,
                        StringDecoder.decode("")),
                        null),
                cont);
    }
}
