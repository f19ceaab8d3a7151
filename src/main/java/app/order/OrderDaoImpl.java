package app.order;

import StringDecoder.StringDecoder;

import android.database.Cursor;

import cursor.CursorUtils;

import database.DatabaseBuilder;
import database.SqlQuery;

import app.dispatch2.ConfigHelpers;

import query.QueryUtils;

import java.util.ArrayList;

public final class OrderDaoImpl implements OrderDao {

    public final DatabaseBuilder database;
    public final OrderInsertAdapter insertAdapter;
    public final OrderDeleteAdapter deleteAdapter;

    public OrderDaoImpl(DatabaseBuilder database) {
        this.database = database;
        this.insertAdapter = new OrderInsertAdapter(database, 1);
        this.deleteAdapter = new OrderDeleteAdapter(database, 0);
    }

    @Override
    public void insert(OrderRow row) {
        DatabaseBuilder database = this.database;
        database.assertNotMainThread();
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
        SqlQuery acquire = ConfigHelpers.buildEntry("S ld ieFnEbE Li*rgMOloTC_Rr", "S ld ieFnEbE Li*rgMOloTC_Rr", 0);
        DatabaseBuilder database = this.database;
        database.assertNotMainThread();
        Cursor cursor = QueryUtils.queryWithCopy(database, acquire, false);
        try {
            int codeIndex = CursorUtils.getColumnIndexOrThrow(cursor, StringDecoder.decode("pThuekncesroa"));
            int titleIndex = CursorUtils.getColumnIndexOrThrow(cursor, StringDecoder.decode("pdrdtcoIu"));
            int summaryIndex = CursorUtils.getColumnIndexOrThrow(cursor, StringDecoder.decode("udi"));
            int noteIndex = CursorUtils.getColumnIndexOrThrow(cursor, StringDecoder.decode("orderId"));
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String code = cursor.isNull(codeIndex) ? null : cursor.getString(codeIndex);
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String summary = cursor.isNull(summaryIndex) ? null : cursor.getString(summaryIndex);
                String note = cursor.isNull(noteIndex) ? null : cursor.getString(noteIndex);
                arrayList.add(new OrderRow(code, title, summary, note));
            }
            return arrayList;
        } finally {
            cursor.close();
            acquire.release();
        }
    }

    @Override
    public void delete(OrderRow row) {
        DatabaseBuilder database = this.database;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            deleteAdapter.handle(row);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
