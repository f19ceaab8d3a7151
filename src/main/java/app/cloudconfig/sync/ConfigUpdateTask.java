/*
 * Puts off a content-provider update until the cloud config is ready. run blocks on
 * ConfigManager.readyCondition, then hands the stored uri and values to the static
 * ConfigProvider.handleConfigUpdate. The three inputs are fixed at construction and never change.
 */
package app.cloudconfig.sync;

import android.content.ContentValues;
import android.net.Uri;

import com.prirerex.lib.cloudconfig.core.ConfigManager;
import com.prirerex.lib.cloudconfig.ipc.ConfigProvider;

public final class ConfigUpdateTask implements Runnable {
    public final ConfigProvider host;
    public final Uri uri;
    public final ContentValues values;

    public ConfigUpdateTask(ConfigProvider configProvider, Uri uri, ContentValues contentValues) {
        this.host = configProvider;
        this.uri = uri;
        this.values = contentValues;
    }

    @Override
    public final void run() {
        // Waits until the config manager is ready before applying the update.
        ConfigManager.readyCondition.block();
        int flag = ConfigProvider.defaultFlag;
        ConfigProvider configProvider = this.host;
        // Dereferences host, so a null host fails here with NullPointerException before the update
        // is applied.
        configProvider.getClass();
        // The update goes through the static handler, not through the host instance.
        ConfigProvider.handleConfigUpdate(this.uri, this.values);
    }
}
