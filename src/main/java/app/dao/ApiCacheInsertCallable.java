package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.ApiCacheEntity;

import java.util.concurrent.Callable;

/**
 * Runs the write for ApiCacheDao2.insert and reads db and insertAdapter directly from the dao's
 * public fields.
 */
public final class ApiCacheInsertCallable implements Callable<Object> {
    public final ApiCacheDao2 dao;

    public final ApiCacheEntity entity;

    public ApiCacheInsertCallable(final ApiCacheDao2 dao, final ApiCacheEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object call() throws Exception {
        final eTS.GO _db = dao.db;
        _db.fE();
        try {
            // zY() only follows an mq() that returns. p3() in finally runs either way.
            dao.insertAdapter.mq(entity);
            _db.zY();
            return kotlin.Unit.INSTANCE;
        } finally {
            _db.p3();
        }
    }
}
