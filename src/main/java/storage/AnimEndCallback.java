package storage;

import app.prefs.SharedPrefsStore;

/**
 * The base of the tracker's persisted state holders (app.tracker: TrackerState, SessionTracker,
 * SettingsStore, SettingsStore2, UserSettings, AnswerStatusTask, ConfigStore): each keeps the
 * tracker's preference store and refills its fields from it when ProfileManager calls
 * {@link #restoreState()}. Holders that read their fields in {@link #loadStoredState()} get it run
 * by the default restoreState.
 */
public abstract class AnimEndCallback {

    /** The store the holder reads and writes its fields in. */
    public final SharedPrefsStore store;

    /** {@link #store} under the name SessionTracker reads it by. */
    public final SharedPrefsStore preferences;

    /** {@link #store} under the name UserSettings and AnswerStatusTask read it by. */
    public final SharedPrefsStore source;

    /**
     * @param store the tracker's preference store (a SharedPrefsStore)
     * @param mode  the holder kind the callers pass (always 3 in the tree); nothing reads it
     */
    public AnimEndCallback(Object store, int mode) {
        this.store = (SharedPrefsStore) store;
        this.preferences = this.store;
        this.source = this.store;
    }

    /** Refills the holder's fields from the store: by default, {@link #loadStoredState()}. */
    public synchronized void restoreState() {
        loadStoredState();
    }

    /** Reads the holder's fields from the store; holders that override restoreState leave it. */
    public synchronized void loadStoredState() {
    }
}
