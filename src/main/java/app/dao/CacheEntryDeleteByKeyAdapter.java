/*
 * Room delete-or-update adapter for GroupMember rows; the base class runs its fixed query from
 * StringDecoder once per entity, binding only groupId.
 */
package app.dao;

import group.GroupMember;

public final class CacheEntryDeleteByKeyAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {

    public CacheEntryDeleteByKeyAdapter(androidx.room.RoomDatabase go2, int i) {
        super(go2);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.StringDecoder.decode("DRus siL ho _Eg_Hi?`eRd cWnFt` pE=_eEi s`sTEoOosEr`nMsa");
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        String str = ((GroupMember) obj).groupId;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
    }
}
