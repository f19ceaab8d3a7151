/*
 * Insert adapter for DeviceRoomConfig, used by the upsertion helper. It binds the room id to
 * placeholder 1, as NULL when absent, and the part-open chat count to placeholder 2 of the
 * statement returned by createQuery. The mode argument is not stored.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.DeviceRoomConfig;

public final class DeviceRoomConfigInsertAdapter extends androidx.room.EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        return StringDecoder.StringDecoder.decode("INi_ ithtENO_foac` Recrpa ,To(`tASvi`_LTrop)Eo__(d`n?e,n mu`rSnomcoUdI?eoV `g)_c");
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        DeviceRoomConfig config = (DeviceRoomConfig) o;
        if (config.getRoomId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, config.getRoomId());
        }
        statement.bindLong(2, config.getPartOpenChatCount());
    }

    public DeviceRoomConfigInsertAdapter(androidx.room.RoomDatabase database, int mode) {
        super(database);
    }
}
