/*
 * Writes an OrderRow through the adapter's insert statement, binding its four fields to parameters
 * 1 to 4 in the order code, title, summary, note; OrderDaoImpl.insert runs it inside a
 * transaction.
 */
package app.order;

import StringDecoder.StringDecoder;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

public final class OrderInsertAdapter extends EntityInsertionAdapter {
    public OrderInsertAdapter(RoomDatabase database, int i) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("IREbo`e`I`IU,RL _poo`dA?TClrap,eE?ROdhri`? Nrsu`LN gTtr,Eicd))T(ddSikd(Ir,,n,S`` eu nEeO`lVou c APr`?");
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Parameter positions are 1-based and must follow the placeholder order in the statement
        // text; each null field is bound as SQL NULL, so a swapped index would silently store a
        // value in the wrong column.
        OrderRow orderRow = (OrderRow) entity;
        String code = orderRow.code;
        if (code == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, code);
        }
        String title = orderRow.title;
        if (title == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, title);
        }
        String summary = orderRow.summary;
        if (summary == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, summary);
        }
        String note = orderRow.note;
        if (note == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, note);
        }
    }
}
