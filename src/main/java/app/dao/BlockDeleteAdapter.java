/*
 * Room deletion-or-update adapter for BlockDBInfo. It binds only the entity's uid, into slot 1.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.AccountDBInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.BlockDBInfo;

public final class BlockDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public BlockDeleteAdapter(androidx.room.RoomDatabase db, int $completion) {
        super(db);
    }

    @Override
    public String createQuery() {
        return StringDecoder.StringDecoder.decode("DRc uEMuR=F_E?```Or bETeLsEH d koWi E`l ");
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        // Assigning the cast result to an AccountDBInfo local compiles only because BlockDBInfo is
        // assignable to AccountDBInfo. An argument that is not a BlockDBInfo throws
        // ClassCastException at the cast.
        AccountDBInfo entity = (BlockDBInfo) o;
        if (entity.getUid() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getUid());
        }
    }
}
