/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.invoke;

import com.netease.nimlib.sdk.AbortableFuture;

/**
 * What a service method returns when its result comes later (a transfer, a long request):
 * InvocationDispatcher keeps it under the invocation's id so that cancelling the call aborts it.
 */
public interface PendingFuture<T> extends AbortableFuture<T> {
}
