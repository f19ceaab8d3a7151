/*
 * Holds an enabled flag that defaults to true, plus a holder class that creates one instance.
 */
package crash.defaults;

public final class DefaultConfig {
    public boolean enabled = true;

    public static final class DefaultConfigHolder {
        public final DefaultConfig instance = new DefaultConfig();
    }
}
