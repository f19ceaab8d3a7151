/*
 * Keeps download file records in a static in-memory map backed by the database's piece DAO.
 * Lookups try the cache, then the database, caching any hit; findRecord searches by the generated
 * task key and then by the raw URL. saveRecord merges response metadata into the found or new
 * record and writes it back. Every method throws IllegalStateException until database has been
 * assigned.
 */
package app.download.settings;

import app.compose.AppUtils;
import app.download.dao.MetaRecord;
import app.download2.DownloadPayload;
import app.download3.DownloadSource.ResponseInfo2;
import StringDecoder.StringDecoder;
import com.prirerex.lib.downloader.db.DownloadDatabase;

import java.util.HashMap;

public final class TaskRecordStore {


    public static final HashMap<String, MetaRecord> taskCache = new HashMap<>();

    public static DownloadDatabase database;

    public static long getTaskLength(DownloadPayload request) {

        if (database == null) {
            throw new IllegalStateException(StringDecoder.decode("pa fsndaiictemle  iltse ohlrt").toString());
        }


        MetaRecord entity = findRecord(request);

        // The record's timestamp field carries the content length written by saveRecord; -1 means
        // no record.
        return entity != null ? entity.timestamp : -1L;
    }


    public static MetaRecord findRecord(DownloadPayload request) {


        if (database == null) {
            throw new IllegalStateException(StringDecoder.decode("pa fsndaiictemle  iltse ohlrt").toString());
        }


        String key = AppUtils.instance.generateKey(request);


        MetaRecord entity = findRecordByKey(key);


        if (entity == null) {
            entity = findRecordByKey(request.getUrl());
        }

        return entity;
    }


    public static MetaRecord findRecordByKey(String key) {


        if (database == null) {
            throw new IllegalStateException(StringDecoder.decode("pa fsndaiictemle  iltse ohlrt").toString());
        }


        MetaRecord entity = taskCache.get(key);

        if (entity == null) {
            // Database errors are swallowed and treated as not found; misses are not cached, so a
            // later call queries again.
            try {
                entity = database.pieceDao().findFile(key);
            } catch (Exception ex) {
            }

            if (entity != null) {
                taskCache.put(key, entity);
            }

        }

        return entity;
    }


    public static void saveRecord(DownloadPayload request, ResponseInfo2 metadata) {

        if (database == null) {
            throw new IllegalStateException(StringDecoder.decode("pa fsndaiictemle  iltse ohlrt").toString());
        }

        String key = AppUtils.instance.generateKey(request);
        MetaRecord entity = findRecord(request);
        if (entity == null) {
            // A new record starts with -1 in its length field and null extras, and is cached under
            // the generated key before fields are merged.
            entity = new MetaRecord(key, StringDecoder.decode(""), -1L, StringDecoder.decode(""), null);
            taskCache.put(key, entity);
        }
        // Only non-empty strings, a length other than -1 and non-null headers overwrite stored
        // values, so partial metadata keeps earlier data.
        if (metadata.url.length() > 0) {
            entity.name = metadata.url;
        }
        if (metadata.contentType.length() > 0) {
            entity.type = metadata.contentType;
        }
        if (metadata.contentLength != -1L) {
            entity.timestamp = metadata.contentLength;
        }
        if (metadata.headers != null) {
            entity.extras = metadata.headers;
        }
        // Persistence failures are ignored; the cached record still holds the merged values.
        try {
            database.pieceDao().insertFile(entity);
        } catch (Exception ignore) {
        }
    }
}
