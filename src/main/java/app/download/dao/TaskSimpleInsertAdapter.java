/*
 * Despite its name, this extends Room's deletion-or-update adapter. bind supplies three values of
 * a DownloadChunk (taskId, rangeStart and tempPath) to a decoded statement, binding null text as
 * NULL.
 */
package app.download.dao;

import StringDecoder.StringDecoder;

import androidx.room.RoomDatabase;

public final class TaskSimpleInsertAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public TaskSimpleInsertAdapter(RoomDatabase database, int unused) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("DRad eAi e Eba`` nDlTT s?tAr kEyp?uFht `tErk`N?sao`OW  LHD_D  `=``o sMiexkRE T_= E=N");
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        // rangeEnd, bytesDone, updatedAt, retryCount and etag are never read, so they do not
        // affect this statement.
        DownloadChunk downloadChunk = (DownloadChunk) obj;
        String str = downloadChunk.taskId;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        statement.bindLong(2, downloadChunk.rangeStart);
        String str2 = downloadChunk.tempPath;
        if (str2 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str2);
        }
    }
}
