package app.dao;

public final class ResetCacheStatement extends eTS.aa8 {

    public ResetCacheStatement(eTS.GO gO) {
        super(gO);
    }

    /**
     * The text is decoded again on each call, and only the second, returned decode is used.
     */
    @Override
    public final String cv() {
        StringDecoder.StringDecoder.decode("UrtnmnHs= a e= iThS_ iP_ocE_gsbWduEtsEi ncesome_u?  T opE serRAD?so");
        return StringDecoder.StringDecoder.decode("UrtnmnHs= a e= iThS_ iP_ocE_gsbWduEtsEi ncesome_u?  T opE serRAD?so");
    }
}
