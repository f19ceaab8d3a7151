package app.bootstrap;

import android.content.Context;

import com.netease.nimlib.database.DatabaseApi;
import com.netease.nimlib.database.DatabaseBackupUtil;

/**
 * The backup job DatabaseBackupUtil.scheduleBackup posts to the database handler thread (kind 3, the only kind
 * constructed under this name): copies the database at path through DatabaseBackupUtil.backupDatabase.
 */
public final class BackupTask implements Runnable {

    public final Context context;
    public final int kind;
    public final String path;
    public final DatabaseApi db;

    public BackupTask(Context context, int kind, String path, DatabaseApi db) {
        this.context = context;
        this.kind = kind;
        this.path = path;
        this.db = db;
    }

    @Override
    public void run() {
        DatabaseBackupUtil.backupDatabase(context, path, db);
    }
}
