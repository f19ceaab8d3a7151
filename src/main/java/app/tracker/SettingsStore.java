/*
 * Keeps a profile name, a session JSON object and a JSON array in the shared preferences store,
 * and writes a flag, a counter and an enabled value through dedicated setters. restoreState
 * reloads the kept values, and each setter writes to the store, all synchronized on the instance.
 */
package app.tracker;

import json.JsonArrayView;
import json.JsonObjectView;
import json.JsonObjectWrapper;

import app.prefs.SharedPrefsStore;

import StringDecoder.StringDecoder;

import storage.AnimEndCallback;

/**
 * Persists the profile name and related session values.
 */
public final class SettingsStore extends AnimEndCallback {

    public JsonObjectView sessionInfo;
    public String profileName;
    public JsonArrayView deviceInfo;

    public SettingsStore(final Object in, final int i) {
        super(in, i);
    }

    @Override
    public final synchronized void restoreState() {
        final Boolean firstLaunch = ((SharedPrefsStore) store).getBoolean(StringDecoder.decode("enwtlgsiae_idpseunaczaitg_.mitntlheih"), false);
        sessionInfo = ((SharedPrefsStore) store).getState(StringDecoder.decode("enwtttasspiugaeglhnm_hec."), true);
        // Defaults to null when the key is absent, in step with setProfileName removing the key
        // for null.
        profileName = ((SharedPrefsStore) store).getStringOrDefault(StringDecoder.decode("entgsgua_enop.hemektn"), null);
        ((SharedPrefsStore) store).getBoolean(StringDecoder.decode("enegpleamb.n_uegthdesan"), true);
        ((SharedPrefsStore) store).getLong(StringDecoder.decode("entnmau_egselee_mnlptetg_.ikhnstomi_is"), 0L);
        deviceInfo = ((SharedPrefsStore) store).getConfig(StringDecoder.decode("enmiree_gueyp_a_s.htihngsmesaotsgd"));
    }

    /**
     * Writes only to the store; the sessionInfo field keeps its last restored value until
     * restoreState runs again.
     */
    public synchronized void setSessionState(final JsonObjectWrapper data) {
        ((SharedPrefsStore) store).setState(data, StringDecoder.decode("enwtttasspiugaeglhnm_hec."));
    }

    /**
     * The field and the stored key are kept in step: null removes the key instead of storing a
     * value.
     */
    public synchronized void setProfileName(final String hash) {
        profileName = hash;
        if (hash == null) {
            ((SharedPrefsStore) store).remove(StringDecoder.decode("entgsgua_enop.hemektn"));
        } else {
            ((SharedPrefsStore) store).setString(StringDecoder.decode("entgsgua_enop.hemektn"), hash);
        }
    }

    public synchronized void resetSessionFlag() {
        ((SharedPrefsStore) store).setBoolean(StringDecoder.decode("enwtlgsiae_idpseunaczaitg_.mitntlheih"), false);
    }

    /**
     * Writes 0 under the same key restoreState reads as a long with default 0.
     */
    public synchronized void resetSessionCount() {
        ((SharedPrefsStore) store).setLong(0,
                StringDecoder.decode("entnmau_egselee_mnlptetg_.ikhnstomi_is"));
    }

    public synchronized String getProfileName() {
        return profileName;
    }

    /**
     * restoreState reads this key with a default of true, so it counts as enabled until set to
     * false.
     */
    public synchronized void setAnalyticsEnabled(final boolean profileEnabled) {
        ((SharedPrefsStore) store).setBoolean(StringDecoder.decode("enegpleamb.n_uegthdesan"), profileEnabled);
    }
}
