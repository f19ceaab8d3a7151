package app.dao;

public final class PruneExpiredStatement extends eTS.aa8 {

    public PruneExpiredStatement(eTS.GO gO) {
        super(gO);
    }

    /**
     * The text is decoded again on each call, and only the returned result is used.
     */
    @Override
    public final String cv() {
        StringDecoder.StringDecoder.decode("DRpeHs= usRnLg_E_T_osEonoFtsEaeOi hicdsE  r sE? WMi");
        return StringDecoder.StringDecoder.decode("DRpeHs= usRnLg_E_T_osEonoFtsEaeOi hicdsE  r sE? WMi");
    }
}
