/*
 * FirstItemFetcher backed by SplashService. It opens the watchSplashUpdates flow with an empty
 * request and returns only the first response, converted by FetchFirstContinuation.
 */
package app.provider;

import StringDecoder.StringDecoder;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import kotlin.coroutines.Continuation;

import com.prirerex.lib.scommon.RPCReason;

import app.api2.CallOptions;
import app.core3.Result2;
import rpc.WireResponse;
import app.splash.EmptyMessage;
import app.splash.SplashScreenList;
import app.splash.SplashService;

import kotlinx.coroutines.flow.Flow;

public final class RpcFirstItemFetcher implements FirstItemFetcher {
    public final SplashService service;

    public RpcFirstItemFetcher(SplashService service) {
        this.service = service;
    }

    @Override // app.provider.FirstItemFetcher
    public final Object fetchFirst(Continuation<? super Result2<SplashScreenList>> continuation) {
        // Unlike StreamServiceImpl, this looks up the user-action reason on every call instead of
        // storing it.
        Flow<WireResponse<SplashScreenList>> flowWatchSplashUpdates = this.service.watchSplashUpdates(new EmptyMessage(okio.ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
        // The unconfined dispatcher lets collection continue on whichever thread resumes it. The
        // result may be COROUTINE_SUSPENDED.
        return BuildersKt.withContext(Dispatchers.getUnconfined(), new FetchFirstContinuation(flowWatchSplashUpdates, null), continuation);
    }
}
