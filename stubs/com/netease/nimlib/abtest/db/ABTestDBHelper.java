/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.abtest.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.netease.nimlib.abtest.model.AbTestConfig;
import com.netease.nimlib.sdk.msg.model.SearchOrderEnum;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's local table of AB-test experiments: one row per experiment config (its JSON form and
 * the time it was saved).
 */
public final class ABTestDBHelper {

    private static final ABTestDBHelper INSTANCE = new ABTestDBHelper();
    private static final String DB_NAME = "nim_abtest.db";
    private static final String TABLE = "experiment";

    private SQLiteDatabase db;

    private ABTestDBHelper() {
    }

    public static ABTestDBHelper getInstance() {
        return INSTANCE;
    }

    /** Opens (and makes, the first time) the table; nothing happens without a context. */
    public synchronized void open(Context context) {
        if (db != null || context == null) {
            return;
        }
        db = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (time INTEGER, config TEXT)");
    }

    /** All saved configs by save time (newest first for DESC); null when the table is not open. */
    public synchronized List<AbTestConfig> getAllExperimentOrderByTime(SearchOrderEnum order) {
        if (db == null) {
            return null;
        }
        String sort = order == SearchOrderEnum.ASC ? "time ASC" : "time DESC";
        List<AbTestConfig> configs = new ArrayList<>();
        try (Cursor cursor = db.query(TABLE, new String[]{"time", "config"}, null, null, null, null, sort)) {
            while (cursor.moveToNext()) {
                try {
                    AbTestConfig config = AbTestConfig.fromJson(new JSONObject(cursor.getString(1)));
                    if (config != null) {
                        config.setTimestamp(cursor.getLong(0));
                        configs.add(config);
                    }
                } catch (Exception ignored) {
                    // a row that no longer parses is skipped
                }
            }
        }
        return configs;
    }

    public synchronized void clearExperiment() {
        if (db != null) {
            db.delete(TABLE, null, null);
        }
    }

    /** Saves the configs, each with its timestamp. */
    public synchronized void saveExperiment(List<AbTestConfig> configs) {
        if (db == null || configs == null) {
            return;
        }
        db.beginTransaction();
        try {
            for (AbTestConfig config : configs) {
                ContentValues values = new ContentValues();
                values.put("time", config.getTimestamp());
                values.put("config", AbTestConfig.toJson(config).toString());
                db.insert(TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
