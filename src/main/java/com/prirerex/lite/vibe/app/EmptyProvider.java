/*
 * A content provider that holds and serves no data: query and insert return null, delete and
 * update report zero rows changed, and getType returns a fixed decoded value whatever URI is
 * given.
 */
package com.prirerex.lite.vibe.app;

import StringDecoder.StringDecoder;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public final class EmptyProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        // Returning false tells the Android framework that the provider did not load successfully.
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return StringDecoder.decode("");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
