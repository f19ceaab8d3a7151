package app.download.dao;

import StringDecoder.StringDecoder;

import eTS.GO;

/**
 * Writes only the task id at position 1 and ignores every other DownloadTask field, so the
 * statement text needs exactly one parameter.
 */
public final class KeyOnlyAdapter extends eTS.mu {
    public KeyOnlyAdapter(GO database, int unused) {
        super(database, unused);
    }

    @Override
    public final String cv() {
        return StringDecoder.decode("DRonR_?On`t  w sE`I` DokEaaTde EEWLHMkob=`Fl EDyf");
    }

    @Override
    public final void jf(e0E.lg statement, Object obj) {
        DownloadTask downloadRequest = (DownloadTask) obj;
        String str = downloadRequest.id;
        if (str == null) {
            statement.aIW(1);
        } else {
            statement.XT(1, str);
        }
    }
}
