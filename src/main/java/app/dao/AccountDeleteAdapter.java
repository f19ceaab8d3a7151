package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.AccountInfo;

/**
 * Binds only the uid, at slot 1. The access token is never read, and a null uid goes through aIW.
 */
public final class AccountDeleteAdapter extends eTS.mu {
    public AccountDeleteAdapter(eTS.GO db, int $completion) {
        super(db, $completion);
    }

    @Override
    public String cv() {
        return StringDecoder.StringDecoder.decode("DRoo  Fu iEafuTcH= ` `EL_`ndtEWME`E?Oni Rc");
    }

    @Override
    public void jf(final e0E.lg statement, final Object o) {
        final AccountInfo entity = (AccountInfo) o;
        if (entity.getUid() == null) {
            statement.aIW(1);
        } else {
            statement.XT(1, entity.getUid());
        }
    }
}
