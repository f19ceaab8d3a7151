/*
 * Inside a Room transaction, passes one block to the DAO's deleteAdapter.handle and returns Unit.
 * If that throws, the transaction is never marked successful and endTransaction rolls it back.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.BlockDBInfo;

import java.util.concurrent.Callable;

public final class BlockInsertCallable implements Callable {
    public final BlockDaoImpl database;
    public final BlockDBInfo block;

    public BlockInsertCallable(BlockDaoImpl database, BlockDBInfo block) {
        this.database = database;
        this.block = block;
    }

    @Override
    public final Object call() throws Exception {
        BlockDaoImpl database = this.database;
        androidx.room.RoomDatabase db = database.db;
        db.beginTransaction();
        try {
            database.deleteAdapter.handle(block);
            db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }
    }
}
