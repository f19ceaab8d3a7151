package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.ApiCacheEntity;

/**
 * Binds cache key at slot 1, JSON text at slot 2 and updatedAt at slot 3. The string fields go
 * through aIW when null.
 */
public final class ApiCacheInsertAdapter extends eTS.mu {
    public ApiCacheInsertAdapter(eTS.GO db, int $completion) {
        super(db, $completion);
    }

    @Override
    public String cv() {
        return StringDecoder.StringDecoder.decode("IREaeh`oa) NRNcc`stV,TCi`,`_ESLpaau ,E`caeS O(_a?Ahdd?Ie,UP `? yA eL_nRk)_EjT`p`ctt Oda(");
    }

    @Override
    public void jf(final e0E.lg statement, final Object o) {
        final ApiCacheEntity entity = (ApiCacheEntity) o;
        if (entity.getCacheKey() == null) {
            statement.aIW(1);
        } else {
            statement.XT(1, entity.getCacheKey());
        }
        if (entity.getDataJson() == null) {
            statement.aIW(2);
        } else {
            statement.XT(2, entity.getDataJson());
        }
        // Slot 3 has no null branch and always goes through alr.
        statement.alr(3, entity.getUpdatedAt());
    }
}
