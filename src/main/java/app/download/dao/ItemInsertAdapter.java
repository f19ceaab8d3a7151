/*
 * Binds a ProgressSnapshot into the six positions of a decoded insert statement. The task id and
 * file name go in as text, with null kept as NULL, followed by four long values.
 */
package app.download.dao;

import StringDecoder.StringDecoder;

import androidx.room.RoomDatabase;

public final class ItemInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public ItemInsertAdapter(RoomDatabase database, int unused) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("IREDl`y_pisk_, (,RL Dt,ti`an`A?)RTeaf,lnp`L?ECa ```sn`,S hkp__e),O``lnttE?Iaif,i,ES`esVNbk_aS n``UPs,h,pst ei?(_?egOoApNl_?moh` cCeaT");
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        // Every object passed to insert must be a ProgressSnapshot; anything else raises
        // ClassCastException.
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
        // Positions 3 to 6 take totalBytes, downloadedBytes, timestamp and elapsedMillis in that
        // order. Reordering these binds would store values under other placeholders.
        statement.bindLong(3, progressSnapshot.totalBytes);
        statement.bindLong(4, progressSnapshot.downloadedBytes);
        statement.bindLong(5, progressSnapshot.timestamp);
        statement.bindLong(6, progressSnapshot.elapsedMillis);
    }
}
