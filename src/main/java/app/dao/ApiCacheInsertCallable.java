/*
 * Carries one pending insert for ApiCacheDao2.insert. When Room calls call(), it opens a
 * transaction on the dao's database, inserts the entity through the dao's insertAdapter, marks
 * success, ends the transaction and returns Unit.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.ApiCacheEntity;

import java.util.concurrent.Callable;

public final class ApiCacheInsertCallable implements Callable<Object> {
    public final ApiCacheDao2 dao;

    public final ApiCacheEntity entity;

    public ApiCacheInsertCallable(final ApiCacheDao2 dao, final ApiCacheEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object call() throws Exception {
        final androidx.room.RoomDatabase _db = dao.db;
        _db.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped, so the endTransaction in
            // finally rolls back.
            dao.insertAdapter.insert(entity);
            _db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            _db.endTransaction();
        }
    }
}
