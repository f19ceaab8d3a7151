/*
 * Room deletion-or-update adapter for AccountInfo. createQuery supplies the statement text, and
 * bind puts the entity's uid, or SQL NULL, into its single slot.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.AccountInfo;

public final class AccountDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public AccountDeleteAdapter(androidx.room.RoomDatabase db, int $completion) {
        super(db);
    }

    @Override
    public String createQuery() {
        return StringDecoder.StringDecoder.decode("DRoo  Fu iEafuTcH= ` `EL_`ndtEWME`E?Oni Rc");
    }

    @Override
    public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object o) {
        // The cast throws ClassCastException if anything other than an AccountInfo is passed in.
        final AccountInfo entity = (AccountInfo) o;
        if (entity.getUid() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getUid());
        }
    }
}
