package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.MusicInfo;

public final class MusicInfoDeleteAdapter extends eTS.mu {
    public MusicInfoDeleteAdapter(eTS.GO gO, int i) {
        super(gO, i);
    }

    @Override
    public final String cv() {
        return StringDecoder.StringDecoder.decode("DRi iL nE?Mf`TsEEuREi md``_EHoOFcW =`  ");
    }

    /**
     * Only the id is bound, at index 1, so the statement takes one parameter.
     */
    @Override
    public final void jf(e0E.lg statement, Object obj) {
        statement.alr(1, ((MusicInfo) obj).getId());
    }
}
