/*
 * Room insertion adapter for AccountInfo with its own statement text. Its two bound slots match
 * the other account insert adapters.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.AccountInfo;

public final class AccountReplaceAdapter extends androidx.room.EntityInsertionAdapter {
    public AccountReplaceAdapter(androidx.room.RoomDatabase db, int $completion) {
        super(db);
    }

    @Override
    public String createQuery() {
        return StringDecoder.StringDecoder.decode("INoo`s (RandTA?TtusLN``c))c(oSIfe  i`T n ,EneckuU`E?caVSi_,`O");
    }

    @Override
    public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object o) {
        // Binds the uid into slot 1 and the access token into slot 2, using SQL NULL for any field
        // that is null.
        final AccountInfo entity = (AccountInfo) o;
        if (entity.getUid() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getUid());
        }
        if (entity.getAccessToken() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getAccessToken());
        }
    }
}
