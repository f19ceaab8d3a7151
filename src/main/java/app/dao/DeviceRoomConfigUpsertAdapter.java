/*
 * Update half of the upsertion helper. It binds a DeviceRoomConfig to the statement from
 * createQuery, with the room id at placeholder 1, the part-open chat count at 2 and the room id
 * again at 3.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.DeviceRoomConfig;

public final class DeviceRoomConfigUpsertAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return StringDecoder.StringDecoder.decode("Udoi``a_u r E_fr=_t= ` o _ph ` voo,c oDrE n?_`nip`iiS`ooeTtW?c?tP`eEmrR_a=mE HodoeAncmc dT_g");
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
        // A null id is bound as SQL NULL at both room id positions.
        if (config.getRoomId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, config.getRoomId());
        }
    }

    public DeviceRoomConfigUpsertAdapter(androidx.room.RoomDatabase database, int mode) {
        super(database);
    }
}
