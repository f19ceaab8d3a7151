/*
 * Content provider in which only insert does any work; query and getType return null, and update
 * and delete report zero rows. When ConfigManager.host is already set, insert calls
 * handleConfigUpdate on the caller's thread. Otherwise it hands the same Uri and values to a
 * ConfigUpdateTask posted through TaskRunner2.runOnMain. handleConfigUpdate reads a stored string
 * from ApplicationIdentity.instance and passes it to ConfigManager.applyConfig.
 */
package com.prirerex.lib.cloudconfig.ipc;

import kotlin.text.StringsKt;

import StringDecoder.StringDecoder;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.prirerex.lib.cloudconfig.core.ConfigManager;

import app.runtime.ApplicationIdentity;

import app.concurrent.TaskRunner2;

import app.cloudconfig.sync.ConfigUpdateTask;

/*
 * Content provider whose insert() applies the locally stored config.
 */
public final class ConfigProvider extends ContentProvider {

    public static final int defaultFlag = 0;

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final boolean onCreate() {
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        // The non-null check on host chooses direct handling; on the posted path, insert returns
        // before the update has run.
        if (ConfigManager.host != null) {
            handleConfigUpdate(uri, values);
        } else {
            TaskRunner2.runOnMain(new ConfigUpdateTask(this, uri, values));
        }

        // Null is returned on both branches, so a caller never receives a row Uri.
        return null;
    }

    public static void handleConfigUpdate(Uri uri, ContentValues values) {
        String path = uri.getPath();
        if (path != null && !StringsKt.isBlank(path)) {
            // Paths that do not contain the decoded marker are ignored, and so are blank or null
            // paths.
            if (StringsKt.contains(path, StringDecoder.decode("fd_cthpetuea"), false)) {
                // Only whether values is present matters here; none of its contents are read.
                if (values == null) {
                    return;
                }

                String json = ApplicationIdentity.instance.getString(
                        StringDecoder.decode("loilgdan_c_uococlf"), StringDecoder.decode(""));
                // A null or blank stored string leaves the current config untouched.
                if (json != null && !StringsKt.isBlank(json)) {
                    ConfigManager.applyConfig(json);
                }
            }
        }
    }
}
