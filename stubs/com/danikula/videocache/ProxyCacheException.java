// Stand-in for com.danikula.videocache.ProxyCacheException (AndroidVideoCache), which no registry
// serves: the checked error of the video cache's file store.
package com.danikula.videocache;

public class ProxyCacheException extends Exception {
    public ProxyCacheException(String message) {
        super(message);
    }

    public ProxyCacheException(String message, Throwable cause) {
        super(message, cause);
    }

    public ProxyCacheException(Throwable cause) {
        super(cause);
    }
}
