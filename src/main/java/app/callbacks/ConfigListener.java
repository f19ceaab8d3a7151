/*
 * Single-method callback that is handed a ConfigOptions value on each configuration change.
 */
package app.callbacks;

import app.config6.ConfigOptions;

public interface ConfigListener {
    void onConfigChanged(ConfigOptions options);
}
