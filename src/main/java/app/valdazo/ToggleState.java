/*
 * Immutable holder for a single enabled flag set at construction.
 */
package app.valdazo;

public final class ToggleState {
    public final boolean enabled;

    public ToggleState(boolean enabled) {
        this.enabled = enabled;
    }
}
