/*
 * Runs the room-config query once and builds a DeviceRoomConfig from the first row, or returns
 * null when the query yields no rows.
 */
package app.dao;

import android.database.Cursor;

import com.prirerex.lite.vibe.app.lib_commons.model.DeviceRoomConfig;

import java.util.concurrent.Callable;

public final class DeviceRoomConfigQueryCallable implements Callable {
    public final DeviceRoomConfigDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public DeviceRoomConfigQueryCallable(DeviceRoomConfigDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        androidx.room.RoomDatabase db = dao.database;
        androidx.room.RoomSQLiteQuery statement = this.statement;
        Cursor cursor = androidx.room.util.DBUtil.query(db, statement, false);
        Object result;
        try {
            // Columns are found by name, so a missing column throws before any row is read.
            int roomIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.StringDecoder.decode("room_id"));
            int partCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.StringDecoder.decode("pnoo__ceta_trphnucat"));
            boolean moveToFirst = cursor.moveToFirst();
            String roomId = null;
            result = null;
            // Rows after the first are ignored, and a NULL room id gives a config whose id is
            // null.
            if (moveToFirst) {
                if (!cursor.isNull(roomIdIndex)) {
                    roomId = cursor.getString(roomIdIndex);
                    result = roomId;
                }
                int partOpenChatCount = cursor.getInt(partCountIndex);
                result = new DeviceRoomConfig(roomId, partOpenChatCount);
            }
        } finally {
            // The cursor and the statement are both released here, so this callable can run only
            // once.
            cursor.close();
            statement.release();
        }
        return result;
    }
}
