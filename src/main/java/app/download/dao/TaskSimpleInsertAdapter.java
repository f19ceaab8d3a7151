package app.download.dao;

import StringDecoder.StringDecoder;

import eTS.GO;

/**
 * Binds only three positions: taskId at 1, rangeStart at 2 and tempPath at 3. The decoded
 * statement must use exactly that order.
 */
public final class TaskSimpleInsertAdapter extends eTS.mu {
    public TaskSimpleInsertAdapter(GO database, int unused) {
        super(database, unused);
    }

    @Override
    public final String cv() {
        return StringDecoder.decode("DRad eAi e Eba`` nDlTT s?tAr kEyp?uFht `tErk`N?sao`OW  LHD_D  `=``o sMiexkRE T_= E=N");
    }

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
        String str2 = downloadChunk.tempPath;
        if (str2 == null) {
            statement.aIW(3);
        } else {
            statement.XT(3, str2);
        }
    }
}
