package app.runtime;

import app.device2.MmkvStore;

/**
 * The store the cloud config keeps its last downloaded config in (ConfigReloadTask restores it at start-up,
 * ConfigProvider re-reads it when another process announces an update). Shared between the app's processes, as
 * the content provider around it implies. The store's name is not given in the tree.
 */
public final class ApplicationIdentity extends MmkvStore {
    public static final ApplicationIdentity instance = new ApplicationIdentity();

    @Override
    public final String getStoreName() {
        return "cloud_config";
    }

    @Override
    public final boolean isMultiProcess() {
        return true;
    }
}
