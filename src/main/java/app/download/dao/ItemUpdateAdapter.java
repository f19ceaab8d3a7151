package app.download.dao;

import StringDecoder.StringDecoder;

import eTS.GO;

/**
 * Binds only taskId, fileName and totalBytes at positions 1 to 3; no other ProgressSnapshot field
 * is written here.
 */
public final class ItemUpdateAdapter extends eTS.mu {
    public ItemUpdateAdapter(GO database, int unused) {
        super(database, unused);
    }

    @Override
    public final String cv() {
        return StringDecoder.decode("DRaaEk l  _ Fc`t `hDfE lRy `peEhHef _?D _i i SsDA``E?=lb`eoTWNsMktL aE``DpC_eNa=iA ? npn=O");
    }

    @Override
    public final void jf(e0E.lg statement, Object obj) {
        ProgressSnapshot progressSnapshot = (ProgressSnapshot) obj;
        String str = progressSnapshot.taskId;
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
    }
}
