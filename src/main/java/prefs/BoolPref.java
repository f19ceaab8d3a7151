/*
 * A Boolean preference bound to one key of a PreferenceStore. read returns the stored value or the
 * given default, and set writes and then notifies observers.
 */
package prefs;

public final class BoolPref extends ObservableValue<Boolean> {
    public final PreferenceStore store;
    public final String key;

    public BoolPref(PreferenceStore store, String key) {
        this.store = store;
        this.key = key;
    }

    public final boolean set(Object newValue) {
        // A non-Boolean argument throws ClassCastException, and null throws NullPointerException
        // when unboxed.
        boolean value = (Boolean) newValue;
        boolean success = store.putBoolean(key, value);
        // Observers hear only about writes the store reports as successful. Because iteration runs
        // over a CopyOnWriteArraySet, listeners added or removed during notification do not affect
        // this pass.
        if (success) {
            Boolean boxed = value;
            for (Listener<Boolean> observer : observers) {
                observer.onChange(boxed);
            }
        }
        return success;
    }

    @Override
    public Boolean read(Boolean defValue) {
        return store.getBoolean(key, defValue);
    }
}
