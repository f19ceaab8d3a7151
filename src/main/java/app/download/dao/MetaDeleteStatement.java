package app.download.dao;

import StringDecoder.StringDecoder;

import eTS.GO;
import eTS.aa8;

/**
 * Its query is used by deleteFile, which binds the key at index 1.
 */
public final class MetaDeleteStatement extends aa8 {
  @Override
  public String cv() {
    final String _query = StringDecoder.decode("DRtf yTbIE  aW_EeHeOasEtkM ?a=d oFaEMDntLER k");
    return _query;
  }

  public MetaDeleteStatement(final GO __db) {
    super(__db);
  }
}
