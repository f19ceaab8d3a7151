/*
 * Room insertion adapter for BlockDBInfo with its own statement text. Its bind fills two slots in
 * the same order as BlockInsertAdapter.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.BlockDBInfo;

public final class BlockRankUpdateAdapter extends androidx.room.EntityInsertionAdapter {
    public BlockRankUpdateAdapter(androidx.room.RoomDatabase db, int $completion) {
        super(db);
    }

    @Override
    public String createQuery() {
        return StringDecoder.StringDecoder.decode("INc idENOua`L) eT)?IsmVSlr`?okU ( T`Sb,ReE``A`k,(Triu_ n");
    }

    @Override
    public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object o) {
        // Slot 1 takes the rank time passed through intValue() and bound as a long, slot 2 the
        // uid. Each uses SQL NULL when its field is null.
        final BlockDBInfo entity = (BlockDBInfo) o;
        if (entity.getRankTime() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.getRankTime().intValue());
        }
        if (entity.getUid() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getUid());
        }
    }
}
