/*
 * Stand-in for Kochava's ProfileLoadException (com.kochava.core.profile.internal), which no
 * registry serves: the stored profile could not be loaded.
 */
package com.kochava.core.profile.internal;

public final class ProfileLoadException extends Exception {

    public ProfileLoadException(String message) {
        super(message);
    }

    public ProfileLoadException(Throwable cause) {
        super(cause);
    }
}
