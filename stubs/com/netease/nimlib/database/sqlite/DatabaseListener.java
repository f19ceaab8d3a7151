/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.database.sqlite;

/** Told when a table of a database changes (SqlDatabase.notifyListener; MessageDatabase.ForwardingListener). */
public interface DatabaseListener {
    void onChanged(SqlDatabase db, int table);

    void onChangedRange(SqlDatabase db, int table, int rangeFlags);
}
