/*
 * Binds a GroupMember into Room's insert statement, whose SQL text StringDecoder produces at
 * runtime. bind fills placeholders 1 to 10 in a fixed order that must match that text.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.database.ImDatabase;

import group.GroupMember;

public final class ConversationInsertAdapter extends androidx.room.EntityInsertionAdapter {
	public final ConversationDaoImpl dao;

	public ConversationInsertAdapter(ConversationDaoImpl dao, ImDatabase database) {
		super(database);
		this.dao = dao;
	}

	@Override
	public final String createQuery() {
		// The decoded statement must hold ten placeholders, in the order bind fills them; binding
		// past the last placeholder throws.
		return StringDecoder.StringDecoder.decode("IREgaos`_mne`,euuspeE??NRNpssdi``olutp,sV,?)EOh`neemn``guiA,?T _n_diro```mS?SAu ,`,,m,`t?, ri`ab`aau?,C_i,mi`rL,Pto,u,t),Lew`s_`,T`n`r_?`iesu,onts(Iorg?soo?(c_O`t c stReE_co`e,  rstsU_");
	}

	@Override
	public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object o) {
		final GroupMember entity = (GroupMember) o;
		// Nullable text fields are bound as SQL NULL rather than skipped, so every index is set
		// again each time the pooled statement is reused.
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
		statement.bindLong(5, ((long) (entity.memberCount)));
		ConversationDaoImpl.getUserDao(dao);
		// role, status and extra are written as their getValue integers, so none of them may be
		// null on the entity.
		statement.bindLong(6, ((long) (entity.role.getValue())));
		final int _tmp;
		// Booleans are stored as 1 for true and 0 for false.
		_tmp = entity.enabled ? 1 : 0;
		statement.bindLong(7, ((long) (_tmp)));
		ConversationDaoImpl.getUserDao(dao);
		statement.bindLong(8, ((long) (entity.status.getValue())));
		ConversationDaoImpl.getUserDao(dao);
		statement.bindLong(9, ((long) (entity.extra.getValue())));
		final int _tmp_1;
		_tmp_1 = entity.selected ? 1 : 0;
		statement.bindLong(10, ((long) (_tmp_1)));
	}
}
