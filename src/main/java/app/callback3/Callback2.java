/*
 * Declares a one-method callback that takes no arguments and returns nothing.
 */
package app.callback3;

public interface Callback2 {
    void invoke();
}
