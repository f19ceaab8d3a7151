/*
 * Single-method contract whose only call takes two strings and an object.
 */
package app.events8;

public interface EventDispatcher {
    void forwardToSecondary(String param1, String param2, Object param3);
}
