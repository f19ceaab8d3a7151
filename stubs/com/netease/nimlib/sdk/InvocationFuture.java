/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk;

/** The pending result of an SDK call; the callback receives it. */
public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
