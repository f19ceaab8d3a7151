/*
 * Inserts an array of UserInfo rows through the owner's insert statement inside one transaction
 * and returns Unit for Room's coroutine execute.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.concurrent.Callable;

public final class UserInfoInserter implements Callable {
	public final UserInfoDao owner;
	public final UserInfo[] users;

	public UserInfoInserter(UserInfoDao __db, UserInfo[] __entity) {
		this.owner = __db;
		this.users = __entity;
	}

	@Override
	public final Object call() throws Exception {
		final UserInfoDao owner = this.owner;
		final androidx.room.RoomDatabase _db = owner.database;
		_db.beginTransaction();
		try {
			owner.insertStatement.insert(users);
			// Skipped when the insert throws, so endTransaction rolls back every row in the batch.
			_db.setTransactionSuccessful();
			return kotlin.Unit.INSTANCE;
		} finally {
			_db.endTransaction();
		}
	}
}
