/*
 * Room insertion adapter for AccountInfo with its own statement text. For each entity it fills two
 * slots, in the same order as AccountInsertAdapter.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.AccountInfo;

public final class AccountUpsertAdapter extends androidx.room.EntityInsertionAdapter {
    public AccountUpsertAdapter(androidx.room.RoomDatabase db, int $completion) {
        super(db);
    }

    @Override
    public String createQuery() {
        return StringDecoder.StringDecoder.decode("IR cnie`SSGOt`c)(TEo c ,  f`n?Ncuo Iu`VET(eRaaEIdUNsNiLnA_),R kT?O`oOs`");
    }

    @Override
    public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object o) {
        // The uid goes to slot 1 and the access token to slot 2; each is checked for null and
        // bound as SQL NULL if so.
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
