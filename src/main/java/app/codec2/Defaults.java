/*
 * Exposes one shared DefaultsHolder, created once in its static initializer, as DEFAULT.
 */
package app.codec2;

public interface Defaults {
    final class DefaultsHolder {
        public static final DefaultsHolder INSTANCE;
        static {
            DefaultsHolder defaults = new DefaultsHolder();
            INSTANCE = defaults;
        }
    }

    DefaultsHolder DEFAULT = DefaultsHolder.INSTANCE;
}
