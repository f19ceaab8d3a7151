/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.trace;

import java.util.UUID;

/** New trace ids that tie the reports of one login attempt together (random, as the session's own). */
public final class TraceIdGenerator {

    private TraceIdGenerator() {
    }

    public static String generate() {
        return UUID.randomUUID().toString();
    }
}
