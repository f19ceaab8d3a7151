/*
 * Room deletion-or-update adapter for AccountInfo that fills three statement slots per entity from
 * its uid and access token.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.AccountInfo;

public final class AccountRefreshAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public AccountRefreshAdapter(androidx.room.RoomDatabase db, int $completion) {
        super(db);
    }

    @Override
    public String createQuery() {
        return StringDecoder.StringDecoder.decode("UaiT=e`E`TnS s= ?c``s?iEnic  cE` do`TRA cE`dnP eD H_kuotWu `a, =ofu? ");
    }

    @Override
    public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object o) {
        // Slots 1 and 2 take the uid and access token, in the same order as the insert adapters.
        final AccountInfo value = (AccountInfo) o;
        if (value.getUid() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getUid());
        }
        if (value.getAccessToken() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getAccessToken());
        }
        // Slot 3 receives the uid a second time. An entity whose uid is null therefore binds NULL
        // in both slot 1 and slot 3.
        if (value.getUid() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getUid());
        }
    }
}
