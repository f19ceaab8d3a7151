package app.settings5;

import app.device2.MmkvStore;

import StringDecoder.StringDecoder;

/**
 * Singleton store with a fixed name, opened in single-process mode.
 */
public final class NoOpSetting extends MmkvStore {
    public static final NoOpSetting INSTANCE = new NoOpSetting();

    /** The same singleton, under the name the settings readers use. */
    public static final NoOpSetting store = INSTANCE;

    @Override
    public String getStoreName() {
        return StringDecoder.decode("ufsg_l_noiirefce");
    }

    @Override
    public boolean isMultiProcess() {
        return false;
    }
}
