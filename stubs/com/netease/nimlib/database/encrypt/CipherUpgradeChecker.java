/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.database.encrypt;

import android.content.Context;
import android.text.TextUtils;

/**
 * Which of an account's two database files (plain / SQLCipher) DatabaseManager opens. The options choose encryption by
 * giving a database key, so a non-empty key means the encrypted file. No plain-to-encrypted migration exists here, so
 * no open is held back for one.
 */
public final class CipherUpgradeChecker {

    private CipherUpgradeChecker() {
    }

    /** No migration tool here: never asks for a data upgrade. */
    public static boolean needsUpgrade(Context context, String account, String key) {
        return false;
    }

    public static boolean isEncrypted(String plainPath, String encryptedPath, String key) {
        return !TextUtils.isEmpty(key);
    }
}
