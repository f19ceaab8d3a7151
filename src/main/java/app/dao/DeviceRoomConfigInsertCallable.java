/*
 * Writes one DeviceRoomConfig through the DAO's upsertion helper inside a Room transaction and
 * returns Unit, retrying once after a particular constraint failure.
 */
package app.dao;

import android.database.sqlite.SQLiteConstraintException;

import com.prirerex.lite.vibe.app.lib_commons.model.DeviceRoomConfig;

import java.util.concurrent.Callable;

public final class DeviceRoomConfigInsertCallable implements Callable {
    public final DeviceRoomConfigDaoImpl dao;
    public final DeviceRoomConfig roomConfig;

    public DeviceRoomConfigInsertCallable(DeviceRoomConfigDaoImpl dao, DeviceRoomConfig roomConfig) {
        this.dao = dao;
        this.roomConfig = roomConfig;
    }

    @Override
    public final Object call() throws Exception {
        DeviceRoomConfigDaoImpl dao = this.dao;
        androidx.room.RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            androidx.room.EntityUpsertionAdapter pair = dao.insertHelper;
            DeviceRoomConfig roomConfig = this.roomConfig;
            // The retry happens at most once, and only when the message contains 1555 ignoring
            // case. A null message or any other code is rethrown, and a second failure also
            // propagates, so endTransaction rolls the transaction back.
            try {
                pair.upsert(roomConfig);
            } catch (SQLiteConstraintException e) {
                String message = e.getMessage();
                if (message == null) {
                    throw e;
                }
                // Primary key conflict (SQLite code 1555): update the existing row instead
                if (!kotlin.text.StringsKt.contains(message, "1555", true)) {
                    throw e;
                }
                pair.upsert(roomConfig);
            }
            database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
