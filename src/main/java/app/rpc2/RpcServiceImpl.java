/*
 * Implements RpcService over an ActivityRpcService. Each method builds a request message, gets a
 * response flow from the service on the caller's thread, wraps the flow in the matching
 * continuation lambda, and passes it, with Dispatchers.getIO() and the caller's continuation, to
 * CoroutineLauncher.runInContext. Only reading the first response and mapping it happen inside
 * that lambda. Every call uses the same reasonCode, two null arguments and CallOptions.MIDDLE.
 */
package app.rpc2;

import StringDecoder.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;
import StringDecoder.StringDecoder;

import com.prirerex.lib.scommon.RPCReason;

import api.activity.ActivityRedirectItem;
import api.activity.ActivityRedirectResponse;
import api.activity.ActivityRedirectStatus;
import api.activity.ActivityRpcService;
import api.activity.ActivityRedirectScene;
import api.activity.EmptyMessage;
import api.activity.PageRequest;
import api.activity.StatusRequest;
import api.activity.StatusResponse;

import app.api2.CallOptions;
import app.core3.Result2;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import okio.ByteString;

import redirect.RedirectInfo;

import rpc.WireResponse;

public final class RpcServiceImpl implements RpcService {
    public final ActivityRpcService service;

    /**
     * Set once in the constructor from RPCReason.RPC_REASON_USER_ACTION and reused by all three
     * calls.
     */
    public final int reasonCode;

    public RpcServiceImpl(ActivityRpcService service) {
        this.service = service;
        this.reasonCode = RPCReason.RPC_REASON_USER_ACTION.getValue();
    }

    @Override
    public final Object fetchList(ActivityRedirectScene param, Continuation<? super Result2<? extends List<ActivityRedirectItem>>> param2) {
        // Wraps the caller's scene in a PageRequest. FetchListContinuation later reduces the
        // response to its item list.
        PageRequest request = new PageRequest(param, ByteString.EMPTY);
        Flow<WireResponse<ActivityRedirectResponse>> flow = this.service.queryActivityState(request, this.reasonCode, null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
        return CoroutineLauncher.runInContext(Dispatchers.getIO(), new FetchListContinuation(flow, null), param2);
    }

    @Override
    public final Object fetchInfo(Continuation<? super Result2<StatusResponse>> param) {
        // The status request carries only an empty ByteString. The response is returned as the
        // StatusResponse itself.
        StatusRequest request = new StatusRequest(ByteString.EMPTY);
        Flow<WireResponse<StatusResponse>> flow = this.service.fetchActivityInfo(request, this.reasonCode, null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
        return CoroutineLauncher.runInContext(Dispatchers.getIO(), new FetchInfoContinuation(flow, null), param);
    }

    @Override
    public final Object fetchState(Continuation<? super Result2<RedirectInfo>> param) {
        // Sends an EmptyMessage. FetchStateContinuation converts the ActivityRedirectStatus reply
        // into a RedirectInfo.
        EmptyMessage request = new EmptyMessage(ByteString.EMPTY);
        Flow<WireResponse<ActivityRedirectStatus>> flow = this.service.fetchActivityRedirect(request, this.reasonCode, null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
        return CoroutineLauncher.runInContext(Dispatchers.getIO(), new FetchStateContinuation(flow, null), param);
    }
}
