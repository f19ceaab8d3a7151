/*
 * Deletion-or-update adapter that identifies a DownloadTask only by its id. The id is bound at
 * position 1, as NULL when it is null.
 */
package app.download.dao;

import StringDecoder.StringDecoder;

import androidx.room.RoomDatabase;

public final class KeyOnlyAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public KeyOnlyAdapter(RoomDatabase database, int unused) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("DRonR_?On`t  w sE`I` DokEaaTde EEWLHMkob=`Fl EDyf");
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        // Only id is read. Changing any other DownloadTask field has no effect on this statement.
        DownloadTask downloadRequest = (DownloadTask) obj;
        String str = downloadRequest.id;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
    }
}
