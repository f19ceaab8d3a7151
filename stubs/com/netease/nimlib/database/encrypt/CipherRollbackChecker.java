/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.database.encrypt;

import android.content.Context;

/**
 * Whether an account's encrypted database must first be rolled back to plain (DatabaseManager, when the options ask
 * for a rollback). No rollback tool exists here, so no open is held back for one.
 */
public final class CipherRollbackChecker {

    private CipherRollbackChecker() {
    }

    public static boolean needsRollback(Context context, String account, String key) {
        return false;
    }
}
