package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.DeviceRoomConfig;

/**
 * The insert statement has two parameters: room id first, then the part-open-chat count. The
 * binding order in jf must match the statement.
 */
public final class DeviceRoomConfigInsertAdapter extends eTS.mu {
    @Override
    public final String cv() {
        return StringDecoder.StringDecoder.decode("INi_ ithtENO_foac` Recrpa ,To(`tASvi`_LTrop)Eo__(d`n?e,n mu`rSnomcoUdI?eoV `g)_c");
    }

    @Override
    public final void jf(e0E.lg statement, Object o) {
        DeviceRoomConfig config = (DeviceRoomConfig) o;
        // A null room id is bound through aIW instead of XT.
        if (config.getRoomId() == null) {
            statement.aIW(1);
        } else {
            statement.XT(1, config.getRoomId());
        }
        statement.alr(2, config.getPartOpenChatCount());
    }

    public DeviceRoomConfigInsertAdapter(eTS.GO database, int mode) {
        super(database, mode);
    }
}
