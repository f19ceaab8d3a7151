package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.prirerex.lite.vibe.app.lib_commons.database.ImDatabase;

import converter.PayCacheKey;
import group.GroupMember;
import app.ids.Callback2;
import app.ids.ExtraData;
import app.ids.MemberRole;
import app.dispatch2.ConfigHelpers;

import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Reads and writes group member rows on the given database. The type converter is fetched once and
 * cached in userDao.
 */
public final class ConversationDaoImpl implements ImportanceRetryPolicy {

	public PayCacheKey userDao;

	public final eTS.GO database;

	public final DeleteAllStatement statementPool;

	public final eTS.r2 invalidationTracker;

	/**
	 * Builds the statement holders against one database. Only statementPool and
	 * invalidationTracker are kept in fields.
	 */
	public ConversationDaoImpl(ImDatabase database) {
		super();
		this.database = database;
		new ConversationInsertAdapter(this, database);
		new ConversationDeleteAdapter(this, database);
		new ConversationRowAdapter(database, 0);
		new ConversationEditAdapter(this, database);
		new ConversationClearStatement(database);
		this.statementPool = new DeleteAllStatement(database);
		new ConversationRemoveStatement(database);
		new ConversationStatusStatement(database);
		new ConversationRoleStatement(database);
		new ConversationMuteStatement(database);
		new ConversationCountStatement(database);
		new ConversationNameStatement(database);

		this.invalidationTracker = new eTS.r2(new ConversationUpsertInsertAdapter(this, database), new ConversationUpdateAdapter(this, database));
	}

	/**
	 * Lazily looks up the type converter registered on the database.
	 */
	public static PayCacheKey getUserDao(ConversationDaoImpl dao) {
		// The null check and the store both happen under the dao's lock, so concurrent callers
		// share one cached converter. If the lookup gives null, nothing is cached and the next
		// call looks again. If a value of another type is registered under that key, the cast
		// throws ClassCastException.
		PayCacheKey userDao;
		synchronized (dao) {
			if (dao.userDao == null) {
				dao.userDao = ((PayCacheKey) (dao.database.wN.get(PayCacheKey.class)));
			}
			userDao = dao.userDao;
		}
		return userDao;
	}

