/*
 * Wraps another SqlDatabase and forwards every call to it. Most data operations are timed through
 * MethodTracer, using the database name recorded in open. When MsgDBHelper.abTestSelected is true,
 * the argument arrays of execSqlWithArgs, query and deleteWithArgs first go through ArgumentGuard
 * with a filter. open must run before the traced methods; until then, traces carry a null name and
 * an encrypted flag of false. The tag is stored at construction and read only through getTag.
 */
package com.netease.nimlib.database.sqlite;

import FieldFormatter.ObjectArrayFilter;

import filters.QueryArgsFilter;
import filters.StringArrayFilter;

import StringDecoder.StringDecoder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.netease.nimlib.database.encrypt.EncryptedDatabase;
import com.netease.nimlib.report.MethodTracer;
import com.netease.nimlib.report.model.ReportRecord;
import com.netease.nimlib.session.MsgDBHelper;
import com.netease.nimlib.util.ArgumentGuard;

public class MonitoredDatabase extends SqlDatabase {
    /**
     * Holds the real connection; this wrapper keeps no database state of its own beyond the name
     * and the encryption flag.
     */
    private final SqlDatabase delegate;
    private final String tag;
    /**
     * Records which constructor ran; it can be true while tag is null if a null string was passed.
     */
    private final boolean hasTag;
    private String dbName;
    /**
     * Set in open by checking whether the delegate is an EncryptedDatabase; passed to every
     * endTrace.
     */
    private boolean encrypted;

    public MonitoredDatabase(SqlDatabase sqlDatabase) {
        this.delegate = sqlDatabase;
        this.tag = null;
        this.hasTag = false;
    }

    public MonitoredDatabase(SqlDatabase sqlDatabase, String str) {
        this.delegate = sqlDatabase;
        this.tag = str;
        this.hasTag = true;
    }

    /**
     * Maps null to a decoded constant and returns any other value unchanged; the other helpers
     * here do the same for their types.
     */
    private static String safeString(String s) {
        return s == null ? StringDecoder.decode("") : s;
    }

    public static String toSafeString(String s) {
        return safeString(s);
    }

    private static String safeText(String s) {
        return s == null ? StringDecoder.decode("") : s;
    }

    public static Object toSafeObject(Object o) {
        return safeObject(o);
    }

    public static String toSafeText(String s) {
        return safeText(s);
    }

    private static Object safeObject(Object o) {
        return o == null ? StringDecoder.decode("") : o;
    }

    @Override
    public boolean open(Context context, String s, String s1, EncryptParam[] encryptParams, int i) {
        // Assigned before the trace starts so that the open call itself is traced under this name.
        this.dbName = s;
        this.encrypted = delegate instanceof EncryptedDatabase;
        ReportRecord record = MethodTracer.getInstance().startTrace(this.dbName);
        // The delegate's result is returned as it is, whether true or false; tracing does not
        // depend on it.
        boolean ret = delegate.open(context, s, s1, encryptParams, i);
        MethodTracer.getInstance().endTrace(record, this.encrypted);
        return ret;
    }

    @Override
    public boolean isClosed() {
        return delegate.isClosed();
    }

    @Override
    public Cursor rawQuery(String s) {
        ReportRecord record = MethodTracer.getInstance().startTrace(dbName);
        Cursor cur = delegate.rawQuery(s);
        MethodTracer.getInstance().endTrace(record, this.encrypted);
        return cur;
    }

    @Override
    public void execSql(String s) {
        ReportRecord record = MethodTracer.getInstance().startTrace(dbName);
        delegate.execSql(s);
        MethodTracer.getInstance().endTrace(record, this.encrypted);
    }

    @Override
    public void execSqlWithArgs(String s, Object[] objects) {
        ReportRecord record = MethodTracer.getInstance().startTrace(dbName);
        // The guard is applied to the same array reference just before delegation. With the flag
        // off, the arguments pass through as given.
        if(MsgDBHelper.abTestSelected) {
            ArgumentGuard.apply(objects, new ObjectArrayFilter(6));
        }
        delegate.execSqlWithArgs(s, objects);
        MethodTracer.getInstance().endTrace(record, this.encrypted);
    }

    @Override
    public Cursor query(String s, String[] strings) {
        ReportRecord record = MethodTracer.getInstance().startTrace(dbName);
        if(MsgDBHelper.abTestSelected) {
            // Same gating as in execSqlWithArgs, with a query-specific filter.
            ArgumentGuard.apply(strings, new QueryArgsFilter(3));
        }
        Cursor cur = delegate.query(s, strings);
        MethodTracer.getInstance().endTrace(record, this.encrypted);
        return cur;
    }

    @Override
    public long insert(String s, String s1, ContentValues contentValues) {
        ReportRecord record = MethodTracer.getInstance().startTrace(dbName);
        long insertId = delegate.insert(s, s1, contentValues);
        MethodTracer.getInstance().endTrace(record, this.encrypted);
        return insertId;
    }

    @Override
    public int delete(String s, String s1) {
        ReportRecord record = MethodTracer.getInstance().startTrace(dbName);
        int deleteNum = delegate.delete(s, s1);
        MethodTracer.getInstance().endTrace(record, this.encrypted);
        return deleteNum;
    }

    @Override
    public int deleteWithArgs(String s, String s1, String[] strings) {
        ReportRecord record = MethodTracer.getInstance().startTrace(dbName);
        if(MsgDBHelper.abTestSelected) {
            // Same gating, with a string-array filter, before the delete runs.
            ArgumentGuard.apply(strings, new StringArrayFilter(4));
        }

        int deleteNum = delegate.deleteWithArgs(s, s1, strings);
        MethodTracer.getInstance().endTrace(record, this.encrypted);
        return deleteNum;
    }

    @Override
    public long update(String s, ContentValues contentValues, String s1, String[] strings) {
        // Forwarded without tracing or argument filtering.
        return delegate.update(s, contentValues, s1, strings);
    }

    @Override
    public void setListener(DatabaseListener databaseListener) {
        // Sets the listener on the delegate rather than on this wrapper's inherited field, so
        // notifyListener called on the wrapper finds no listener.
        delegate.setListener(databaseListener);
    }

    @Override
    public boolean isReady() {
        return delegate.isReady();
    }

    @Override
    public boolean isOpen() {
        return delegate.isOpen();
    }

    /**
     * Transaction calls are forwarded directly and are not traced.
     */
    @Override
    public void beginTransaction() {
        delegate.beginTransaction();
    }

    @Override
    public void endTransaction() {
        delegate.endTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        delegate.setTransactionSuccessful();
    }

    @Override
    public void close() {
        delegate.close();
    }

    @Override
    public void flush() {
        delegate.flush();
    }

    @Override
    public void reset() {
        delegate.reset();
    }

    @Override
    public long insertOrIgnore(String s, String s1, ContentValues contentValues) {
        // Traced the same way as insert.
        ReportRecord record = MethodTracer.getInstance().startTrace(dbName);
        long insertId = delegate.insertOrIgnore(s, s1, contentValues);
        MethodTracer.getInstance().endTrace(record, this.encrypted);
        return insertId;
    }

    @Override
    public long replace(String s, String s1, ContentValues contentValues) {
        // Traced the same way as insert.
        ReportRecord record = MethodTracer.getInstance().startTrace(dbName);
        long insertId = delegate.replace(s, s1, contentValues);
        MethodTracer.getInstance().endTrace(record, this.encrypted);
        return insertId;
    }

    public String getTag() {
        return this.tag;
    }
}
