/*
 * Holds one JSON object read from the shared preferences store under a fixed key; restoreState
 * reloads it and getConfigStore returns it, both synchronized on the instance, with ProfileManager
 * seeding an empty object first.
 */
package app.tracker;

import json.JsonObjectView;

import app.prefs.SharedPrefsStore;

import StringDecoder.StringDecoder;

import storage.AnimEndCallback;

/**
 * Stored item handler.
 */
public final class ConfigStore extends AnimEndCallback {

    public JsonObjectView configStore;

    public ConfigStore(final Object in, final int i) {
        super(in, i);
    }

    @Override
    public final synchronized void restoreState() {
        configStore = ((SharedPrefsStore) store).getState(StringDecoder.decode("efrvue.anptmast_taredele"), true);
    }

    public synchronized JsonObjectView getConfigStore() {
        return configStore;
    }
}
