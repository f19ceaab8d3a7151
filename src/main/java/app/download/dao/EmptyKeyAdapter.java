/*
 * Room insertion adapter whose statement text is decoded on request. Its bind fills both parameter
 * positions with NULL, because an EmptyKey carries no values.
 */
package app.download.dao;

import StringDecoder.StringDecoder;

import androidx.room.RoomDatabase;

public final class EmptyKeyAdapter extends androidx.room.EntityInsertionAdapter {
    public EmptyKeyAdapter(RoomDatabase database, int unused) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("IREDm(eu`SSETe`km ?  tay_LNLbt`a OOD_t,PRae(Au,VTBkARasEseR )NrC`Iae)Ustd?` E` ");
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        // The cast still throws ClassCastException if an object other than an EmptyKey reaches
        // bind.
        EmptyKey emptyKeyEntity = (EmptyKey) obj;
        int isDisplayingFocusableView = 1;
        statement.bindNull(isDisplayingFocusableView);
        statement.bindNull(2);
    }
}
