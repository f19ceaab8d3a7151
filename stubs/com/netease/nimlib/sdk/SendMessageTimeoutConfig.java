/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk;

import org.json.JSONException;
import org.json.JSONObject;

/** How long a sent message may wait for the server's answer before it counts as failed (the SDK options report reads it). */
public class SendMessageTimeoutConfig {
    public int seconds = 30;

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("seconds", seconds);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
