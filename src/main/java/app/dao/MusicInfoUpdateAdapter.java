/*
 * Room update adapter behind MusicInfoDaoImpl's insert and update; bind fills seven placeholders:
 * the six column values in order, then the id again, and handle or handleMultiple runs the fixed
 * query once per entity.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.MusicInfo;

public final class MusicInfoUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {

    public MusicInfoUpdateAdapter(androidx.room.RoomDatabase go2, int i) {
        super(go2);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.StringDecoder.decode("URE_E=hn? r=a?`PRmoda`, i` E?EsS? ==on ` ` ,,sd?=dOi`` ,  =Lf`e?,HAu`a`iR ` z  Ai`tWP `v nm`D e`c di` ti lpii TnaEC?=EuT");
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
        // Slot 7 repeats the id; for example, id 7 with name null binds 7, the path, NULL, size,
        // duration, the invalid flag as 1 or 0, and 7.
        statement.bindLong(7, musicInfo.getId());
    }
}
