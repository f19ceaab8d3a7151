/*
 * Holds one process-wide AtomicLong that starts at zero.
 */
package app.url;

import java.util.concurrent.atomic.AtomicLong;

public final class RequestIdCounter {
    public static final AtomicLong counter = new AtomicLong(0);
}
