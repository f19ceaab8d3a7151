/*
 * Room insertion adapter for GroupMember rows: createQuery supplies the fixed statement text, and
 * bind fills ten placeholders in the same order and with the same conversions as the first ten
 * slots of CacheEntryInsertAdapter. EntityInsertionAdapter runs the statement once for each entity
 * handed to its insert calls.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.database.ImDatabase;

import group.GroupMember;

public final class CacheEntryReplaceAdapter extends androidx.room.EntityInsertionAdapter {
    /**
     * The owning ConversationDaoImpl; bind only passes it to ConversationDaoImpl.getUserDao.
     */
    public final ConversationDaoImpl dao;

    public CacheEntryReplaceAdapter(ConversationDaoImpl dao, ImDatabase room_database) {
        super(room_database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return StringDecoder.StringDecoder.decode("IR rtns,ie`r,``sp`_`S,,SGOcis```en`e`sgmL,?EOgs`ddib`_au`uE,,  _son,uit_o),? Teie,_estpA?NIao_n`truU?Ou nor`tt?Ro(,msgs?T__`o,i?Nsrctr,Eecms?Nie`VInoa,hmu(sm,)`o?a_p,?t,l`uwo  R`,u`e`");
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
        // A null role, status or extra throws NullPointerException at its getValue call, so that
        // entity's insert never runs.
        statement.bindLong(6, conversationEntity.role.getValue());
        statement.bindLong(7, conversationEntity.enabled ? 1L : 0L);
        ConversationDaoImpl.getUserDao(this.dao);
        statement.bindLong(8, conversationEntity.status.getValue());
        ConversationDaoImpl.getUserDao(this.dao);
        statement.bindLong(9, conversationEntity.extra.getValue());
        // Booleans become 1 or 0, and no trailing key slot follows, so exactly ten bindings fill
        // the statement.
        statement.bindLong(10, conversationEntity.selected ? 1L : 0L);
    }
}
