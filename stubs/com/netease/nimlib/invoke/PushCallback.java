/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.invoke;

import android.os.Handler;

import com.netease.nimlib.sdk.Observer;

/**
 * ObserverRegistry's sticky-event dispatcher: on each registration it would hand the new observer,
 * on the observer handler, the last event kept for that method key. In this stand-in no sticky
 * event is ever kept (no IM server hands any over), so a registration replays nothing.
 */
public final class PushCallback {
    private final Handler handler;

    public PushCallback(Handler handler) {
        this.handler = handler;
    }

    public void register(String methodKey, Observer observer) {
        // Nothing kept for methodKey: the observer gets its first event when one is dispatched.
    }
}