	@Override
	public Flow<GroupMember> observeGift(final String id) {
		final eTS.aas _statement = ConfigHelpers.buildEntry("S o_ edC ans=*ps  FcWoEuon tEE_RLsiMERHOsh?_iss rgieT", "S o_ edC ans=*ps  FcWoEuon tEE_RLsiMERHOsh?_iss rgieT", 1);
		// A null id is bound as SQL NULL rather than skipped, so parameter 1 is always set.
		if (id == null) {
			_statement.aIW(1);
		} else {
			_statement.XT(1, id);
		}
		final String[] _tables = new String[] { StringDecoder.StringDecoder.decode("gaohn_ussc_tsorepi") };
		final Callable<GroupMember> _callable = new Callable<GroupMember>() {

			@Override
			public GroupMember call() throws Exception {
				// The cursor is closed after each run, but _statement stays bound and is released
				// only in finalize, so the callable can run again with the same id.
				final Cursor _stmt = CKJ.lO.p1(database, _statement, false);
				try {
					final int _cursorIndexOfGroupId = Fde.e2.Kn(_stmt, StringDecoder.StringDecoder.decode("si_dsoiens"));
					final int _cursorIndexOfName = Fde.e2.Kn(_stmt, StringDecoder.StringDecoder.decode("owei_ndr"));
					final int _cursorIndexOfIcon = Fde.e2.Kn(_stmt, StringDecoder.StringDecoder.decode("naem"));
					final int _cursorIndexOfDescription = Fde.e2.Kn(_stmt, StringDecoder.StringDecoder.decode("icno"));
					final int _cursorIndexOfMemberCount = Fde.e2.Kn(_stmt, StringDecoder.StringDecoder.decode("morbmectn_eu"));
					final int _cursorIndexOfRole = Fde.e2.Kn(_stmt, StringDecoder.StringDecoder.decode("roel"));
					final int _cursorIndexOfEnabled = Fde.e2.Kn(_stmt, StringDecoder.StringDecoder.decode("is_mute"));
					final int _cursorIndexOfStatus = Fde.e2.Kn(_stmt, StringDecoder.StringDecoder.decode("sautst"));
					final int _cursorIndexOfExtra = Fde.e2.Kn(_stmt, StringDecoder.StringDecoder.decode("ga_uoptsusrt"));
					final int _cursorIndexOfSelected = Fde.e2.Kn(_stmt, StringDecoder.StringDecoder.decode("g_prtueusiom_"));
					final GroupMember _result;
					if (_stmt.moveToFirst()) {
						final String _tmpGroupId;
						if (_stmt.isNull(_cursorIndexOfGroupId)) {
							_tmpGroupId = null;
						} else {
							_tmpGroupId = _stmt.getString(_cursorIndexOfGroupId);
						}
						final String _tmpName;
						if (_stmt.isNull(_cursorIndexOfName)) {
							_tmpName = null;
						} else {
							_tmpName = _stmt.getString(_cursorIndexOfName);
						}
						final String _tmpIcon;
						if (_stmt.isNull(_cursorIndexOfIcon)) {
							_tmpIcon = null;
						} else {
							_tmpIcon = _stmt.getString(_cursorIndexOfIcon);
						}
						final String _tmpDescription;
						if (_stmt.isNull(_cursorIndexOfDescription)) {
							_tmpDescription = null;
						} else {
							_tmpDescription = _stmt.getString(_cursorIndexOfDescription);
						}
						final int _tmpMemberCount;
						_tmpMemberCount = _stmt.getInt(_cursorIndexOfMemberCount);
						final MemberRole _tmpRole;
						final int _tmp;
						_tmp = _stmt.getInt(_cursorIndexOfRole);
						// Role and status go through the cached converter; the raw int is passed
						// to it unchanged.
						_tmpRole = getUserDao(ConversationDaoImpl.this).getGroupRole(_tmp);
						final boolean _tmpEnabled;
						final int _tmp_1;
						_tmp_1 = _stmt.getInt(_cursorIndexOfEnabled);
						// Nonzero counts as true, so a stored 2 reads as enabled just like 1.
						_tmpEnabled = _tmp_1 != 0;
						final Callback2 _tmpStatus;
						final int _tmp_2;
						_tmp_2 = _stmt.getInt(_cursorIndexOfStatus);
						_tmpStatus = getUserDao(ConversationDaoImpl.this).getMemberStatus(_tmp_2);
						final ExtraData _tmpExtra;
						final int _tmp_3;
						_tmp_3 = _stmt.getInt(_cursorIndexOfExtra);
						getUserDao(ConversationDaoImpl.this);
						ExtraData _found = null;
						// A stored 0 maps to NORMAL and a stored 1 maps to DISMISS.
						if (_tmp_3 == 0) {
							_found = ExtraData.NORMAL;
						} else if (_tmp_3 == 1) {
							_found = ExtraData.DISMISS;
						}
						// Any other stored value falls back to NORMAL
						_tmpExtra = _found == null ? ExtraData.NORMAL : _found;
						final boolean _tmpSelected;
						final int _tmp_4;
						_tmp_4 = _stmt.getInt(_cursorIndexOfSelected);
						_tmpSelected = _tmp_4 != 0;
						_result = new GroupMember(_tmpGroupId, _tmpName, _tmpIcon, _tmpDescription, _tmpMemberCount, _tmpRole, _tmpEnabled, _tmpStatus, _tmpExtra, _tmpSelected);
					} else {
						_result = null;
					}
					return _result;
				} finally {
					_stmt.close();
				}
			}

			@Override
			public void finalize() {
				_statement.release();
			}
		};
		final eTS.GO database = this.database;
		return FlowKt.flow(new eTS.e2(false, database, _tables, (Callable) _callable, null));
	}

	@Override
	public Object deleteAll(final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
		// The statement is taken from statementPool and handed back in finally, whether p1
		// succeeds or throws. p3 runs before the statement is handed back.
		return C1K.L.p3(database, new Callable<Object>() {

			@Override
			public Object call() throws Exception {
				final eTS.aa8 _pool = statementPool;
				final e0E.lg _stmt = _pool.h1();
				database.fE();
				try {
					_stmt.p1();
					database.zY();
					return kotlin.Unit.INSTANCE;
				} finally {
					database.p3();
					_pool.fE(_stmt);
				}
			}
		}, $completion);
	}

	@Override
	public Object update(final Object[] args, final kotlin.coroutines.Continuation $completion) {
		// The cast throws ClassCastException unless args really is a GroupMember[] at runtime.
		final GroupMember[] _entities = (GroupMember[]) args;
		final ConversationUpsertTask _task = new ConversationUpsertTask(this, _entities);
		return C1K.L.p3(database, _task, $completion);
	}

