/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk;

import java.io.Serializable;

/** Receives one event of an observed SDK stream. */
public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
