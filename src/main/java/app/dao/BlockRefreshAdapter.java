package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.BlockDBInfo;

/**
 * Binds rank time, uid, then uid again, in slot order 1, 2, 3.
 */
public final class BlockRefreshAdapter extends eTS.mu {
    public BlockRefreshAdapter(eTS.GO db, int $completion) {
        super(db, $completion);
    }

    @Override
    public String cv() {
        return StringDecoder.StringDecoder.decode("Ube`eu uPo k? `DkT``E?_r W l ,EArm? `= `TH iisdE`TiuRnS=`ca= Ed ");
    }

    @Override
    public void jf(final e0E.lg statement, final Object o) {
        final BlockDBInfo value = (BlockDBInfo) o;
        if (value.getRankTime() == null) {
            statement.aIW(1);
        } else {
            statement.alr(1, value.getRankTime().intValue());
        }
        if (value.getUid() == null) {
            statement.aIW(2);
        } else {
            statement.XT(2, value.getUid());
        }
        // Slot 3 repeats the uid from slot 2, so both must stay in step with the text from cv().
        if (value.getUid() == null) {
            statement.aIW(3);
        } else {
            statement.XT(3, value.getUid());
        }
    }
}
