/*
 * Callback pair that ConfigNotifier invokes after ConfigManager2 reports a change.
 */
package app.config2;

public interface ConfigListener {
    void onDisabled();

    void onEnabled();
}
