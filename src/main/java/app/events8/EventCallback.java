/*
 * Single-method callback that receives two strings and an object to dispatch.
 */
package app.events8;

public interface EventCallback {
    void dispatchToListener(String param1, String param2, Object param3);
}
