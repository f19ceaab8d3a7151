/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib;

/** The SDK's clock: the device's wall clock in milliseconds. */
public final class TimeProvider {

    private static final TimeProvider INSTANCE = new TimeProvider();

    private TimeProvider() {
    }

    public static TimeProvider getInstance() {
        return INSTANCE;
    }

    /** The current time in milliseconds since the epoch. */
    public long getMillis() {
        return System.currentTimeMillis();
    }
}
