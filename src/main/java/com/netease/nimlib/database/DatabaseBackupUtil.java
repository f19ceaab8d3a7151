/*
 * Keeps a copy of a database file next to it and can put that copy back. scheduleBackup posts a
 * BackupTask to a handler thread; backupDatabase, reached directly or through runBackup, copies
 * the live file to the backup path and then flushes the database if it asks for it. Each copy
 * first moves any older backup to a temp path, so one good copy survives a failed copy.
 * restoreDatabase later replaces the live file with the backup, falling back to the temp copy. All
 * paths are resolved through SqlDatabase.getDatabasePath from the same relative path.
 */
package com.netease.nimlib.database;

import StringDecoder.StringDecoder;

import android.content.Context;

import app.bootstrap.BackupTask;

import com.netease.nimlib.database.sqlite.SqlDatabase;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.net.util.FileUtils;
import com.netease.nimlib.thread.HandlerThreadManager;

import java.io.File;

import unnamed.ReflectionUtils;

public class DatabaseBackupUtil {

    /**
     * Only posts the task, so the work runs on the handler's thread rather than the caller's; the
     * returned true says the post was attempted, not that any copy succeeded.
     */
    public static boolean scheduleBackup(Context context, String path, DatabaseApi dbApi) {
        HandlerThreadManager.getInstance().getHandler(StringDecoder.decode("TGA")).post(new BackupTask(context, 3, path, dbApi));
        return true;
    }

    public static void backupDatabase(Context context, String path, DatabaseApi db) {
        try {
            // tryRestore copies the live file to the backup path; its result is only logged, and
            // the flush below runs whether or not the copy worked.
            boolean backupSucc = tryRestore(context, path);
            String news = String.format(StringDecoder.decode("ba%ekacabcu  adt:ecusd sss% pe"), path, backupSucc);
            TaggedLogger.d(StringDecoder.decode("db"), news);
            if (db.shouldFlush()) {
                db.flush();
            }
        } catch (Throwable throwable) {
            // Any failure, errors included, is logged and swallowed here, so nothing propagates to
            // the handler thread that ran the task.
            throwable.printStackTrace();
            TaggedLogger.e(StringDecoder.decode("DBisteskbaUplacatua"), StringDecoder.decode("d ouip:ccotpnaxEBek") + throwable, throwable);
        }
    }

    /**
     * Returns false without touching any file when the live file is missing, and true only when
     * the copy reports a positive result.
     */
    private static boolean tryRestore(Context context, String path) {
        String dbPath = SqlDatabase.getDatabasePath(context, path);
        String bkPath = SqlDatabase.getDatabasePath(
                context,
                ReflectionUtils.newBuilder(path).append(StringDecoder.decode(".bka")).toString());
        String tmpPath = SqlDatabase.getDatabasePath(
                context,
                ReflectionUtils.newBuilder(path).append(StringDecoder.decode(".bka")).append(StringDecoder.decode(".tpm")).toString());
        File dbFile = new File(dbPath);
        File bkFile = new File(bkPath);
        File tmpFile = new File(tmpPath);

        if (!dbFile.exists()) {
            return false;
        }

        // An existing backup is renamed to the temp path first, after clearing a stale temp file,
        // so it is not lost if the new copy fails.
        if (bkFile.exists()) {
            if (tmpFile.exists()) {
                tmpFile.delete();
            }
            FileUtils.renameFile(bkPath, tmpPath);
            tmpFile = new File(tmpPath);
        }
        // The copy gets a limit of 60 * 1000 = 60000; any result of zero or below counts as
        // failure.
        long tm = FileUtils.copyFileWithTimeLimit(dbPath, bkPath, 60 * 1000);

        boolean success = false;

        // On success the older copy in the temp path is no longer needed; on failure the partial
        // backup is deleted and the older copy renamed back, so the backup path again holds the
        // previous copy.
        if (tm > 0){
            FileUtils.deleteFile(tmpPath);
        } else {
            // A result of -100 gets an extra error log; every failure value goes through the same
            // cleanup either way.
            if (tm == -100){
                String t = String.format(StringDecoder.decode("d :kuctpsetaBum% ioo"), path);
                TaggedLogger.e(StringDecoder.decode("DBisteskbaUplacatua"), t);
            }

            FileUtils.deleteFile(bkPath);
            if (tmpFile.exists()) {
                FileUtils.renameFile(tmpPath, bkPath);
            }
        }

        if (tm > 0) {
            success = true;
        }

        return success;
    }

    public static void runBackup(Context context, String path, DatabaseApi db) {
        backupDatabase(context, path, db);
    }

    /**
     * Needs at least one of the two copies. The backup is tried first, and the temp copy only if
     * the backup is absent or its rename fails; returns true as soon as one rename succeeds.
     */
    public static boolean restoreDatabase(Context context, String path) {
        String dbPath = SqlDatabase.getDatabasePath(context, path);
        String bkPath = SqlDatabase.getDatabasePath(context, ReflectionUtils.newBuilder(path).append(StringDecoder.decode(".bka")).toString());
        String tmpPath = SqlDatabase.getDatabasePath(
                context,
                ReflectionUtils.newBuilder(path).append(StringDecoder.decode(".bka")).append(StringDecoder.decode(".tpm")).toString());
        File dbFile = new File(dbPath);
        File bkFile = new File(bkPath);
        File tmpFile = new File(tmpPath);

        if (!bkFile.exists() && !tmpFile.exists()) {
            TaggedLogger.d(StringDecoder.decode("DBisteskbaUplacatua"), StringDecoder.decode("rfbibeiedleosepTtoBole rn uFtkia xc aeerp :sFmtsdl "));
            return false;
        }

        if (bkFile.exists()) {
            boolean bkSuccess = replaceFile(dbPath, bkPath);
            String news = String.format(StringDecoder.decode("rdFeBerptuolbs:kci% e as"), bkSuccess);
            TaggedLogger.d(StringDecoder.decode("DBisteskbaUplacatua"), news);
            if (bkSuccess) {
                return true;
            }
        }

        if (tmpFile.exists()) {
            boolean tmpSuccess = replaceFile(dbPath, tmpPath);
            String news = String.format(StringDecoder.decode("rdltmsT%esi o :eeFpreb"), tmpSuccess);
            TaggedLogger.d(StringDecoder.decode("DBisteskbaUplacatua"), news);
            if (tmpSuccess) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes both the backup and the temp copy and leaves the live database file in place.
     */
    public static void deleteBackup(Context context, String path) {
        String dbPath = SqlDatabase.getDatabasePath(context, path);
        String bkPath = SqlDatabase.getDatabasePath(context, path + StringDecoder.decode(".bka"));
        String tmpPath = SqlDatabase.getDatabasePath(
                context,
                ReflectionUtils.newBuilder(path).append(StringDecoder.decode(".bka")).append(StringDecoder.decode(".tpm")).toString());
        FileUtils.deleteFile(bkPath);
        FileUtils.deleteFile(tmpPath);
    }

    /**
     * The live file is deleted first so the copy can take its name; the result is that of the
     * rename alone, whether or not the delete worked.
     */
    private static boolean replaceFile(String dbPath, String bkPath) {
        FileUtils.deleteFile(dbPath);
        return FileUtils.renameFile(bkPath, dbPath);
    }
}
