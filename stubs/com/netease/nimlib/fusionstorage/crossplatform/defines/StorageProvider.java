/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.fusionstorage.crossplatform.defines;

/**
 * The file stores an upload policy can name. Only NOS is named in the tree (NosLbsManager); its value is numbered
 * from 0, as the tree gives no number for it.
 */
public enum StorageProvider {
    STORAGE_PROVIDER_NOS(0);

    private final int value;

    StorageProvider(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
