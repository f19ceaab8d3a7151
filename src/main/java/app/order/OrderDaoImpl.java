/*
 * Carries out OrderDao against a Room database: writes go through OrderInsertAdapter or
 * OrderDeleteAdapter inside a transaction, and reads run a fixed query and map each cursor row
 * into an OrderRow. Every operation first asserts it is off the main thread, so callers must run
 * it on a background thread.
 */
package app.order;

import StringDecoder.StringDecoder;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.dispatch2.ConfigHelpers;

import androidx.room.util.DBUtil;

import java.util.ArrayList;

public final class OrderDaoImpl implements OrderDao {

    public final RoomDatabase database;
    public final OrderInsertAdapter insertAdapter;
    public final OrderDeleteAdapter deleteAdapter;

    public OrderDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new OrderInsertAdapter(database, 1);
        this.deleteAdapter = new OrderDeleteAdapter(database, 0);
    }

    @Override
    public void insert(OrderRow row) {
        RoomDatabase database = this.database;
        database.assertNotMainThread();
        // setTransactionSuccessful comes after the write and before endTransaction; if insert
        // throws, endTransaction runs without it and the write is rolled back.
        database.beginTransaction();
        try {
            insertAdapter.insert(row);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public ArrayList getAll() {
        // The query takes no bind arguments; RoomSQLiteQuery objects are pooled, which is why it
        // is released in the finally block.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(StringDecoder.decode("S ld ieFnEbE Li*rgMOloTC_Rr"), 0);
        RoomDatabase database = this.database;
        database.assertNotMainThread();
        Cursor cursor = DBUtil.query(database, acquire, false);
        try {
            // Each lookup throws IllegalArgumentException if its column is absent, so a schema
            // mismatch fails before any row is read.
            int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("pThuekncesroa"));
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("pdrdtcoIu"));
            int summaryIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("udi"));
            int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("orderId"));
            // Capacity is preset to the row count, since every row becomes exactly one OrderRow.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Null columns stay null instead of being read with getString.
                String code = cursor.isNull(codeIndex) ? null : cursor.getString(codeIndex);
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String summary = cursor.isNull(summaryIndex) ? null : cursor.getString(summaryIndex);
                String note = cursor.isNull(noteIndex) ? null : cursor.getString(noteIndex);
                arrayList.add(new OrderRow(code, title, summary, note));
            }
            return arrayList;
        } finally {
            // Runs on success and on exceptions; the released query goes back to the pool and must
            // not be used again.
            cursor.close();
            acquire.release();
        }
    }

    @Override
    public void delete(OrderRow row) {
        RoomDatabase database = this.database;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // The delete adapter binds only the row's code, so rows are matched on that value
            // alone.
            deleteAdapter.handle(row);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
