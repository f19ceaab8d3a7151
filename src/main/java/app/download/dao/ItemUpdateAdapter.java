/*
 * Update adapter used by ItemDaoImpl.updateItem. It binds only three values of a ProgressSnapshot
 * (task id, file name and totalBytes) to a decoded statement, so the other snapshot fields are not
 * sent.
 */
package app.download.dao;

import StringDecoder.StringDecoder;

import androidx.room.RoomDatabase;

public final class ItemUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public ItemUpdateAdapter(RoomDatabase database, int unused) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("DRaaEk l  _ Fc`t `hDfE lRy `peEhHef _?D _i i SsDA``E?=lb`eoTWNsMktL aE``DpC_eNa=iA ? npn=O");
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        // The cast requires a ProgressSnapshot; any other object raises ClassCastException before
        // anything is bound.
        ProgressSnapshot progressSnapshot = (ProgressSnapshot) obj;
        String str = progressSnapshot.taskId;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        String str2 = progressSnapshot.fileName;
        if (str2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str2);
        }
        // Nothing further is bound, so downloadedBytes, timestamp and elapsedMillis play no part
        // in this statement.
        statement.bindLong(3, progressSnapshot.totalBytes);
    }
}
