package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.AccountDBInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.BlockDBInfo;

/**
 * Binds only the uid, at slot 1. A null uid goes through aIW.
 */
public final class BlockDeleteAdapter extends eTS.mu {
    public BlockDeleteAdapter(eTS.GO db, int $completion) {
        super(db, $completion);
    }

    @Override
    public String cv() {
        return StringDecoder.StringDecoder.decode("DRc uEMuR=F_E?```Or bETeLsEH d koWi E`l ");
    }

    @Override
    public void jf(e0E.lg statement, Object o) {
        // Held as AccountDBInfo, which compiles only because BlockDBInfo is assignable to it. Any
        // other object fails the cast.
        AccountDBInfo entity = (BlockDBInfo) o;
        if (entity.getUid() == null) {
            statement.aIW(1);
        } else {
            statement.XT(1, entity.getUid());
        }
    }
}
