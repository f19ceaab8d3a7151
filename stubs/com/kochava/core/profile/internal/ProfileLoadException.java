/*
 * Stand-in for Kochava's ProfileLoadException (com.kochava.core.profile.internal), which no
 * registry serves: the stored profile could not be loaded. Unchecked, as the tracker jobs that
 * read the profile (ProfileManager's getters) let it pass without declaring it.
 */
package com.kochava.core.profile.internal;

public final class ProfileLoadException extends RuntimeException {

    public ProfileLoadException(String message) {
        super(message);
    }

    public ProfileLoadException(Throwable cause) {
        super(cause);
    }
}
