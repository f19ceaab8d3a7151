/*
 * Binds the fields of a GroupMember to the ten parameters of a decoded insert statement, for use
 * with ConversationDaoImpl against an ImDatabase. Strings become text or NULL, the member count an
 * integer, and role, status and extra the integer from their getValue().
 */
package app.dao;

import group.GroupMember;
import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.lib_commons.database.ImDatabase;

public final class SessionInsertAdapter extends androidx.room.EntityInsertionAdapter {
   /**
    * Owning DAO, held so ConversationDaoImpl.getUserDao can be called with it during binding.
    */
   public final ConversationDaoImpl daoImpl;

   public SessionInsertAdapter(ConversationDaoImpl daoImpl, ImDatabase __db) {
      super(__db);
      this.daoImpl = daoImpl;
   }

   @Override
   public final String createQuery() {
      return StringDecoder.decode("INus oo`,`crs`,s`s (,,Rgt`nnnoe,isgtueS?? pss``n_ltsto`??N`eewmmt_t_pV,?Tase`be,urA,)on`er,usu??_`_``tut?Tsdi`a,U,c_`o`i?Osa`o),idnpEIim`L r`g?iu_E,`,,e,c`_urmhai,_oer (om,S");
   }

   @Override
   public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
      GroupMember entity = (GroupMember) o;
      // Each string field is checked for null and bound as SQL NULL when absent, keeping positions
      // 1 to 4 filled in order.
      if (entity.groupId == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, entity.groupId);
      }

      if (entity.ownerId == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, entity.ownerId);
      }

      if (entity.name == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, entity.name);
      }

      if (entity.icon == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, entity.icon);
      }

      statement.bindLong(5, entity.memberCount);
      ConversationDaoImpl.getUserDao(this.daoImpl);
      // role, status and extra are dereferenced without a null check, so each must be non-null
      // when bind runs; only their getValue() integer is stored.
      statement.bindLong(6, entity.role.getValue());
      // Booleans are stored as 1 for true and 0 for false, here and for selected at position 10.
      statement.bindLong(7, (long)(entity.enabled ? 1 : 0));
      ConversationDaoImpl.getUserDao(this.daoImpl);
      statement.bindLong(8, entity.status.getValue());
      ConversationDaoImpl.getUserDao(this.daoImpl);
      statement.bindLong(9, entity.extra.getValue());
      statement.bindLong(10, (long)(entity.selected ? 1 : 0));
   }
}
