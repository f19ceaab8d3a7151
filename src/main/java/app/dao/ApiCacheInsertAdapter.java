/*
 * Room insertion adapter for ApiCacheEntity, reached through ApiCacheDao2's insertAdapter field.
 * It binds three slots per entity.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.ApiCacheEntity;

public final class ApiCacheInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public ApiCacheInsertAdapter(androidx.room.RoomDatabase db, int $completion) {
        super(db);
    }

    @Override
    public String createQuery() {
        return StringDecoder.StringDecoder.decode("IREaeh`oa) NRNcc`stV,TCi`,`_ESLpaau ,E`caeS O(_a?Ahdd?Ie,UP `? yA eL_nRk)_EjT`p`ctt Oda(");
    }

    @Override
    public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object o) {
        // The cache key goes to slot 1 and the JSON data to slot 2; either one binds SQL NULL when
        // it is null.
        final ApiCacheEntity entity = (ApiCacheEntity) o;
        if (entity.getCacheKey() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getCacheKey());
        }
        if (entity.getDataJson() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getDataJson());
        }
        // The update time is bound with bindLong and no null check, so slot 3 always receives a
        // number.
        statement.bindLong(3, entity.getUpdatedAt());
    }
}
