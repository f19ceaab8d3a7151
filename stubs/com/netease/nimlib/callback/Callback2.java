/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.callback;

/** A one-value callback of the SDK (a file-service start result, an address to connect to). */
public interface Callback2<T> {
    void onCallback(T value);
}
