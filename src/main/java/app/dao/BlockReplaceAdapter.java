package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.BlockDBInfo;

/**
 * Binds rank time, uid, then uid again, in slot order 1, 2, 3.
 */
public final class BlockReplaceAdapter extends eTS.mu {
  public BlockReplaceAdapter(eTS.GO db, int $completion) {
    super(db, $completion);
  }

  @Override
  public String cv() {
    final String _query = StringDecoder.StringDecoder.decode("UR`s m`?`? l`n = PBkT``EDRekuE T e `Ar WAoa =ciRO`  rub,E=T? HE_ dOSdiuiT");
    return _query;
  }

  @Override
  public void jf(final e0E.lg statement, final Object o) {
    final BlockDBInfo entity = (BlockDBInfo) o;
    if (entity.getRankTime() == null) {
      statement.aIW(1);
    } else {
      statement.alr(1, entity.getRankTime().intValue());
    }
    if (entity.getUid() == null) {
      statement.aIW(2);
    } else {
      statement.XT(2, entity.getUid());
    }
    // Slot 3 repeats the uid from slot 2, so cv() must yield three placeholders in this order.
    if (entity.getUid() == null) {
      statement.aIW(3);
    } else {
      statement.XT(3, entity.getUid());
    }
  }
}
