/*
 * Room delete adapter for UserInfo. createQuery supplies the statement text, decoded at runtime,
 * and bind fills its single parameter with the entity's uid, so the uid alone selects the row to
 * remove.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;

import StringDecoder.StringDecoder;

public final class UserInfoDeleteStatement extends androidx.room.EntityDeletionOrUpdateAdapter {
    public UserInfoDeleteStatement(androidx.room.RoomDatabase database, int index) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("DRrWiL f ?MouTeREsEEn ud``iEE`OF_H =  `");
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        UserProperties userProperties = (UserInfo) o;
        // A null uid is bound as SQL NULL rather than skipped.
        if (userProperties.getUid() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, userProperties.getUid());
        }
    }
}
