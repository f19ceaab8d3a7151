/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.invoke.sync.exception;

/** A blocking wait for an SDK result ran out of time. */
public class WaitTimeoutException extends RuntimeException {
    public WaitTimeoutException() {
    }

    public WaitTimeoutException(String message) {
        super(message);
    }
}
