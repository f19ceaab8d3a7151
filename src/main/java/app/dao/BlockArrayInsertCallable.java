/*
 * Inserts an array of blocks through the DAO's insertAdapter inside one Room transaction and
 * returns Unit for the coroutine caller. If the insert throws, endTransaction runs without
 * setTransactionSuccessful and the whole batch is rolled back.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.BlockDBInfo;

import java.util.concurrent.Callable;

public final class BlockArrayInsertCallable implements Callable {
    public final BlockDaoImpl database;
    public final BlockDBInfo[] blocks;

    public BlockArrayInsertCallable(BlockDaoImpl database, BlockDBInfo[] blocks) {
        this.database = database;
        this.blocks = blocks;
    }

    @Override
    public final Object call() throws Exception {
        BlockDaoImpl database = this.database;
        androidx.room.RoomDatabase db = database.db;
        db.beginTransaction();
        try {
            database.insertAdapter.insert(blocks);
            db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }
    }
}
