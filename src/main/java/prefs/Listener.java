/*
 * BoolPref and StringPref call this with the value they have just stored.
 */
package prefs;

/**
 * 监听者接口，字段发生改变的时候回调。
 */
public interface Listener<T> {
    void onChange(T newValue);
}
