package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.AccountInfo;

/**
 * Binds the same slots as AccountInsertAdapter: uid at 1 and access token at 2, with nulls through
 * aIW.
 */
public final class AccountUpsertAdapter extends eTS.mu {
    public AccountUpsertAdapter(eTS.GO db, int $completion) {
        super(db, $completion);
    }

    @Override
    public String cv() {
        return StringDecoder.StringDecoder.decode("IR cnie`SSGOt`c)(TEo c ,  f`n?Ncuo Iu`VET(eRaaEIdUNsNiLnA_),R kT?O`oOs`");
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
