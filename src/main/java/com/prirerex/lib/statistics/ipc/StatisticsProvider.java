/*
 * Receives analytics data from other processes through the insert call alone and routes it by the
 * URI path prefix. One prefix turns the ContentValues into a string map, pulls an integer flag out
 * of one key, and queues the rest as an event on StatsManager. A second prefix only logs, and a
 * third logs and asks StatsManager to schedule an upload. Inserts that arrive before AppContext is
 * initialized are posted to the logger's handler as a StatisticsInsertTask. The query, update,
 * delete and getType methods do nothing.
 */
package com.prirerex.lib.statistics.ipc;

import StringUtils.StringUtils;

import StringDecoder.StringDecoder;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import java.lang.reflect.Field;
import java.util.HashMap;

import app.context3.AppContext;
import app.ipc2.StatisticsInsertTask;
import app.reporting2.AppInfoLogger;
import app.stats4.StatsManager;

public final class StatisticsProvider extends ContentProvider {

    @Override
    public final boolean onCreate() {
        return true;
    }

    @Override
    public final Uri insert(final Uri uri, final ContentValues values) {
        // If AppContext is not ready, the insert is deferred to the logger's handler. In both
        // cases the method returns null, so callers never receive a result URI.
        if (AppContext.initialized)
            handleUri(uri, values);
        else {
            final StatisticsInsertTask insertTask = new StatisticsInsertTask(this, uri, values);
            AppInfoLogger.INSTANCE.getLogHandler().post(insertTask);
        }
        return null;
    }
    /**
     * Static so the deferred task can reuse the same routing. Prefixes are tested in order and the
     * first match wins, and a path matching none of them is ignored.
     */
    public static void handleUri(Uri uri, ContentValues values){
        final String path = uri.getPath();
        if (path == null || StringUtils.isEmpty(path))
            return;

        if (StringUtils.startsWith(path, StringDecoder.decode("adodgl"), false)) {
            if (values == null)
                return;
            AppInfoLogger.logDebug(StringDecoder.decode("-ntgsaP-orltI-iC-d--eg-de"));
            //ottiene la lista dei valori dai content values
            int flags = 0;
            HashMap<String, String> map = new HashMap<>();
            //per ottenere la mappa valori è necessario usare la reflection
            //il campo mValues è privato e non ha un accessor pubblico
            if (Build.VERSION.SDK_INT <= 28) {
                try {
                    Field field = ContentValues.class.getDeclaredField("mValues");
                    field.setAccessible(true);
                    Object obj = field.get(values);
                    if (obj != null && obj instanceof HashMap<?, ?>) {
                        map = (HashMap<String, String>) obj;
                    }
                } catch (Exception ignored) {
                }
            }
            // Fallback when reflection is skipped, fails or yields nothing: each value is copied
            // as a string.
            if (map.isEmpty()) {
                for (String key : values.keySet())
                    map.put(key, values.getAsString(key));
            }
            // The flag entry is removed so it is not sent as event data. For example, " 3 " trims
            // to 3, while a missing or non-numeric value leaves the flag at 0.
            if (map.containsKey(StringDecoder.decode("KPEILTO_GRI_YROY"))) {
                final Object flagValue = ((HashMap<?, ?>) map).remove(StringDecoder.decode("KPEILTO_GRI_YROY"));
                final String flagString = flagValue == null ? null : flagValue.toString();
                if (flagString != null) {
                    try {
                        flags = Integer.parseInt(flagString.trim());
                    } catch (NumberFormatException ignored) {
                        flags = 0;
                    }
                }
            }
            StatsManager.Companion.getInstance().enqueueEvent(
                    map,
                    flags);
        } else if (StringUtils.startsWith(path, StringDecoder.decode("rpiera"), false)) {
            AppInfoLogger.logDebug(StringDecoder.decode("-nt-ai-oItimrrPepegs-g-ar---praeCl"));
        } else if (StringUtils.startsWith(path, StringDecoder.decode("fsuhl"), false)) {
            AppInfoLogger.logDebug(StringDecoder.decode("-ntIruif-le-et-Csghs-P-"));
            StatsManager.Companion.getInstance().scheduleUpload(0L, false);
        }
    }

    @Override
    public final int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        // Deletion is unsupported and always reports zero rows.
        return 0;
    }

    @Override
    public final String getType(final Uri uri) {
        return null;
    }

    @Override
    public final Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) {
        // No data can be read back through this provider.
        return null;
    }

    @Override
    public final int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
        return 0;
    }
}
