/*
 * Room insertion adapter for AccountInfo, used by AccountDao2.insertAccount. Its insert compiles
 * createQuery's text, calls bind for the entity and then executes the statement.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.AccountInfo;

public final class AccountInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public AccountInsertAdapter(androidx.room.RoomDatabase db, int $completion) {
        super(db);
    }

    @Override
    public String createQuery() {
        return StringDecoder.StringDecoder.decode("IREaiucnENRNu aeSEL`f,k T niTU TncVSIos(Eo`LP_o)ce?c` `,`?(Os AA RO`dC)t");
    }

    @Override
    public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object o) {
        // Slot 1 takes the uid and slot 2 the access token. A null field binds SQL NULL, because
        // bindString is never called with null.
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
