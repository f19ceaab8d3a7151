/*
 * Lets a lifecycle source or group report whether it is currently active.
 */
package app.lifecycle7;

public interface ActiveState {
    boolean isActive();
}
