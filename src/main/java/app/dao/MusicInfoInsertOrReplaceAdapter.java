/*
 * EntityInsertionAdapter subclass for MusicInfo whose fixed query comes from StringDecoder; bind
 * maps one entity onto six placeholders: id, path, name, size, duration and invalid flag.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.MusicInfo;

public final class MusicInfoInsertOrReplaceAdapter extends androidx.room.EntityInsertionAdapter {
    public MusicInfoInsertOrReplaceAdapter(androidx.room.RoomDatabase gO, int i) {
        super(gO);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.StringDecoder.decode("IR uo,`su,dE?NIT_i``ri ?,ONi`a`n`(?G` hzo)?EEnai`A? s`,`U)I(eiSRmtdVSinn,Rpt, `iN,lOe,`acvf m ,a`LTd`?,O");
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
        // Strings bind as text, or as NULL when null, and the boolean becomes 1 or 0; for example,
        // invalid true binds 1 in slot 6.
        statement.bindLong(6, musicInfo.getInvalid() ? 1L : 0L);
    }
}
