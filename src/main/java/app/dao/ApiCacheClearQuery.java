package app.dao;

/**
 * Decodes its query text on every cv() call. Nothing is cached here.
 */
public final class ApiCacheClearQuery extends eTS.aa8 {
  public ApiCacheClearQuery(eTS.GO db) {
    super(db);
  }

  @Override
  public String cv() {
    StringDecoder.StringDecoder.decode("DRcEe?Oc yE_E FehEacT eaaMc khL=RH_Eip W ");
    final String _query = StringDecoder.StringDecoder.decode("DRcEe?Oc yE_E FehEacT eaaMc khL=RH_Eip W ");
    return _query;
  }
}
