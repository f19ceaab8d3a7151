/*
 * Runs a prepared Room query once and maps each row to a BlockInfo, returning the list, which is
 * empty when no rows match. Columns are read by position, so the query must select uid, nickname,
 * avatar URL, birthday, age and rank time in that order.
 */
package app.dao;

import android.database.Cursor;

import com.prirerex.lite.vibe.app.lib_commons.model.BlockInfo;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class BlockInfoQueryCallable implements Callable {
    public final BlockDaoImpl database;
    public final androidx.room.RoomSQLiteQuery statement;

    public BlockInfoQueryCallable(BlockDaoImpl database, androidx.room.RoomSQLiteQuery statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        androidx.room.RoomDatabase db = database.db;
        androidx.room.RoomSQLiteQuery statement = this.statement;
        Cursor cursor = androidx.room.util.DBUtil.query(db, statement, false);
        ArrayList list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                BlockInfo info = new BlockInfo();
                boolean uidIsNull = cursor.isNull(0);
                Integer rankTime = null;
                info.setUid(uidIsNull ? null : cursor.getString(0));
                info.setNickName(cursor.isNull(1) ? null : cursor.getString(1));
                info.setAvatarUrl(cursor.isNull(2) ? null : cursor.getString(2));
                // Birthday and age are read without a null check, so a NULL in those columns comes
                // back as 0.
                info.setBirthday(cursor.getLong(3));
                info.setAge(cursor.getInt(4));
                // Rank time stays null when its column is NULL instead of becoming 0.
                if (!cursor.isNull(5)) {
                    rankTime = cursor.getInt(5);
                }
                info.setRankTime(rankTime);
                list.add(info);
            }
        } finally {
            // The statement is released after this single run, so each callable needs its own
            // freshly acquired statement.
            cursor.close();
            statement.release();
        }
        return list;
    }
}
