package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.MusicInfo;

/**
 * Binds six values and repeats the id at index 7, so the statement takes seven parameters. Null
 * strings go through aIW.
 */
public final class MusicInfoSaveAdapter extends eTS.mu {
    public MusicInfoSaveAdapter(eTS.GO go2, int i) {
        super(go2, i);
    }

    @Override
    public final String cv() {
        return StringDecoder.StringDecoder.decode("Umf`,=es?i,dH`T_T?  eu=lW  o`hmzr?  Did`==naRPn=,`anEA p`,` EE i` ? ` vd`?``` ,i ` ?c ii?E osduti=aa=iSn  t``");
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
        statement.alr(7, musicInfo.getId());
    }
}
