package app.settings5;

import app.device2.MmkvStore;

import StringDecoder.StringDecoder;

/**
 * Singleton store with a fixed name, opened in single-process mode.
 */
public final class NoOpSetting extends MmkvStore {
    public static final NoOpSetting INSTANCE = new NoOpSetting();

    @Override
    public String getStoreName() {
        return StringDecoder.decode("ufsg_l_noiirefce");
    }

    @Override
    public boolean isMultiProcess() {
        return false;
    }
}
