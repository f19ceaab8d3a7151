/*
 * Inside a Room transaction on the FollowDaoImpl's database, passes one follow record to its
 * deleteAdapter.handle and returns Unit. If that throws, endTransaction rolls the transaction
 * back.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.FollowDBInfo;

import java.util.concurrent.Callable;

public final class FollowInsertCallable implements Callable {
    public final FollowDaoImpl database;
    public final FollowDBInfo follow;

    public FollowInsertCallable(FollowDaoImpl database, FollowDBInfo follow) {
        this.database = database;
        this.follow = follow;
    }

    @Override
    public final Object call() throws Exception {
        FollowDaoImpl database = this.database;
        androidx.room.RoomDatabase db = database.database;
        db.beginTransaction();
        try {
            database.deleteAdapter.handle(follow);
            db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }
    }
}
