package app.dao;

public final class ClearCacheStatement extends eTS.aa8 {

    public ClearCacheStatement(eTS.GO gO) {
        super(gO);
    }

    /**
     * The text is decoded again on every call, and only the returned copy is used.
     */
    @Override
    public final String cv() {
        StringDecoder.StringDecoder.decode("DRpeEgtE _TuiMsOsoLa_F rhnocEs");
        return StringDecoder.StringDecoder.decode("DRpeEgtE _TuiMsOsoLa_F rhnocEs");
    }
}
