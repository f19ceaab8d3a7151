package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.database.ImDatabase;

import group.GroupMember;

/**
 * Binds the same ten slots as CacheEntryInsertAdapter but has no eleventh, and passes 1 rather
 * than 0 to the super constructor.
 */
public final class CacheEntryReplaceAdapter extends eTS.mu {
    public final ConversationDaoImpl dao;

    public CacheEntryReplaceAdapter(ConversationDaoImpl dao, ImDatabase room_database) {
        super(room_database, 1);
        this.dao = dao;
    }

    @Override
    public final String cv() {
        return StringDecoder.StringDecoder.decode("IR rtns,ie`r,``sp`_`S,,SGOcis```en`e`sgmL,?EOgs`ddib`_au`uE,,  _son,uit_o),? Teie,_estpA?NIao_n`truU?Ou nor`tt?Ro(,msgs?T__`o,i?Nsrctr,Eecms?Nie`VInoa,hmu(sm,)`o?a_p,?t,l`uwo  R`,u`e`");
    }

    /**
     * A null string binds through aIW. A null role, status or extra throws NullPointerException at
     * getValue. Booleans become 1 or 0.
     */
    @Override
    public final void jf(e0E.lg statement, Object obj) {
        GroupMember conversationEntity = (GroupMember) obj;
        String str = conversationEntity.groupId;
        if (str == null) {
            statement.aIW(1);
        } else {
            statement.XT(1, str);
        }
        String str2 = conversationEntity.name;
        if (str2 == null) {
            statement.aIW(2);
        } else {
            statement.XT(2, str2);
        }
        String str3 = conversationEntity.icon;
        if (str3 == null) {
            statement.aIW(3);
        } else {
            statement.XT(3, str3);
        }
        String str4 = conversationEntity.description;
        if (str4 == null) {
            statement.aIW(4);
        } else {
            statement.XT(4, str4);
        }
        statement.alr(5, conversationEntity.memberCount);
        ConversationDaoImpl.getUserDao(this.dao);
        statement.alr(6, conversationEntity.role.getValue());
        statement.alr(7, conversationEntity.enabled ? 1L : 0L);
        ConversationDaoImpl.getUserDao(this.dao);
        statement.alr(8, conversationEntity.status.getValue());
        ConversationDaoImpl.getUserDao(this.dao);
        statement.alr(9, conversationEntity.extra.getValue());
        statement.alr(10, conversationEntity.selected ? 1L : 0L);
    }
}
