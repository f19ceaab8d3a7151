/*
 * Room insertion adapter for MusicInfo rows, with its query text from StringDecoder; for each
 * entity passed to insert, bind fills six placeholders in the order id, path, name, size,
 * duration, invalid.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.MusicInfo;

public final class MusicInfoInsertIgnoreAdapter extends androidx.room.EntityInsertionAdapter {
    public MusicInfoInsertIgnoreAdapter(androidx.room.RoomDatabase gO, int i) {
        super(gO);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.StringDecoder.decode("INi pazai) ?E`f,neiaL,N oa`d`V?Su`,`` ?T_``o`,I``ui,Ti,,SR(sv,s`n?ced)tn?hAm`,i?,Ol`i(E dtrnUm");
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        MusicInfo musicInfo = (MusicInfo) obj;
        statement.bindLong(1, musicInfo.getId());
        if (musicInfo.getPath() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, musicInfo.getPath());
        }
        if (musicInfo.getName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, musicInfo.getName());
        }
        statement.bindLong(4, musicInfo.getSize());
        statement.bindLong(5, musicInfo.getDuration());
        // path and name are the only nullable bindings; for example, invalid false with path null
        // binds NULL in slot 2 and 0 in slot 6.
        statement.bindLong(6, musicInfo.getInvalid() ? 1L : 0L);
    }
}
