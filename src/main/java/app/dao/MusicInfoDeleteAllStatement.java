package app.dao;

public final class MusicInfoDeleteAllStatement extends eTS.aa8 {
    public MusicInfoDeleteAllStatement(eTS.GO gO) {
        super(gO);
    }

    /**
     * The text is decoded again on each call, and only the returned result is used.
     */
    @Override
    public final String cv() {
        StringDecoder.StringDecoder.decode("DRcEmoMf LiFTniE suE_O");
        return StringDecoder.StringDecoder.decode("DRcEmoMf LiFTniE suE_O");
    }
}
