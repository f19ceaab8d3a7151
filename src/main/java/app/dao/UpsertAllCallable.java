/*
 * Callable that upserts every GroupMember in the array inside one transaction on the owning
 * ConversationDaoImpl's database and returns Unit. The upsertion adapter comes from the dao's
 * invalidationTracker field. A constraint error whose message contains "1555", matched ignoring
 * case, leads to one more upsert of that entity; any other constraint error, or one without a
 * message, propagates, so the transaction ends unsuccessful and earlier upserts roll back.
 */
package app.dao;

import android.database.sqlite.SQLiteConstraintException;

import group.GroupMember;

import java.util.concurrent.Callable;

public final class UpsertAllCallable implements Callable {
    public final ConversationDaoImpl dao;
    public final GroupMember[] entities;

    public UpsertAllCallable(ConversationDaoImpl dao, GroupMember[] entityArr) {
        this.dao = dao;
        this.entities = entityArr;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        ConversationDaoImpl dao = this.dao;
        // The transaction begins before the loop, so all entities commit together or none do.
        dao.database.beginTransaction();
        try {
            androidx.room.EntityUpsertionAdapter upsertAdapter = dao.invalidationTracker;
            GroupMember[] entities = this.entities;
            for (GroupMember entity : entities) {
                try {
                    upsertAdapter.upsert(entity);
                } catch (SQLiteConstraintException e) {
                    String message = e.getMessage();
                    if (message == null) {
                        throw e;
                    }
                    // on a primary key conflict the row is updated instead
                    if (kotlin.text.StringsKt.contains(message, "1555", true)) {
                        // A second failure here is not caught and ends the whole call.
                        upsertAdapter.upsert(entity);
                    } else {
                        throw e;
                    }
                }
            }
            dao.database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
