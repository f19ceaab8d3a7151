package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.AccountInfo;

/**
 * Binds an AccountInfo to 1-based slots, uid at 1 and access token at 2. A null field goes through
 * aIW.
 */
public final class AccountInsertAdapter extends eTS.mu {
    public AccountInsertAdapter(eTS.GO db, int $completion) {
        super(db, $completion);
    }

    @Override
    public String cv() {
        return StringDecoder.StringDecoder.decode("IREaiucnENRNu aeSEL`f,k T niTU TncVSIos(Eo`LP_o)ce?c` `,`?(Os AA RO`dC)t");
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
