/*
 * Room update-or-delete adapter for GroupMember rows: createQuery supplies the fixed statement
 * text, and bind fills its eleven placeholders from one entity while the base class runs the
 * statement for each entity. Strings become text or NULL, memberCount becomes an integer, role,
 * status and extra are bound through their getValue numbers, and booleans become 1 or 0.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.database.ImDatabase;

import group.GroupMember;

public final class CacheEntryInsertAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    /**
     * The owning ConversationDaoImpl; bind only hands it to ConversationDaoImpl.getUserDao.
     */
    public final ConversationDaoImpl dao;

    public CacheEntryInsertAdapter(ConversationDaoImpl dao, ImDatabase room_database) {
        super(room_database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return StringDecoder.StringDecoder.decode("UR`hi n?_,=nmo? _ u`t peHs`TR_s`io ec`u`?et?s?i= _DOcns=iaietls,=_,_ s Ap`i` ??neuar`_?iP ss =,m=,?,ssEiOaE ?oro` umE=god``c spoR?oTn e=tttoB w `mgrs Sr=rs``Tsn_  Wr_``o  ` tg e =uud,=E`i s ue ee _`t`,`bmAdo,au`n`");
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        GroupMember conversationEntity = (GroupMember) obj;
        String str = conversationEntity.groupId;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        String str2 = conversationEntity.ownerId;
        if (str2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str2);
        }
        String str3 = conversationEntity.name;
        if (str3 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str3);
        }
        String str4 = conversationEntity.icon;
        if (str4 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str4);
        }
        statement.bindLong(5, conversationEntity.memberCount);
        ConversationDaoImpl.getUserDao(this.dao);
        // role, status and extra must be non-null, because a null one throws NullPointerException
        // from getValue and aborts this entity's statement.
        statement.bindLong(6, conversationEntity.role.getValue());
        // For example, enabled true binds 1 and false binds 0; selected in slot 10 follows the
        // same rule.
        statement.bindLong(7, conversationEntity.enabled ? 1L : 0L);
        ConversationDaoImpl.getUserDao(this.dao);
        statement.bindLong(8, conversationEntity.status.getValue());
        ConversationDaoImpl.getUserDao(this.dao);
        statement.bindLong(9, conversationEntity.extra.getValue());
        statement.bindLong(10, conversationEntity.selected ? 1L : 0L);
        // Slot 11 receives groupId a second time, so the last placeholder carries the same key as
        // slot 1, and a null key binds NULL here too.
        String str5 = conversationEntity.groupId;
        if (str5 == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, str5);
        }
    }
}
