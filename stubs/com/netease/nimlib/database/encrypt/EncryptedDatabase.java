/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.database.encrypt;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.netease.nimlib.database.sqlite.EncryptParam;
import com.netease.nimlib.database.sqlite.SqlDatabase;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

import java.util.List;

/**
 * The encrypted database: SQLCipher (net.zetetic sqlcipher-android) at the app-data path SqlDatabase.getDatabasePath
 * gives, keyed with the key its callers pass. Tables are created and upgraded as PlainDatabase does. SQLCipher's native
 * library is loaded on the first open, so nothing native is touched unless an encrypted store is chosen.
 */
public class EncryptedDatabase extends SqlDatabase {

    private static volatile boolean libraryLoaded;

    private SQLiteDatabase db;

    private static synchronized void loadLibrary() {
        if (!libraryLoaded) {
            System.loadLibrary("sqlcipher");
            libraryLoaded = true;
        }
    }

    @Override
    public boolean open(Context context, String name, String key, EncryptParam[] tables, int version) {
        try {
            loadLibrary();
            db = SQLiteDatabase.openOrCreateDatabase(getDatabasePath(context, name), key,
                    (SQLiteDatabase.CursorFactory) null, null);
            int current = db.getVersion();
            if (current != version) {
                db.beginTransaction();
                try {
                    if (tables != null) {
                        for (EncryptParam table : tables) {
                            migrate(table, current, version);
                        }
                    }
                    db.setVersion(version);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }
            return true;
        } catch (Throwable e) {
            close();
            return false;
        }
    }

    /** A table absent at the stored version is created at its target spec; an existing one is upgraded spec by spec. */
    private void migrate(EncryptParam table, int from, int to) {
        List<EncryptParam.ColumnSpec> specs = table.getSpecs();
        if (specs.isEmpty()) {
            return;
        }
        EncryptParam.ColumnSpec target = null;
        for (EncryptParam.ColumnSpec spec : specs) {
            if (spec.getVersion() <= to) {
                target = spec;
            }
        }
        if (target == null) {
            return;
        }
        if (from <= 0 || specs.get(0).getVersion() > from) {
            execAll(target.getColumns());
            return;
        }
        EncryptParam.ColumnSpec previous = null;
        for (EncryptParam.ColumnSpec spec : specs) {
            if (spec.getVersion() > from && spec.getVersion() <= to && previous != null) {
                execAll(spec.getColumns(previous));
            }
            previous = spec;
        }
    }

    private void execAll(String[] statements) {
        if (statements == null) {
            return;
        }
        for (String sql : statements) {
            db.execSQL(sql);
        }
    }

    @Override
    public void beginTransaction() {
        db.beginTransaction();
    }

    @Override
    public void close() {
        if (db != null) {
            db.close();
            db = null;
        }
    }

    @Override
    public int delete(String table, String where) {
        return db.delete(table, where, (String[]) null);
    }

    @Override
    public int deleteWithArgs(String table, String where, String[] args) {
        return db.delete(table, where, args);
    }

    @Override
    public void endTransaction() {
        db.endTransaction();
    }

    @Override
    public void execSql(String sql) {
        db.execSQL(sql);
    }

    @Override
    public void execSqlWithArgs(String sql, Object[] args) {
        db.execSQL(sql, args);
    }

    @Override
    public long insert(String table, String nullColumnHack, ContentValues values) {
        return db.insert(table, nullColumnHack, values);
    }

    @Override
    public long insertOrIgnore(String table, String nullColumnHack, ContentValues values) {
        return db.insertWithOnConflict(table, nullColumnHack, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    @Override
    public boolean isOpen() {
        return db != null && db.isOpen();
    }

    @Override
    public Cursor query(String sql, String[] args) {
        return db.rawQuery(sql, args);
    }

    @Override
    public Cursor rawQuery(String sql) {
        return db.rawQuery(sql, (String[]) null);
    }

    @Override
    public long replace(String table, String nullColumnHack, ContentValues values) {
        return db.replace(table, nullColumnHack, values);
    }

    @Override
    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    @Override
    public long update(String table, ContentValues values, String where, String[] args) {
        return db.update(table, values, where, args);
    }

    @Override
    public boolean isReady() {
        return isOpen();
    }

    @Override
    public boolean isClosed() {
        return !isOpen();
    }

    /** SQLCipher writes at each commit; nothing is held back here. */
    @Override
    public void flush() {
    }

    /** Gives back the memory SQLite keeps (SQLCipher's release is process-wide). */
    @Override
    public void reset() {
        if (isOpen()) {
            SQLiteDatabase.releaseMemory();
        }
    }
}
