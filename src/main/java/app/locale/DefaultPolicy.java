/*
 * Singleton MmkvStore subclass that supplies its store name through a decoded string and requests
 * multi-process access.
 */
package app.locale;

import StringDecoder.StringDecoder;

import app.device2.MmkvStore;

public final class DefaultPolicy extends MmkvStore {
    public static final DefaultPolicy INSTANCE = new DefaultPolicy();

    /** The same singleton, as the device-identity code reads it (DefaultPolicy.store). */
    public static final DefaultPolicy store = INSTANCE;

    @Override
    public final String getStoreName() {
        return StringDecoder.decode("entnsatcearv_nt_sioiaint");
    }

    @Override
    public final boolean isMultiProcess() {
        return true;
    }
}
