/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.mixpush;

/** Receives the result of a push SDK request. */
public interface IMixPushCallback<T> {
    void onSuccess(T result);
}
