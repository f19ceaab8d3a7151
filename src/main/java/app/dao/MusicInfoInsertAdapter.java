/*
 * Room insertion adapter for MusicInfo rows; the base class runs its fixed query once per entity,
 * and bind fills six placeholders: id, path, name, size, duration and invalid.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.MusicInfo;

public final class MusicInfoInsertAdapter extends androidx.room.EntityInsertionAdapter {

    public MusicInfoInsertAdapter(androidx.room.RoomDatabase gO, int i) {
        super(gO);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.StringDecoder.decode("IREmf`,`d`iU,) Ii(t``,` ,TCs``itaE? Ni`ervS,E`iaul?S o`,d?Oupen?Pnmn(R`s)? niN_`LT,AOa?,V  d,zAE`o,LhaRic");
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
        // A null path or name binds SQL NULL and invalid binds 1 for true or 0 for false, so a row
        // with name null and invalid true binds NULL in slot 3 and 1 in slot 6.
        statement.bindLong(6, musicInfo.getInvalid() ? 1L : 0L);
    }
}
