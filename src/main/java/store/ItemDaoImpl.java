/*
 * Stores and reads the statistics records through the Room database's writable SQLite handle with
 * hand-written statements. The table and column names come from StringDecoder.decode on every use,
 * and every value, the row limit included, is passed as a bound argument. Each method runs on its
 * own, and only insertAll groups its writes in one transaction.
 */
package store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

import StringDecoder.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link ItemDao} over the statistics database's one table (the table and column names are the
 * ones StatisticsDataBase_Impl creates: the key, the data text and the kind). Values always go in
 * as query arguments.
 */
public final class ItemDaoImpl implements ItemDao {
    public final RoomDatabase database;

    public ItemDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    private static String table() {
        return StringDecoder.decode("LhcecCloaa");
    }

    private static String timeColumn() {
        return StringDecoder.decode("tedxmi_ine");
    }

    private static String dataColumn() {
        return StringDecoder.decode("dnaasjto_");
    }

    private static String kindColumn() {
        return StringDecoder.decode("protiiyr");
    }

    private SupportSQLiteDatabase db() {
        return database.getOpenHelper().getWritableDatabase();
    }

    private static ContentValues toValues(Item item) {
        ContentValues values = new ContentValues();
        values.put(timeColumn(), item.time);
        values.put(dataColumn(), item.data);
        values.put(kindColumn(), item.kind);
        return values;
    }

    @Override
    public void insert(Item item) {
        // With CONFLICT_REPLACE, a record whose time key already exists overwrites the old row
        // instead of failing.
        db().insert(table(), SQLiteDatabase.CONFLICT_REPLACE, toValues(item));
    }

    @Override
    public void insertAll(List<Item> items) {
        SupportSQLiteDatabase db = db();
        // endTransaction in finally rolls back the whole batch unless the loop finished and marked
        // success, so one throwing item leaves none stored.
        db.beginTransaction();
        try {
            for (Item item : items) {
                db.insert(table(), SQLiteDatabase.CONFLICT_REPLACE, toValues(item));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<Item> queryByKind(int limit) {
        // Higher kind first, then oldest first: rows (t=5, kind 0), (t=9, kind 1), (t=2, kind 0)
        // with limit 2 give t=9, then t=2.
        String sql = "SELECT `" + timeColumn() + "`, `" + dataColumn() + "`, `" + kindColumn() + "` FROM `" + table()
                + "` ORDER BY `" + kindColumn() + "` DESC, `" + timeColumn() + "` ASC LIMIT ?";
        ArrayList<Item> items = new ArrayList<>();
        Cursor cursor = db().query(new SimpleSQLiteQuery(sql, new Object[]{limit}));
        try {
            while (cursor.moveToNext()) {
                // Columns are read by their SELECT position: 0 time, 1 data, 2 kind. A NULL data
                // stays null.
                items.add(new Item(cursor.getLong(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.getInt(2)));
            }
        } finally {
            cursor.close();
        }
        return items;
    }

    @Override
    public int updateById(long cutoffTime) {
        // The comparison is strict, so a record stored exactly at the cut-off is kept.
        return db().delete(table(), "`" + timeColumn() + "` < ?", new Object[]{cutoffTime});
    }

    @Override
    public void delete(long time) {
        db().delete(table(), "`" + timeColumn() + "` = ?", new Object[]{time});
    }
}
