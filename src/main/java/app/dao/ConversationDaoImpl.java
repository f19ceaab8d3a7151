/*
 * Looks up and stores GroupMember rows through Room. A single-row lookup is offered two ways: as a
 * Flow that runs again whenever its watched tables change, and as a one-shot suspend call. There
 * is also a delete that runs in a transaction through a pooled statement, and an upsert path for
 * arrays of entities. All query, table and column text comes from StringDecoder at runtime. Both
 * readers map a row with the same steps, using the PayCacheKey converter that getUserDao creates
 * lazily and caches under the DAO's lock.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.prirerex.lite.vibe.app.lib_commons.database.ImDatabase;

import converter.PayCacheKey;
import group.GroupMember;
import app.ids.Callback2;
import app.ids.ExtraData;
import app.ids.MemberRole;

import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class ConversationDaoImpl implements GiftDao {

	/**
	 * Cached converter taken from the database; it stays null until getUserDao first fills it, and
	 * that method reads and writes it only while holding the lock on this DAO.
	 */
	public PayCacheKey userDao;

	/**
	 * Database passed to the constructor; every query, transaction and pooled statement in this
	 * class runs against it.
	 */
	public final androidx.room.RoomDatabase database;

	/**
	 * Shared compiled statement used by deleteAll; each acquire must be paired with a release so
	 * the pool can hand the same statement out again.
	 */
	public final ClearCacheStatement statementPool;

	/**
	 * Room's upsertion adapter built from an insert adapter and an update adapter: for each entity
	 * it tries the insert first and, when that hits a unique-constraint conflict, runs the update
	 * instead.
	 */
	public final androidx.room.EntityUpsertionAdapter invalidationTracker;

	public ConversationDaoImpl(ImDatabase database) {
		super();
		this.database = database;
		new ConversationInsertAdapter(this, database);
		new CacheEntryReplaceAdapter(this, database);
		new CacheEntryDeleteByKeyAdapter(database, 0);
		new CacheEntryInsertAdapter(this, database);
		new ClearGiftStatement(database);
		this.statementPool = new ClearCacheStatement(database);
		new PruneExpiredStatement(database);
		new ClearUserStatement(database);
		new ClearPayStatement(database);
		new DeleteByKeyStatement(database);
		new ResetCacheStatement(database);
		new TrimCacheStatement(database);

		this.invalidationTracker = new androidx.room.EntityUpsertionAdapter(new SessionInsertAdapter(this, database), new ConversationUpdateAdapter(this, database));
	}

	/**
	 * Lazily looks up the type converter registered on the database.
	 */
	public static PayCacheKey getUserDao(ConversationDaoImpl dao) {
		PayCacheKey userDao;
		// Locking on the DAO lets threads that map rows at the same time share one converter
		// instance; getTypeConverter is called again only while the cached value is still null.
		synchronized (dao) {
			if (dao.userDao == null) {
				dao.userDao = ((PayCacheKey) (dao.database.getTypeConverter(PayCacheKey.class)));
			}
			userDao = dao.userDao;
		}
		return userDao;
	}

	@Override
	public Flow<GroupMember> observeGift(final String id) {
		// The query takes one argument at index 1. This RoomSQLiteQuery is reused for every
		// emission of the Flow, so it is released in finalize rather than after each run.
		final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(StringDecoder.StringDecoder.decode("S o_ edC ans=*ps  FcWoEuon tEE_RLsiMERHOsh?_iss rgieT"), 1);
		// A null id is bound as SQL NULL instead of throwing, so the query still runs.
		if (id == null) {
			_statement.bindNull(1);
		} else {
			_statement.bindString(1, id);
		}
		// Tables watched by Room's invalidation tracker; any write to them makes the Flow run the
		// callable again and emit a fresh value.
		final String[] _tables = new String[] { StringDecoder.StringDecoder.decode("gaohn_ussc_tsorepi") };
		final Callable<GroupMember> _callable = new Callable<GroupMember>() {

			@Override
			public GroupMember call() throws Exception {
				// The cursor is closed in finally on every path, including when a column lookup
				// throws.
				final Cursor _stmt = androidx.room.util.DBUtil.query(database, _statement, false);
				try {
					// Every index is resolved before moveToFirst, so a missing column throws even
					// when the query returns no rows.
					final int _cursorIndexOfGroupId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("si_dsoiens"));
					final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("owei_ndr"));
					final int _cursorIndexOfIcon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("naem"));
					final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("icno"));
					final int _cursorIndexOfMemberCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("morbmectn_eu"));
					final int _cursorIndexOfRole = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("roel"));
					final int _cursorIndexOfEnabled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("is_mute"));
					final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("sautst"));
					final int _cursorIndexOfExtra = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("ga_uoptsusrt"));
					final int _cursorIndexOfSelected = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("g_prtueusiom_"));
					final GroupMember _result;
					// Only the first row is mapped and any later rows are ignored; an empty result
					// makes the Flow emit null.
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
						// Read without a null check, so a NULL in this column can't be told apart
						// from a stored number.
						_tmpMemberCount = _stmt.getInt(_cursorIndexOfMemberCount);
						final MemberRole _tmpRole;
						final int _tmp;
						_tmp = _stmt.getInt(_cursorIndexOfRole);
						// The cached converter turns the stored int into a MemberRole; getUserDao
						// creates that converter on first use.
						_tmpRole = getUserDao(ConversationDaoImpl.this).getGroupRole(_tmp);
						final boolean _tmpEnabled;
						final int _tmp_1;
						_tmp_1 = _stmt.getInt(_cursorIndexOfEnabled);
						// Any non-zero value counts as true: 1 or 2 gives true, and only 0 gives
						// false.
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
						// Extra is decoded inline rather than through the converter: 0 becomes
						// NORMAL and 1 becomes DISMISS.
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
						// The ten values are passed by position, so this list must follow the
						// GroupMember constructor's parameter order.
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
				// Runs when the callable is garbage-collected and returns the query object to
				// Room's pool once the Flow can no longer run it again.
				_statement.release();
			}
		};
		final androidx.room.RoomDatabase database = this.database;
		// createFlow emits the first result and then queries again after each invalidation of the
		// watched tables; the false flag means the read runs outside a transaction.
		return androidx.room.CoroutinesRoom.createFlow(database, false, _tables, (Callable) _callable);
	}

	@Override
	public Object deleteAll(final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
		// Runs as a write with inTransaction set to true and suspends the caller until the delete
		// has finished.
		return androidx.room.CoroutinesRoom.execute(database, true, new Callable<kotlin.Unit>() {

			@Override
			public kotlin.Unit call() throws Exception {
				final androidx.room.SharedSQLiteStatement _pool = statementPool;
				final androidx.sqlite.db.SupportSQLiteStatement _stmt = _pool.acquire();
				// If executeUpdateDelete throws, setTransactionSuccessful is skipped and
				// endTransaction rolls the delete back.
				database.beginTransaction();
				try {
					_stmt.executeUpdateDelete();
					database.setTransactionSuccessful();
					return kotlin.Unit.INSTANCE;
				} finally {
					database.endTransaction();
					// The release comes after endTransaction in finally, so the pooled statement
					// goes back to the pool even when the delete throws.
					_pool.release(_stmt);
				}
			}
		}, $completion);
	}

	@Override
	public Object update(final Object[] args, final kotlin.coroutines.Continuation $completion) {
		// The cast needs a GroupMember array; an array of any other runtime type throws
		// ClassCastException here, before any database work starts.
		final GroupMember[] _entities = (GroupMember[]) args;
		final UpsertAllCallable _task = new UpsertAllCallable(this, _entities);
		// UpsertAllCallable does the work inside a write transaction, so an exception partway
		// through rolls back every entity already written in this call.
		return androidx.room.CoroutinesRoom.execute(database, true, _task, $completion);
	}

	@Override
	public Object findGift(final String id, final kotlin.coroutines.Continuation<? super GroupMember> $completion) {
		// Same query text and binding as observeGift, but this query runs only once, so it is
		// released in the finally block after mapping.
		final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(StringDecoder.StringDecoder.decode("S o_ edC ans=*ps  FcWoEuon tEE_RLsiMERHOsh?_iss rgieT"), 1);
		if (id == null) {
			_statement.bindNull(1);
		} else {
			_statement.bindString(1, id);
		}

		// With a CancellationSignal, Room can abort the running SQLite query if the calling
		// coroutine is cancelled.
		final CancellationSignal _cancellationSignal = new CancellationSignal();
		return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<GroupMember>() {

			@Override
			public GroupMember call() throws Exception {
				// The mapping below repeats observeGift step by step; a change to one must also be
				// made to the other, or the two paths would build different GroupMember objects
				// from the same row.
				final Cursor _stmt = androidx.room.util.DBUtil.query(database, _statement, false);
				try {
					final int _cursorIndexOfGroupId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("si_dsoiens"));
					final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("owei_ndr"));
					final int _cursorIndexOfIcon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("naem"));
					final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("icno"));
					final int _cursorIndexOfMemberCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("morbmectn_eu"));
					final int _cursorIndexOfRole = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("roel"));
					final int _cursorIndexOfEnabled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("is_mute"));
					final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("sautst"));
					final int _cursorIndexOfExtra = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("ga_uoptsusrt"));
					final int _cursorIndexOfSelected = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("g_prtueusiom_"));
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
						// Decoded the same way as in observeGift, so a stored 5 becomes NORMAL on
						// both paths.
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
						// Built only when a row exists; otherwise the suspend call resumes with
						// null.
						_result = new GroupMember(_tmpGroupId, _tmpName, _tmpIcon, _tmpDescription, _tmpMemberCount, _tmpRole, _tmpEnabled, _tmpStatus, _tmpExtra, _tmpSelected);
					} else {
						_result = null;
					}
					return _result;
				} finally {
					_stmt.close();
					// Released after the cursor is closed; this callable runs once, so the query
					// is not needed afterwards.
					_statement.release();
				}
			}
		}, $completion);
	}
}
