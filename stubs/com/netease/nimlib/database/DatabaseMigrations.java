/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.database;

import com.netease.nimlib.database.sqlite.EncryptParam;

/**
 * The message database's tables and schema version (MessageDatabase.open). The tree gives no message-table statements
 * (MsgDBHelper keeps the messages in memory), so the message database opens with no table at version 1.
 */
public final class DatabaseMigrations {

    private DatabaseMigrations() {
    }

    public static EncryptParam[] getMigrations() {
        return new EncryptParam[0];
    }

    public static int getLatestVersion() {
        return 1;
    }
}
