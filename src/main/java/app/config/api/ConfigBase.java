/*
 * Declares the shared contract: refresh, a storage accessor, and listener registration.
 */
package app.config.api;

import config2.ConfigListener;

import tracking.TrackerCallback;

public interface ConfigBase {
    void refresh();

    TrackerCallback getStorage();

    void setListener(ConfigListener listener);
}
