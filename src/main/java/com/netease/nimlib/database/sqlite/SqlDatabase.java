/*
 * Abstract database layer that declares the SQL operations subclasses must implement. It also
 * holds one optional listener, which notifyListener calls with either a single code or a pair of
 * ints. A static helper builds a file path under the app's data directory and makes sure the
 * parent folders exist.
 */
package com.netease.nimlib.database.sqlite;

import StringDecoder.StringDecoder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.netease.nimlib.database.DatabaseApi;
import com.netease.nimlib.log.util.LogUtils;

import java.io.File;

public abstract class SqlDatabase implements DatabaseApi {
    /**
     * Holds one listener at a time: a new one replaces the old, and null turns notification off.
     */
    private DatabaseListener listener;

    public void setListener(DatabaseListener databaseListener) {
        this.listener = databaseListener;
    }

    public void notifyListener(SqlDatabase sqlDatabase, int i) {
        // Copied into a local so the null check and the call use the same reference even if
        // setListener runs in between.
        DatabaseListener databaseListener = this.listener;
        if (databaseListener != null) {
            databaseListener.onChanged(sqlDatabase, i);
        }
    }

    /**
     * The range variant calls onChangedRange instead of onChanged; when no listener is set, both
     * variants do nothing.
     */
    public void notifyListener(SqlDatabase sqlDatabase, int i, int i2) {
        DatabaseListener databaseListener = this.listener;
        if (databaseListener != null) {
            databaseListener.onChangedRange(sqlDatabase, i, i2);
        }
    }

    /**
     * Joins the app's dataDir, a decoded separator and the given name. If the file does not exist
     * yet, the parent folders are created but the file itself is not. The result of mkdirs is
     * ignored, and the path is returned either way.
     */
    public static String getDatabasePath(Context context, String str) {
        String sb2 = context.getApplicationInfo().dataDir + StringDecoder.decode("/") + str;
        File file = new File(sb2);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        }
        // The path is written to the console log only when console logging is enabled.
        if (LogUtils.isConsoleLogEnabled()) {
            Log.i(StringDecoder.decode("db"), StringDecoder.decode("r ,aetoptapebn yod=h d ") + sb2);
        }
        return sb2;
    }

    public abstract boolean open(Context context, String str, String str2, EncryptParam[] encryptParamArr, int i);

    public abstract void beginTransaction();

    public abstract void close();

    public abstract int delete(String str, String str2);

    public abstract int deleteWithArgs(String str, String str2, String[] strArr);

    public abstract void endTransaction();

    public abstract void execSql(String str);

    public abstract void execSqlWithArgs(String str, Object[] objArr);

    public abstract long insert(String str, String str2, ContentValues contentValues);

    public abstract long insertOrIgnore(String str, String str2, ContentValues contentValues);

    public abstract boolean isOpen();

    public abstract Cursor query(String str, String[] strArr);

    public abstract Cursor rawQuery(String str);

    public abstract long replace(String str, String str2, ContentValues contentValues);

    public abstract void setTransactionSuccessful();

    public abstract long update(String str, ContentValues contentValues, String str2, String[] strArr);
}
