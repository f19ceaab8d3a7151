/*
 * Declares three suspend-style activity calls. Each takes the caller's Continuation and returns
 * either a Result2, holding a list of ActivityRedirectItem, a StatusResponse or a RedirectInfo, or
 * the suspension marker.
 */
package app.rpc2;

import java.util.List;

import kotlin.coroutines.Continuation;

import api.activity.ActivityRedirectItem;
import api.activity.ActivityRedirectScene;
import api.activity.StatusResponse;

import app.core3.Result2;

import redirect.RedirectInfo;

public interface RpcService {
    Object fetchList(ActivityRedirectScene paramChatViewModel, Continuation<? super Result2<? extends List<ActivityRedirectItem>>> paramContinuation2);

    Object fetchInfo(Continuation<? super Result2<StatusResponse>> paramContinuation2);

    Object fetchState(Continuation<? super Result2<RedirectInfo>> paramContinuation2);
}
