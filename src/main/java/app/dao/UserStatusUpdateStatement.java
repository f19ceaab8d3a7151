/*
 * Room update-style adapter for UserStatus. bind fills four parameters of a decoded statement in
 * this order: uid, online value, busy value, then uid again. Each value is a nullable string, and
 * null is bound as SQL NULL.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.UserStatus;

import StringDecoder.StringDecoder;

public final class UserStatusUpdateStatement extends androidx.room.EntityDeletionOrUpdateAdapter {
    public UserStatusUpdateStatement(androidx.room.RoomDatabase database, int index) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("UR`f`?i,`E`TRi ,es?uDOnis   PT` nuR? S`? =BEOB`Ooisdud=EA`i _`ir Au eys=T l=   nHW E`");
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        // Anything other than a UserStatus fails this cast with ClassCastException.
        UserStatus entity = (UserStatus) o;
        if (entity.getUid() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getUid());
        }
        if (entity.isOnline() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.isOnline());
        }
        if (entity.isBusy() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.isBusy());
        }
        // The uid is bound a second time at position 4, and both copies come from getUid on the
        // same entity.
        if (entity.getUid() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getUid());
        }
    }
}
