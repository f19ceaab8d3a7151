package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.MusicInfo;

/**
 * Binds MusicInfo at indexes 1 to 6 as id, path, name, size, duration and invalid. A null path or
 * name goes through aIW, and invalid binds as 1 or 0.
 */
public final class MusicInfoInsertAdapter extends eTS.mu {

    public MusicInfoInsertAdapter(eTS.GO gO, int i) {
        super(gO, i);
    }

    @Override
    public final String cv() {
        return StringDecoder.StringDecoder.decode("IREmf`,`d`iU,) Ii(t``,` ,TCs``itaE? Ni`ervS,E`iaul?S o`,d?Oupen?Pnmn(R`s)? niN_`LT,AOa?,V  d,zAE`o,LhaRic");
    }

    @Override
    public final void jf(e0E.lg statement, Object obj) {
        MusicInfo musicInfo = (MusicInfo) obj;
        statement.alr(1, musicInfo.getId());
        if (musicInfo.getPath() == null) {
            statement.aIW(2);
        } else {
            statement.XT(2, musicInfo.getPath());
        }
        if (musicInfo.getName() == null) {
            statement.aIW(3);
        } else {
            statement.XT(3, musicInfo.getName());
        }
        statement.alr(4, musicInfo.getSize());
        statement.alr(5, musicInfo.getDuration());
        statement.alr(6, musicInfo.getInvalid() ? 1L : 0L);
    }
}
