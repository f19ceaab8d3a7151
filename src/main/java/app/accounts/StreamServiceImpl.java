/*
 * Implements StreamService on top of an RpcService client. Each method builds a request, opens a
 * response flow tagged with the user-action reason and CallOptions.MIDDLE, and has withContext run
 * a one-shot continuation on the unconfined dispatcher. subscribe reads the first item list from
 * fetchItems, and fetchFirst reads the first bundle from fetchPages.
 */
package app.accounts;

import StringDecoder.StringDecoder;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import com.prirerex.lib.scommon.RPCReason;

import kotlin.coroutines.Continuation;

import app.api2.CallOptions;
import app.core3.Result2;
import app.gift.EmptyMessage;
import app.gift.ResourceBundle;
import app.gift.ResourceItemList;
import app.gift.RpcService;
import app.gift.VersionInfo;
import rpc.WireResponse;

import kotlinx.coroutines.flow.Flow;

public final class StreamServiceImpl implements StreamService {
    public final RpcService client;
    /**
     * Computed once in the constructor and sent with every request.
     */
    public final int reason;

    public StreamServiceImpl(RpcService rpcService) {
        this.client = rpcService;
        this.reason = RPCReason.RPC_REASON_USER_ACTION.getValue();
    }

    @Override // app.accounts.StreamService
    public final Object subscribe(long version, SubscribeContinuation continuation) {
        // The caller's version travels in a VersionInfo alongside an empty ByteString.
        VersionInfo versionInfo = new VersionInfo(version, okio.ByteString.EMPTY);
        Flow<WireResponse<ResourceItemList>> flow = this.client.fetchItems(versionInfo, this.reason, null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
        // The lambda gets a null completion because withContext supplies the caller's continuation
        // through create. The call may return COROUTINE_SUSPENDED.
        return BuildersKt.withContext(Dispatchers.getUnconfined(), new ConvertFirstContinuation(flow, null), continuation);
    }

    @Override // app.accounts.StreamService
    public final Object fetchFirst(Continuation<? super Result2<ResourceBundle>> continuation) {
        EmptyMessage emptyMessage = new EmptyMessage(okio.ByteString.EMPTY);
        Flow<WireResponse<ResourceBundle>> flow = this.client.fetchPages(emptyMessage, this.reason, null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
        return BuildersKt.withContext(Dispatchers.getUnconfined(), new app.accounts.FetchFirstContinuation(flow, null), continuation);
    }
}
