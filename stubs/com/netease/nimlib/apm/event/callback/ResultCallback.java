/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.apm.event.callback;

/** The outcome of one APM upload: the HTTP code (not 200 when it failed), the reply text and any exception. */
public interface ResultCallback {
    void onResult(int code, String result, Throwable exception);
}
