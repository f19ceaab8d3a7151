/*
 * Insert adapter that writes a DownloadTask as twenty bound parameters of a decoded statement.
 * Nullable text fields become NULL, and booleans are stored as 1 or 0. The request object is
 * serialised with JsonUtils.toJson and bound as text without a null branch. The owning
 * TaskDaoImpl2 is kept so that bind can reach its appUtils.
 */
package app.download.dao;

import StringDecoder.StringDecoder;

import app.device2.JsonUtils;
import com.prirerex.lib.downloader.db.DownloadDatabase;
import com.google.gson.Gson;

public final class RecordInsertAdapter extends androidx.room.EntityInsertionAdapter {
    /**
     * bind dereferences this field's appUtils, so both must be non-null before any insert.
     */
    public final TaskDaoImpl2 downloader;

    public RecordInsertAdapter(TaskDaoImpl2 config, DownloadDatabase anyDb) {
        super(anyDb);
        this.downloader = config;
    }

    @Override
    final public String createQuery() {
        return StringDecoder.decode("IREDa(e`dl,_`pscl`_edont,_ruwu,tarrnxdos`rE?????TA`dt,i`edpotehn`e_`ia,onaen`tettlcrL,,?,NEOoau__r`petcp_r,met,_`a,ahfdueU???, TIk,,`nu`etr`ottyoisg_`_o, ?,,)Lo r`t,`n,`,``etduin``oe??,EInyi`a`_tcae``ogutar),,,Cl`fasonrsuraeeg,`S,?Rn`euttrepct_eoe ?? sroao`a`de_`f?? `irteciol,aA,O`n_ge`dre_,?wlt`rm`sn,Som,odngr,Nft,tqiVRlro_`d?_tr`l(beyln,`ne_,ar_`ktn?c_eeer,rPe,r rhwqennafDe`,");
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        // Every inserted object must be a DownloadTask; otherwise the cast throws
        // ClassCastException.
        DownloadTask downloadTask = (DownloadTask) obj;
        // Positions 1 to 20 are: id, request JSON, directory, fileName, priority, paused, status,
        // totalBytes, errorMessage, errorCode, etag, createdAt, lastStartedAt, retryCount,
        // downloadedBytes, allowMetered, expectedBytes, referer, userAgent and cookie. They must
        // stay aligned with the placeholders of the decoded statement.
        String str = downloadTask.id;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        // getClass here acts as an implicit null check. A null appUtils throws
        // NullPointerException before any value after the id is bound.
        downloader.appUtils.getClass();
        Gson gson = JsonUtils.gson;
        // Unlike the other text fields, this value goes to bindString with no null branch.
        String b2 = JsonUtils.toJson(downloadTask.request);
        statement.bindString(2, b2);
        String str2 = downloadTask.directory;
        if (str2 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str2);
        }
        String str3 = downloadTask.fileName;
        if (str3 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str3);
        }
        statement.bindLong(5, downloadTask.priority);
        // SQLite has no boolean type, so paused (and allowMetered at position 16) are stored as 1
        // for true and 0 for false.
        statement.bindLong(6, (long) (downloadTask.paused ? 1 : 0));
        String str4 = downloadTask.status;
        if (str4 == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, str4);
        }
        statement.bindLong(8, downloadTask.totalBytes);
        String str5 = downloadTask.errorMessage;
        if (str5 == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, str5);
        }
        statement.bindLong(10, downloadTask.errorCode);
        String str6 = downloadTask.etag;
        if (str6 == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, str6);
        }
        statement.bindLong(12, downloadTask.createdAt);
        statement.bindLong(13, downloadTask.lastStartedAt);
        statement.bindLong(14, downloadTask.retryCount);
        statement.bindLong(15, downloadTask.downloadedBytes);
        statement.bindLong(16, (long) (downloadTask.allowMetered ? 1 : 0));
        statement.bindLong(17, downloadTask.expectedBytes);
        String str7 = downloadTask.referer;
        if (str7 == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, str7);
        }
        String str8 = downloadTask.userAgent;
        if (str8 == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, str8);
        }
        String str9 = downloadTask.cookie;
        if (str9 == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, str9);
        }
    }

}
