package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.AccountInfo;

/**
 * Binds uid, access token, then uid again. Slot numbers must follow the placeholder order in the
 * text from cv().
 */
public final class AccountUpdateAdapter extends eTS.mu {
    public AccountUpdateAdapter(eTS.GO db, int $completion) {
        super(db, $completion);
    }

    @Override
    public String cv() {
        return StringDecoder.StringDecoder.decode("UR`_E cnHdAOu `e E  c`=s?iEao oE?Rndk To`sR t?==ci Dfc`na S`B`O,Aeiu u T` TWTP");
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
        // The uid is bound a second time at slot 3, so a changed uid affects both slots.
        if (entity.getUid() == null) {
            statement.aIW(3);
        } else {
            statement.XT(3, entity.getUid());
        }
    }
}
