package app.dao;

/**
 * BlockDaoImpl.clear runs this query with no slots bound.
 */
public final class BlockClearQuery extends eTS.aa8 {
  public BlockClearQuery(eTS.GO db) {
    super(db);
  }

  @Override
  public String cv() {
    StringDecoder.StringDecoder.decode("DRkEbrMe LcFTsuE olE_O");
    final String _query = StringDecoder.StringDecoder.decode("DRkEbrMe LcFTsuE olE_O");
    return _query;
  }
}
