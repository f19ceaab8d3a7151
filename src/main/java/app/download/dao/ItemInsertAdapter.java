package app.download.dao;

import StringDecoder.StringDecoder;

import eTS.GO;

/**
 * Binds positions 1 to 6: taskId, fileName, totalBytes, downloadedBytes, timestamp and
 * elapsedMillis. The decoded statement text must list them in that order.
 */
public final class ItemInsertAdapter extends eTS.mu {
    public ItemInsertAdapter(GO database, int unused) {
        super(database, unused);
    }

    @Override
    public final String cv() {
        return StringDecoder.decode("IREDl`y_pisk_, (,RL Dt,ti`an`A?)RTeaf,lnp`L?ECa ```sn`,S hkp__e),O``lnttE?Iaif,i,ES`esVNbk_aS n``UPs,h,pst ei?(_?egOoApNl_?moh` cCeaT");
    }

    @Override
    public final void jf(e0E.lg statement, Object obj) {
        ProgressSnapshot progressSnapshot = (ProgressSnapshot) obj;
        String str = progressSnapshot.taskId;
        // Null strings go through aIW, values through XT.
        if (str == null) {
            statement.aIW(1);
        } else {
            statement.XT(1, str);
        }
        String str2 = progressSnapshot.fileName;
        if (str2 == null) {
            statement.aIW(2);
        } else {
            statement.XT(2, str2);
        }
        statement.alr(3, progressSnapshot.totalBytes);
        statement.alr(4, progressSnapshot.downloadedBytes);
        statement.alr(5, progressSnapshot.timestamp);
        statement.alr(6, progressSnapshot.elapsedMillis);
    }
}
