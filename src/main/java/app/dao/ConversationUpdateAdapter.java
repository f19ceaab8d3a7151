/*
 * Binds a GroupMember into Room's update statement, whose SQL text StringDecoder produces at
 * runtime; the DAO's upsertion adapter uses it as its update half. Positions 1 to 10 carry the
 * field values in the same order as the insert adapter, and position 11 takes groupId a second
 * time.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.database.ImDatabase;

import group.GroupMember;

public final class ConversationUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
	public final ConversationDaoImpl dao;

	public ConversationUpdateAdapter(ConversationDaoImpl dao, ImDatabase database) {
		super(database);
		this.dao = dao;
	}

	@Override
	public final String createQuery() {
		// The decoded text needs eleven placeholders, in the order bind fills them.
		return StringDecoder.StringDecoder.decode("Ugao`_,i` `eu,=m?sga?_`Es Ecisdw=`omnr,`a,t,s `iA_ns=_ai`tls,=_ _ s ose ` =_`i`?uo s=u`onnnroutu`t ?hE  `eee siR`t oe, t  eo`S`=b ssmirsd ==pu_s`?` t?DT?c_`Hp? ?oEe  `=_,`=diorPr`pi?un ncrmg,e  T`uWsm? te");
	}

	@Override
	public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object o) {
		final GroupMember entity = (GroupMember) o;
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
		// memberCount widens from int to long with no loss of value.
		statement.bindLong(5, ((long) (entity.memberCount)));
		ConversationDaoImpl.getUserDao(dao);
		// getValue is called directly on role, status and extra, so each must be non-null.
		statement.bindLong(6, ((long) (entity.role.getValue())));
		final int _tmp;
		_tmp = entity.enabled ? 1 : 0;
		statement.bindLong(7, ((long) (_tmp)));
		ConversationDaoImpl.getUserDao(dao);
		statement.bindLong(8, ((long) (entity.status.getValue())));
		ConversationDaoImpl.getUserDao(dao);
		statement.bindLong(9, ((long) (entity.extra.getValue())));
		final int _tmp_1;
		_tmp_1 = entity.selected ? 1 : 0;
		statement.bindLong(10, ((long) (_tmp_1)));
		// groupId is bound again after all ten values; the eleventh placeholder in the decoded
		// text must expect it there.
		if (entity.groupId == null) {
			statement.bindNull(11);
		} else {
			statement.bindString(11, entity.groupId);
		}
	}
}
