package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.AccountInfo;

/**
 * Binds uid at slot 1 and access token at slot 2. A null field goes through aIW.
 */
public final class AccountReplaceAdapter extends eTS.mu {
    public AccountReplaceAdapter(eTS.GO db, int $completion) {
        super(db, $completion);
    }

    @Override
    public String cv() {
        return StringDecoder.StringDecoder.decode("INoo`s (RandTA?TtusLN``c))c(oSIfe  i`T n ,EneckuU`E?caVSi_,`O");
    }

    @Override
    public void jf(final e0E.lg statement, final Object o) {
        final AccountInfo entity = (AccountInfo) o;
        if (entity.getUid() == null) {
            statement.aIW(1);
        } else {
            statement.XT(1, entity.getUid());
        }
        if (entity.getAccessToken() == null) {
            statement.aIW(2);
        } else {
            statement.XT(2, entity.getAccessToken());
        }
    }
}
