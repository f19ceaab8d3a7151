/*
 * A String preference bound to one key of a PreferenceStore. read returns the stored value or the
 * default, and set writes and then notifies observers.
 */
package prefs;

public final class StringPref extends ObservableValue<String> {
    public final PreferenceStore store;
    public final String key;

    public StringPref(PreferenceStore store, String key) {
        this.store = store;
        this.key = key;
    }

    public final boolean set(Object newValue) {
        // A non-String argument throws ClassCastException; null passes the cast and goes to the
        // store.
        String value = (String) newValue;
        boolean success = store.putString(key, value);
        // Listeners run only after a successful write, and receive the exact value passed in.
        if (success) {
            for (Listener<String> observer : observers) {
                observer.onChange(value);
            }
        }
        return success;
    }

    @Override
    public String read(String defValue) {
        return store.getString(key, defValue);
    }
}
