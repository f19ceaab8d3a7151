/*
 * Deletes an OrderRow by binding its code as the only parameter of the adapter's delete statement;
 * OrderDaoImpl.delete runs it inside a transaction.
 */
package app.order;

import StringDecoder.StringDecoder;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class OrderDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public OrderDeleteAdapter(RoomDatabase database, int i) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("DRleEa`TbrRs=FnWc O_ oEiEk drEguLrT`pM` eo?eH h lin`E");
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // A null code is bound as SQL NULL instead of a string.
        String code = ((OrderRow) entity).code;
        if (code == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, code);
        }
    }
}
