package app.settings5;

import app.device2.MmkvStore;

import KoV.aoG;

/**
 * Singleton store with a fixed name, opened in single-process mode.
 */
public final class NoOpSetting extends MmkvStore {
    public static final NoOpSetting INSTANCE = new NoOpSetting();

    @Override
    public String getStoreName() {
        return aoG.WF("ufsg_l_noiirefce");
    }

    @Override
    public boolean isMultiProcess() {
        return false;
    }
}
