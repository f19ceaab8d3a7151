package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.MusicInfo;

/**
 * Binds the six column values and then the id again, so the statement needs exactly seven
 * parameters in this order.
 */
public final class MusicInfoUpdateAdapter extends eTS.mu {

    public MusicInfoUpdateAdapter(eTS.GO go2, int i) {
        super(go2, i);
    }

    @Override
    public final String cv() {
        return StringDecoder.StringDecoder.decode("URE_E=hn? r=a?`PRmoda`, i` E?EsS? ==on ` ` ,,sd?=dOi`` ,  =Lf`e?,HAu`a`iR ` z  Ai`tWP `v nm`D e`c di` ti lpii TnaEC?=EuT");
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
        // Index 7 repeats the id after the six values.
        statement.alr(7, musicInfo.getId());
    }
}
