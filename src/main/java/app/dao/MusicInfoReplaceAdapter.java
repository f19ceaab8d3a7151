/*
 * Room delete-or-update adapter for MusicInfo rows; bind fills seven placeholders: id, path, name,
 * size, duration and invalid, followed by the id again, and the base class runs the fixed query
 * once per entity.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.MusicInfo;

public final class MusicInfoReplaceAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {

    public MusicInfoReplaceAdapter(androidx.room.RoomDatabase gO, int i) {
        super(gO);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.StringDecoder.decode("UR`n ? m` t?iWdAOcE =`zd a `E o`heer,  DT`=??,=`` s`t=?  =B p `iET_,auviRi`=l iai` i a?A` Hun`O`n  =TofiSd,PR`sn? dE,m");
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
        // Slot 7 repeats the id from slot 1, so a row with id 42 binds 42 at both ends of the
        // statement.
        statement.bindLong(7, musicInfo.getId());
    }
}
