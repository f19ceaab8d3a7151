/*
 * Room deletion-or-update adapter for BlockDBInfo. BlockDaoImpl.update builds a fresh one per call
 * and runs it over each entity. It binds rank time, uid, and uid again.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.BlockDBInfo;

public final class BlockReplaceAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
  public BlockReplaceAdapter(androidx.room.RoomDatabase db, int $completion) {
    super(db);
  }

  @Override
  public String createQuery() {
    final String _query = StringDecoder.StringDecoder.decode("UR`s m`?`? l`n = PBkT``EDRekuE T e `Ar WAoa =ciRO`  rub,E=T? HE_ dOSdiuiT");
    return _query;
  }

  @Override
  public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object o) {
    // Slot 1 gets the rank time through intValue() as a long, or NULL. Slot 2 gets the uid, or
    // NULL.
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
    // Slot 3 takes the same uid as slot 2, so a null uid binds NULL in both slots.
    if (entity.getUid() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getUid());
    }
  }
}
