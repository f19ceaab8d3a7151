/*
 * A shared singleton Runnable that calls onStart on each LoadListener, iterating ListJoiner.copyOf
 * of ConfigManager.getListeners() rather than that list itself.
 */
package app.config8;

import Collections2.ListJoiner;

import app.config9.LoadListener;

import com.prirerex.lib.cloudconfig.core.ConfigManager;

public final class ConfigStartTask implements Runnable {
    public static final ConfigStartTask INSTANCE = new ConfigStartTask();

    @Override
    public final void run() {
        for (LoadListener listener : ListJoiner.copyOf(ConfigManager.getListeners())) {
            listener.onStart();
        }
    }
}
