package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.AccountInfo;

/**
 * Binds uid, access token, then uid again, in slot order 1, 2, 3.
 */
public final class AccountRefreshAdapter extends eTS.mu {
    public AccountRefreshAdapter(eTS.GO db, int $completion) {
        super(db, $completion);
    }

    @Override
    public String cv() {
        return StringDecoder.StringDecoder.decode("UaiT=e`E`TnS s= ?c``s?iEnic  cE` do`TRA cE`dnP eD H_kuotWu `a, =ofu? ");
    }

    @Override
    public void jf(final e0E.lg statement, final Object o) {
        final AccountInfo value = (AccountInfo) o;
        if (value.getUid() == null) {
            statement.aIW(1);
        } else {
            statement.XT(1, value.getUid());
        }
        if (value.getAccessToken() == null) {
            statement.aIW(2);
        } else {
            statement.XT(2, value.getAccessToken());
        }
        // Slot 3 repeats the uid from slot 1, so both must stay in step with the text from cv().
        if (value.getUid() == null) {
            statement.aIW(3);
        } else {
            statement.XT(3, value.getUid());
        }
    }
}
