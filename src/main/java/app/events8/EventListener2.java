/*
 * Event callback that receives two strings and an arbitrary object for each event.
 */
package app.events8;

public interface EventListener2 {
    void onEvent(String str, String str2, Object obj);
}
