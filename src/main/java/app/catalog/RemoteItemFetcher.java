/*
 * Fetches gems-claim data by starting a remote fetchGems call and waiting for its first response
 * on a background dispatcher. The flow is created before withContext is entered, but it is read
 * inside RemoteItemFetchCoroutine, so the caller suspends until a Result2 is ready.
 */
package app.catalog;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import CoroutineRuntime.DispatcherHolder;
import StringDecoder.StringDecoder;

import app.api2.CallPriority;

import app.core3.Result2;

import app.gems.ClaimGemsResponse;
import app.gems.EmptyMessage;
import app.gems.GemsClient;

import rpc.WireResponse;

import com.prirerex.lib.scommon.RPCReason;

import kotlinx.coroutines.flow.Flow;

public final class RemoteItemFetcher implements ItemFetcher {
    public final GemsClient client;

    public RemoteItemFetcher(GemsClient gemsClient) {
        this.client = gemsClient;
    }

    @Override
    public final Object fetchResult(Continuation<? super Result2<ClaimGemsResponse>> continuation2) {
        GemsClient gemsClient = this.client;
        // The request has no content of its own and is built with an empty ByteString.
        EmptyMessage emptyMessage = new EmptyMessage(okio.ByteString.EMPTY);
        Flow<WireResponse<ClaimGemsResponse>> fetchGems = gemsClient.fetchGems(emptyMessage, RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallPriority.MIDDLE, StringDecoder.decode(""));
        // The lambda gets a null completion here because withContext supplies the real
        // continuation when it calls create.
        return BuildersKt.withContext(DispatcherHolder.background, new RemoteItemFetchCoroutine(fetchGems, null), continuation2);
    }
}
