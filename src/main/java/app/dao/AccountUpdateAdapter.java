/*
 * Room deletion-or-update adapter for AccountInfo that binds three slots per entity. The uid fills
 * both the first and the last slot.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.AccountInfo;

public final class AccountUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public AccountUpdateAdapter(androidx.room.RoomDatabase db, int $completion) {
        super(db);
    }

    @Override
    public String createQuery() {
        return StringDecoder.StringDecoder.decode("UR`_E cnHdAOu `e E  c`=s?iEao oE?Rndk To`sR t?==ci Dfc`na S`B`O,Aeiu u T` TWTP");
    }

    @Override
    public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object o) {
        // Slots 1 and 2 take the uid and the access token; a null value binds SQL NULL.
        final AccountInfo entity = (AccountInfo) o;
        if (entity.getUid() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getUid());
        }
        if (entity.getAccessToken() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getAccessToken());
        }
        // Slot 3 repeats the uid from slot 1. For example, an entity with uid null and a token
        // binds NULL, the token and NULL.
        if (entity.getUid() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getUid());
        }
    }
}