	@Override
	public Object findGift(final String id, final kotlin.coroutines.Continuation<? super GroupMember> $completion) {
		final eTS.aas _statement = ConfigHelpers.buildEntry("S o_ edC ans=*ps  FcWoEuon tEE_RLsiMERHOsh?_iss rgieT", "S o_ edC ans=*ps  FcWoEuon tEE_RLsiMERHOsh?_iss rgieT", 1);
		if (id == null) {
			_statement.aIW(1);
		} else {
			_statement.XT(1, id);
		}

		// Each call creates its own CancellationSignal.
		final CancellationSignal _cancellationSignal = new CancellationSignal();
		return C1K.L.vz(database, _cancellationSignal, new Callable<GroupMember>() {

			@Override
			public GroupMember call() throws Exception {
				final Cursor _stmt = CKJ.lO.p1(database, _statement, false);
				try {
					final int _cursorIndexOfGroupId = Fde.e2.Kn(_stmt, StringDecoder.StringDecoder.decode("si_dsoiens"));
					final int _cursorIndexOfName = Fde.e2.Kn(_stmt, StringDecoder.StringDecoder.decode("owei_ndr"));
					final int _cursorIndexOfIcon = Fde.e2.Kn(_stmt, StringDecoder.StringDecoder.decode("naem"));
					final int _cursorIndexOfDescription = Fde.e2.Kn(_stmt, StringDecoder.StringDecoder.decode("icno"));
					final int _cursorIndexOfMemberCount = Fde.e2.Kn(_stmt, StringDecoder.StringDecoder.decode("morbmectn_eu"));
					final int _cursorIndexOfRole = Fde.e2.Kn(_stmt, StringDecoder.StringDecoder.decode("roel"));
					final int _cursorIndexOfEnabled = Fde.e2.Kn(_stmt, StringDecoder.StringDecoder.decode("is_mute"));
					final int _cursorIndexOfStatus = Fde.e2.Kn(_stmt, StringDecoder.StringDecoder.decode("sautst"));
					final int _cursorIndexOfExtra = Fde.e2.Kn(_stmt, StringDecoder.StringDecoder.decode("ga_uoptsusrt"));
					final int _cursorIndexOfSelected = Fde.e2.Kn(_stmt, StringDecoder.StringDecoder.decode("g_prtueusiom_"));
					final GroupMember _result;
					if (_stmt.moveToFirst()) {
						final String _tmpGroupId;
						if (_stmt.isNull(_cursorIndexOfGroupId)) {
							_tmpGroupId = null;
						} else {
							_tmpGroupId = _stmt.getString(_cursorIndexOfGroupId);
						}
						final String _tmpName;
						if (_stmt.isNull(_cursorIndexOfName)) {
							_tmpName = null;
						} else {
							_tmpName = _stmt.getString(_cursorIndexOfName);
						}
						final String _tmpIcon;
						if (_stmt.isNull(_cursorIndexOfIcon)) {
							_tmpIcon = null;
						} else {
							_tmpIcon = _stmt.getString(_cursorIndexOfIcon);
						}
						final String _tmpDescription;
						if (_stmt.isNull(_cursorIndexOfDescription)) {
							_tmpDescription = null;
						} else {
							_tmpDescription = _stmt.getString(_cursorIndexOfDescription);
						}
						final int _tmpMemberCount;
						_tmpMemberCount = _stmt.getInt(_cursorIndexOfMemberCount);
						final MemberRole _tmpRole;
						final int _tmp;
						_tmp = _stmt.getInt(_cursorIndexOfRole);
						_tmpRole = getUserDao(ConversationDaoImpl.this).getGroupRole(_tmp);
						final boolean _tmpEnabled;
						final int _tmp_1;
						_tmp_1 = _stmt.getInt(_cursorIndexOfEnabled);
						_tmpEnabled = _tmp_1 != 0;
						final Callback2 _tmpStatus;
						final int _tmp_2;
						_tmp_2 = _stmt.getInt(_cursorIndexOfStatus);
						_tmpStatus = getUserDao(ConversationDaoImpl.this).getMemberStatus(_tmp_2);
						final ExtraData _tmpExtra;
						final int _tmp_3;
						_tmp_3 = _stmt.getInt(_cursorIndexOfExtra);
						getUserDao(ConversationDaoImpl.this);
						ExtraData _found = null;
						if (_tmp_3 == 0) {
							_found = ExtraData.NORMAL;
						} else if (_tmp_3 == 1) {
							_found = ExtraData.DISMISS;
						}
						// Any other stored value falls back to NORMAL
						_tmpExtra = _found == null ? ExtraData.NORMAL : _found;
						final boolean _tmpSelected;
						final int _tmp_4;
						_tmp_4 = _stmt.getInt(_cursorIndexOfSelected);
						_tmpSelected = _tmp_4 != 0;
						_result = new GroupMember(_tmpGroupId, _tmpName, _tmpIcon, _tmpDescription, _tmpMemberCount, _tmpRole, _tmpEnabled, _tmpStatus, _tmpExtra, _tmpSelected);
					} else {
						_result = null;
					}
					return _result;
				} finally {
					_stmt.close();
					// Unlike in observeGift, the statement is released after this single run, so
					// this callable must not be run twice.
					_statement.release();
				}
			}
		}, $completion);
	}
}
