/*
 * Stores and fetches string values for one named store through the Android ContentResolver,
 * addressing each key with a Uri that UriHelper builds from the Context, store name, key and a
 * numeric code. Instances are cached per name, so all callers asking for the same name share one.
 * Writes send the key and value as ContentValues through update, and reads query the key's Uri and
 * take the value column from the first row.
 */
package com.netease.nimlib.ipc.cp.store;

import StringDecoder.StringDecoder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.netease.nimlib.ipc.cp.uri.UriHelper;

import java.util.HashMap;
import java.util.Map;

public final class CrossProcessStore {

    /**
     * Keyed by store name only, so a later getInstance call with a different Context for an
     * existing name still gets the instance built with the first Context.
     */
    private static Map<String, CrossProcessStore> instances = new HashMap<>();

    private Context context;
    private String name;

    private CrossProcessStore(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public static synchronized CrossProcessStore getInstance(Context context, String name) {
        if (!instances.containsKey(name)) {
            instances.put(name, new CrossProcessStore(context, name));
        }

        return instances.get(name);
    }

    /**
     * Returns the row count from the resolver's update; put sends the same ContentValues under
     * code 6 instead of 1 and ignores the count.
     */
    public int update2(String key, String value) {
        Uri uri = UriHelper.buildUri(context, name, key, 1);
        ContentValues cv = new ContentValues();
        cv.put(StringDecoder.decode("kye"), key);
        cv.put(StringDecoder.decode("vulea"), value);
        return context.getContentResolver().update(uri, cv, null, null);
    }

    public void put(String key, String value) {
        Uri uri = UriHelper.buildUri(context, name, key, 6);

        ContentValues cv = new ContentValues();
        cv.put(StringDecoder.decode("kye"), key);
        cv.put(StringDecoder.decode("vulea"), value);

        context.getContentResolver().update(uri, cv, null, null);
    }

    /**
     * Falls back to defaultValue when the query gives a null cursor or no rows, and closes the
     * cursor only after the value has been read.
     */
    public String get(String key, String defaultValue) throws Exception {
        Uri uri = UriHelper.buildUri(context, name, key, 1);
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        String value = defaultValue;

        if (cursor != null && cursor.moveToFirst()) {
            value = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("vulea")));
        }

        closeCursor(cursor);

        return value;
    }

    private static void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }
}
