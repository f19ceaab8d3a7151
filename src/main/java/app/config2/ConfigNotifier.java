/*
 * Runnable that ConfigManager2 posts to deliver one change to a fixed listener snapshot. If
 * runOnEnabled is set, it calls onEnabled on every listener; then, if runOnDisabled is set, it
 * calls onDisabled on every listener. With both flags set, every listener gets both calls in that
 * order.
 */
package app.config2;

import java.util.ArrayList;
import java.util.List;

public final class ConfigNotifier implements Runnable {
    public final List listeners;
    public final boolean runOnDisabled;
    public final boolean runOnEnabled;

    public ConfigNotifier(ArrayList listeners, boolean runOnEnabled, boolean runOnDisabled) {
        this.runOnEnabled = runOnEnabled;
        this.listeners = listeners;
        this.runOnDisabled = runOnDisabled;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.runOnEnabled) {
            for (ConfigListener listener : (List<ConfigListener>) this.listeners) {
                listener.onEnabled();
            }
        }
        if (this.runOnDisabled) {
            for (ConfigListener listener2 : (List<ConfigListener>) this.listeners) {
                listener2.onDisabled();
            }
        }
    }
}
