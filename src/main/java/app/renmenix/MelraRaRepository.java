/*
 * Fetches state for a given string and MelraRaAction: it builds the subscribeUpdates flow on
 * MelraRaService and lets MelraRaFetchContinuation await and map the first response on the
 * unconfined dispatcher.
 */
package app.renmenix;

import app.api2.CallOptions;

import com.prirerex.lib.scommon.RPCReason;
import com.prirerex.lite.vibe.app.data.model.melrara.MelraRaInfo;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;

import app.model3.MelraRaAction;
import app.model3.LiveAction;
import app.model3.MelraRaResponse;
import app.model3.MelraRaService;

import app.core3.Result2;

import StringDecoder.StringDecoder;

import rpc.WireResponse;

public final class MelraRaRepository {
    /**
     * User-action RPC reason, sent with every request.
     */
    public final int rpcReason;
    public final MelraRaService source;

    public MelraRaRepository(MelraRaService melraRaService) {
        this.source = melraRaService;
        this.rpcReason = RPCReason.RPC_REASON_USER_ACTION.getValue();
    }

    public final Object fetchMelraRa(String str, MelraRaAction auditScene, kotlin.coroutines.Continuation<? super Result2<MelraRaInfo>> continuation) {
        // The request wraps the string and action with an empty ByteString; the caller suspends
        // until a Result2 of MelraRaInfo is produced.
        Flow<WireResponse<MelraRaResponse>> flow = source.subscribeUpdates(new LiveAction(str, auditScene, okio.ByteString.EMPTY), this.rpcReason, null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new MelraRaFetchContinuation(flow, null), continuation);
    }
}
