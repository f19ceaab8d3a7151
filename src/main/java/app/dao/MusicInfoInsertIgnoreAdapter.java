package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.MusicInfo;

/**
 * Binds six slots: id, path, name, size, duration and invalid. A null path or name goes through
 * aIW, and invalid binds as 1 or 0.
 */
public final class MusicInfoInsertIgnoreAdapter extends eTS.mu {
    public MusicInfoInsertIgnoreAdapter(eTS.GO gO, int i) {
        super(gO, i);
    }

    @Override
    public final String cv() {
        return StringDecoder.StringDecoder.decode("INi pazai) ?E`f,neiaL,N oa`d`V?Su`,`` ?T_``o`,I``ui,Ti,,SR(sv,s`n?ced)tn?hAm`,i?,Ol`i(E dtrnUm");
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
