/*
 * Holds one reusable delete statement for MetaDaoImpl.deleteFile, which binds only parameter 1
 * before running it.
 */
package app.download.dao;

import StringDecoder.StringDecoder;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MetaDeleteStatement extends SharedSQLiteStatement {
  @Override
  public String createQuery() {
    final String _query = StringDecoder.decode("DRtf yTbIE  aW_EeHeOasEtkM ?a=d oFaEMDntLER k");
    return _query;
  }

  public MetaDeleteStatement(final RoomDatabase __db) {
    super(__db);
  }
}
