/*
 * Key-based operations: remove an entry, store a boolean flag, read a value.
 */
package app.call.message;

public interface PreferenceStore {
    void remove(String key);

    void putFlag(String key, boolean flag);

    void getValue(String key);
}
