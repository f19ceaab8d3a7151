/*
 * Stand-in for Kochava's events API (com.kochava.tracker.events.Events), which no registry serves.
 * There is no Kochava backend here: an event is only written to the debug log under its name.
 */
package com.kochava.tracker.events;

import android.util.Log;

import org.json.JSONObject;

public final class Events {

    private static final String TAG = Events.class.getSimpleName();
    private static final Events INSTANCE = new Events();

    /** Lock callers hold while they send. */
    public final Object h1 = new Object();

    private Events() {
    }

    public static Events getInstance() {
        return INSTANCE;
    }

    /** Sends {@code name} with a string payload (null for none). */
    public void jh(String name, String data) {
        Log.d(TAG, name);
    }

    /** Sends {@code name} with a JSON payload. */
    public void mq(String name, JSONObject data) {
        Log.d(TAG, name);
    }
}
