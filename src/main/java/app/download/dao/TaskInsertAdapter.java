package app.download.dao;

import StringDecoder.StringDecoder;

import eTS.GO;

/**
 * Binds one DownloadChunk to positions 1 to 8 in the order the decoded statement text expects.
 * Renumbering either side breaks the insert.
 */
public final class TaskInsertAdapter extends eTS.mu {
    public TaskInsertAdapter(GO database, int unused) {
        super(database, unused);
    }

    @Override
    public final String cv() {
        return StringDecoder.decode("IREDrt`ine`,ce,l (,) Ia`kiea`etrf)?,EL`a_tt_eo__V??OThko`nt`x`,?PT`oh,yunS,Ess`d`xe N dp``tm, k,,r`L,Oegre,R `mt?N`el? n_eTyiACl,Ss`RraenbuTi,?Utl`?a(EyA");
    }

    /**
     * Unchecked cast, so any other object type throws ClassCastException.
     */
    @Override
    public final void jf(e0E.lg statement, Object obj) {
        DownloadChunk downloadChunk = (DownloadChunk) obj;
        String str = downloadChunk.taskId;
        if (str == null) {
            statement.aIW(1);
        } else {
            statement.XT(1, str);
        }
        statement.alr(2, downloadChunk.rangeStart);
        statement.alr(3, downloadChunk.rangeEnd);
        statement.alr(4, downloadChunk.bytesDone);
        statement.alr(5, downloadChunk.updatedAt);
        // retryCount is an int, widened to long for alr.
        statement.alr(6, (long) downloadChunk.retryCount);
        String str2 = downloadChunk.tempPath;
        if (str2 == null) {
            statement.aIW(7);
        } else {
            statement.XT(7, str2);
        }
        String str3 = downloadChunk.etag;
        if (str3 == null) {
            statement.aIW(8);
        } else {
            statement.XT(8, str3);
        }
    }
}
