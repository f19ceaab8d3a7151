/*
 * Room deletion-or-update adapter for BlockDBInfo that binds three slots per entity. The uid fills
 * both the second and the third slot.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.BlockDBInfo;

public final class BlockRefreshAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public BlockRefreshAdapter(androidx.room.RoomDatabase db, int $completion) {
        super(db);
    }

    @Override
    public String createQuery() {
        return StringDecoder.StringDecoder.decode("Ube`eu uPo k? `DkT``E?_r W l ,EArm? `= `TH iisdE`TiuRnS=`ca= Ed ");
    }

    @Override
    public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object o) {
        // The rank time is converted with intValue() and bound as a long in slot 1, or NULL if it
        // is absent.
        final BlockDBInfo value = (BlockDBInfo) o;
        if (value.getRankTime() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, value.getRankTime().intValue());
        }
        if (value.getUid() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getUid());
        }
        // Slot 3 repeats slot 2's uid. For example, rank time 7 and uid null bind 7, NULL and
        // NULL.
        if (value.getUid() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getUid());
        }
    }
}
