/*
 * Insert adapter used by TaskDaoImpl.insertTasks. It binds all eight DownloadChunk fields to a
 * decoded statement: taskId, then rangeStart, rangeEnd, bytesDone and updatedAt as longs,
 * retryCount widened to long, and tempPath and etag as text.
 */
package app.download.dao;

import StringDecoder.StringDecoder;

import androidx.room.RoomDatabase;

public final class TaskInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public TaskInsertAdapter(RoomDatabase database, int unused) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("IREDrt`ine`,ce,l (,) Ia`kiea`etrf)?,EL`a_tt_eo__V??OThko`nt`x`,?PT`oh,yunS,Ess`d`xe N dp``tm, k,,r`L,Oegre,R `mt?N`el? n_eTyiACl,Ss`RraenbuTi,?Utl`?a(EyA");
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        // Every object passed to insert must be a DownloadChunk; the cast throws otherwise.
        DownloadChunk downloadChunk = (DownloadChunk) obj;
        String str = downloadChunk.taskId;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        statement.bindLong(2, downloadChunk.rangeStart);
        statement.bindLong(3, downloadChunk.rangeEnd);
        statement.bindLong(4, downloadChunk.bytesDone);
        statement.bindLong(5, downloadChunk.updatedAt);
        statement.bindLong(6, (long) downloadChunk.retryCount);
        // A null text field is bound as NULL, so a chunk without a temp path or etag still
        // inserts. queryTasks reads those NULLs back as null.
        String str2 = downloadChunk.tempPath;
        if (str2 == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, str2);
        }
        String str3 = downloadChunk.etag;
        if (str3 == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, str3);
        }
    }
}
