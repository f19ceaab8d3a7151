package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.BlockDBInfo;

/**
 * Binds rank time at slot 1 and uid at slot 2. A null field goes through aIW.
 */
public final class BlockInsertAdapter extends eTS.mu {
    public BlockInsertAdapter(eTS.GO db, int $completion) {
        super(db, $completion);
    }

    @Override
    public String cv() {
        return StringDecoder.StringDecoder.decode("IREben`A, Cl`i` RAo(`LNP``uSOTr,(RckVT TELs) u  a)_?k?rEdmON iESeIU");
    }

    @Override
    public void jf(final e0E.lg statement, final Object o) {
        final BlockDBInfo entity = (BlockDBInfo) o;
        if (entity.getRankTime() == null) {
            statement.aIW(1);
        } else {
            // The boxed rank time is narrowed with intValue() before it is bound.
            statement.alr(1, entity.getRankTime().intValue());
        }
        if (entity.getUid() == null) {
            statement.aIW(2);
        } else {
            statement.XT(2, entity.getUid());
        }
    }
}
