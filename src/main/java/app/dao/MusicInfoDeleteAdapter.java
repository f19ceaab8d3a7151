/*
 * Room delete-or-update adapter for MusicInfo that binds only the row id to placeholder 1, while
 * the base class runs its fixed query once per entity.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.MusicInfo;

public final class MusicInfoDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public MusicInfoDeleteAdapter(androidx.room.RoomDatabase gO, int i) {
        super(gO);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.StringDecoder.decode("DRi iL nE?Mf`TsEEuREi md``_EHoOFcW =`  ");
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        statement.bindLong(1, ((MusicInfo) obj).getId());
    }
}
