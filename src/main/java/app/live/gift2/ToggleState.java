/*
 * State holder that pairs a fixed integer code with a mutable enabled flag; CountedState adds a
 * mutable counter, and DefaultState supplies one shared instance that is enabled and has code 0.
 */
package app.live.gift2;

public abstract class ToggleState {
    public final int code;
    public boolean enabled;

    public static final class CountedState extends ToggleState {
        public int count;

        public CountedState(boolean enabled, int code) {
            super(enabled, code);
        }
    }

    public static final class DefaultState extends ToggleState {
        public static final ToggleState.DefaultState DEFAULT;

        public DefaultState(boolean enabled, int code) {
            super(enabled, code);
        }

        static {
            // Built once in the static initializer, so every reader of DEFAULT shares the same
            // object and sees any change to its enabled flag.
            DefaultState defaultState = new DefaultState(true, 0);
            DEFAULT = defaultState;
        }
    }

    /** The shared default state (DefaultState.DEFAULT), as callers name it on ToggleState. */
    public static final ToggleState DEFAULT = DefaultState.DEFAULT;

    public ToggleState(boolean enabled, int code) {
        this.code = code;
        this.enabled = enabled;
    }

}
