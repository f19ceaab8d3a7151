/*
 * Single-method hook that BackCallback.cancelAll calls on each registered entry.
 */
package app.dispatch2;

public interface Cancellable {
    void cancel();
}
