package app.download.dao;

import StringDecoder.StringDecoder;

import eTS.GO;
import eTS.mu;

import e0E.lg;

public final class MetaDeletionAdapter extends mu {
  public MetaDeletionAdapter(final GO database, final int mode) {
    super(database, mode);
  }

  @Override
  public String cv() {
    final String _query = StringDecoder.decode("DRenR_?Oa`t  t sE`I` DokEtaTae EEWLHMkab=`Fd EMyf");
    return _query;
  }

  /**
   * Binds only the record's key, at index 1. Any value that is not a MetaRecord fails the cast
   * with a ClassCastException.
   */
  @Override
  public void jf(final lg statement, final Object value) {
    final MetaRecord entity = (MetaRecord) value;
    if (entity.key == null) {
      statement.aIW(1);
    } else {
      statement.XT(1, entity.key);
    }
  }
}
