/*
 * EntityDeletionOrUpdateAdapter subclass for MusicInfo with a fixed query from StringDecoder; bind
 * writes the six column values and then the id once more into a seventh placeholder.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.MusicInfo;

public final class MusicInfoSaveAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public MusicInfoSaveAdapter(androidx.room.RoomDatabase go2, int i) {
        super(go2);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.StringDecoder.decode("Umf`,=es?i,dH`T_T?  eu=lW  o`hmzr?  Did`==naRPn=,`anEA p`,` EE i` ? ` vd`?``` ,i ` ?c ii?E osduti=aa=iSn  t``");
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
        statement.bindLong(6, musicInfo.getInvalid() ? 1L : 0L);
        // The id is bound at both slot 1 and slot 7, so the values must stay in this order to
        // match the query's placeholders.
        statement.bindLong(7, musicInfo.getId());
    }
}
