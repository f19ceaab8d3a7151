/*
 * Room delete adapter for MetaRecord entities that identifies a row by its key alone.
 */
package app.download.dao;

import StringDecoder.StringDecoder;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class MetaDeletionAdapter extends EntityDeletionOrUpdateAdapter {
  /**
   * The mode argument is accepted but is neither stored nor passed to the superclass.
   */
  public MetaDeletionAdapter(final RoomDatabase database, final int mode) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = StringDecoder.decode("DRenR_?Oa`t  t sE`I` DokEtaTae EEWLHMkab=`Fd EMyf");
    return _query;
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final Object value) {
    final MetaRecord entity = (MetaRecord) value;
    // A null key binds SQL NULL at position 1; no other field of the record is bound.
    if (entity.key == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.key);
    }
  }
}
