/*
 * A named key-value store built on MmkvStore, exposed as a single shared instance under two names.
 */
package app.upload2;

import StringDecoder.StringDecoder;

import app.device2.MmkvStore;

import java.util.LinkedHashMap;

public final class UploadConfig extends MmkvStore {
    public static final UploadConfig INSTANCE = new UploadConfig();

    /** {@link #INSTANCE} under the name the OOM monitor reads it by. */
    public static final UploadConfig store = INSTANCE;

    static {
        new LinkedHashMap<>();
    }

    @Override
    public final String getStoreName() {
        return StringDecoder.decode("gyeok_vde_len");
    }

    @Override
    public final boolean isMultiProcess() {
        // Marks the store as shared by more than one process.
        return true;
    }
}
