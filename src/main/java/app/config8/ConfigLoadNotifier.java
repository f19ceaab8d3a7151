/*
 * A Runnable that calls onFailure on each LoadListener from ConfigManager.getListeners(),
 * iterating ListJoiner.copyOf of that list. The constructor's arguments are not stored.
 */
package app.config8;

import Collections2.ListJoiner;

import app.config9.LoadListener;

import com.prirerex.lib.cloudconfig.core.ConfigManager;

public final class ConfigLoadNotifier implements Runnable {
    public ConfigLoadNotifier(int code, String message) {
    }

    @Override
    public final void run() {
        for (LoadListener listener : ListJoiner.copyOf(ConfigManager.getListeners())) {
            listener.onFailure();
        }
    }
}
