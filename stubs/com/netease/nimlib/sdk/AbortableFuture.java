/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk;

/** A pending SDK call that can be cancelled. */
public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
