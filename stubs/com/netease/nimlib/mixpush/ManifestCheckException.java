/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.mixpush;

/** A service or receiver the push setup needs is not declared in the app's manifest. */
public class ManifestCheckException extends Exception {

    public ManifestCheckException(String message) {
        super(message);
    }

    public ManifestCheckException(String message, Throwable cause) {
        super(message, cause);
    }
}
