/*
 * Holds one account database and one message database for the signed-in account and opens, exposes
 * and closes them together. open first asks a cipher checker whether the stored data needs a
 * rollback or upgrade; if so it stops the session and reports DATA_UPGRADE instead of opening.
 * Otherwise each database is opened from whichever file, plain or encrypted, the checker picks,
 * restored from its backup when the file path is not valid, and then either scheduled for backup
 * through DatabaseBackupUtil or flushed. The getters throw until open has built a database and
 * again after close has dropped it.
 */
package com.netease.nimlib.database;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.netease.nimlib.AuthState;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.biz.SessionManager;
import com.netease.nimlib.database.encrypt.CipherRollbackChecker;
import com.netease.nimlib.database.encrypt.CipherUpgradeChecker;
import com.netease.nimlib.database.sqlite.SqlDatabase;
import com.netease.nimlib.invoke.ServiceObservers;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.net.util.FileUtils;
import com.netease.nimlib.session.MsgDBHelper;
import com.netease.nimlib.sdk.StatusCode;

import java.io.File;

/**
 * Database manager
 */
public class DatabaseManager
{

    /**
     * Singleton
     */
    private static DatabaseManager instance = new DatabaseManager();

    /**
     * Current account
     */
    private String currentAccount;

    /**
     * Account database
     */
    private AccountDatabase accountDb;

    /**
     * Message database
     */
    private MessageDatabase messageDb;

    /**
     * Created eagerly when the class loads, so every caller shares the same two database
     * references.
     */
    public static DatabaseManager getInstance()
    {
        return instance;
    }


    /**
     * Check whether open
     *
     * @return Open
     */
    public boolean isOpen() {

        // True only when both databases exist and are open; open returns this value, so one failed
        // database makes the whole open report false.
        return accountDb != null && accountDb.isOpen() && messageDb != null && messageDb.isOpen();
    }

    /**
     * Check whether open
     *
     * @return Open
     */
    public boolean isAccountDbOpen() {
        return accountDb != null && accountDb.isOpen();
    }

    /**
     * Check whether open
     *
     * @return Open
     */
    public boolean isMessageDbOpen() {
        return messageDb != null && messageDb.isOpen();
    }

    /**
     * Close database
     */
    public synchronized void close()
    {
        // Each reference is cleared after closing, so later getters throw and the next open builds
        // fresh instances.
        if (accountDb != null)
        {
            accountDb.close();
            accountDb = null;
        }
        if (messageDb != null)
        {
            messageDb.close();
            messageDb = null;
        }
    }

    /**
     * Get account database
     *
     * @return Account database
     */
    public AccountDatabase getAccountDatabase()
    {
        if (accountDb == null)
        {
            // Throws rather than returning null, so callers need a prior open that built the
            // account database.
            throw new IllegalStateException(StringDecoder.decode("C ds ctPg!olnealaeo  rrf i.h ensyetsaii"));
        }
        return accountDb;
    }

    /**
     * Get message database
     *
     * @return Message database
     */
    public MessageDatabase getMessageDatabase()
    {
        if (messageDb == null)
        {
            throw new IllegalStateException(StringDecoder.decode("MaodefDiea a .o! eggtesslt lbPt a nrinpsiesnos"));
        }
        return messageDb;
    }

    /**
     * Open database
     *
     * @param context Context
     * @param account Account
     * @return Open
     */
    public synchronized boolean open(Context context, String account)
    {
        // The account is recorded before any check, so getCurrentAccount reports it even when open
        // returns false.
        this.currentAccount = account;
        String key = SdkContext.getOptions().databaseEncryptKey;
        boolean sourceEncrypted;

        // The option picks which checker runs; only one of rollback or upgrade is tested per call.
        if (SdkContext.getOptions().rollbackSQLCipher) {
            if (CipherRollbackChecker.needsRollback(SdkContext.getContext(), account, key)) {
                // Aborting the session and publishing DATA_UPGRADE leaves both databases
                // untouched; open returns false here without reaching isOpen.
                SessionManager.getInstance().abortSession();
                StatusCode statusCode = StatusCode.DATA_UPGRADE;
                AuthState.setStatus(statusCode);
                ServiceObservers.notifyAuthStatus(statusCode);
                return false;
            }
        } else {
            if (CipherUpgradeChecker.needsUpgrade(SdkContext.getContext(), account, key)) {
                SessionManager.getInstance().abortSession();
                StatusCode statusCode = StatusCode.DATA_UPGRADE;
                AuthState.setStatus(statusCode);
                ServiceObservers.notifyAuthStatus(statusCode);
                return false;
            }
        }

        try
        {

            // An account database that is already open is kept as is, so a repeated open does
            // nothing for it.
            if (accountDb == null || !accountDb.isOpen()) {

                // isEncrypted receives both candidate paths and the key, and its answer decides
                // which file is opened; the same flag later names the file handed to tryBackup.
                sourceEncrypted = CipherUpgradeChecker.isEncrypted(AccountDatabase.buildDatabasePath(account, false),
                        AccountDatabase.buildDatabasePath(account, true),
                        key);

                String dbName = AccountDatabase.buildDatabasePath(account, sourceEncrypted);
                String filepath = SqlDatabase.getDatabasePath(context, dbName);
                // When the resolved path is not a valid file path, a restore from the backup or
                // temp copy is attempted before the constructor opens it; the restore result is
                // ignored.
                if (!FileUtils.isValidFilePath(filepath)) {
                    DatabaseBackupUtil.restoreDatabase(context, dbName);
                }

                accountDb = new AccountDatabase(context, account, key, sourceEncrypted);
                // Backup is only considered for a database that is open and ready; with backup
                // disabled it is flushed instead.
                if (isAccountDbOpen() && accountDb.isReady())
                {
                    if (SdkContext.getOptions().enableDatabaseBackup) {
                        accountDb.reset();
                        boolean started = tryBackup(context, AccountDatabase.buildDatabasePath(account, sourceEncrypted), accountDb);
                        TaggedLogger.d(StringDecoder.decode("db"), StringDecoder.decode("babruatkttmecaas adi:dp s nea") + started);
                    } else {
                        accountDb.flush();
                    }
                }
            }
        }
        catch (Throwable e)
        {
            // A failure here is only logged, so the message database below is still attempted, and
            // the final isOpen then reports false.
            TaggedLogger.e(StringDecoder.decode("db"), StringDecoder.decode("onspdemanb   rrateoiarae"), e);
        }
        try
        {
            if (messageDb == null || !messageDb.isOpen()) {

                sourceEncrypted = CipherUpgradeChecker.isEncrypted(MessageDatabase.buildDatabasePath(account, false),
                        MessageDatabase.buildDatabasePath(account, true),
                        key);

                String dbName = MessageDatabase.buildDatabasePath(account, sourceEncrypted);
                String filepath = SqlDatabase.getDatabasePath(context, dbName);
                if (!FileUtils.isValidFilePath(filepath)) {
                    DatabaseBackupUtil.restoreDatabase(context, dbName);
                }

                messageDb = new MessageDatabase(context, account, key, sourceEncrypted);
                if (isMessageDbOpen())
                {
                    // Applied on every fresh open, creating or dropping the time index so the
                    // schema follows the current option setting.
                    if (SdkContext.getOptions().enableRecentContactsTimeIndex) {
                        MsgDBHelper.createTimeIndex(messageDb);
                    } else {
                        MsgDBHelper.dropTimeIndex(messageDb);
                    }
                }
                if (isMessageDbOpen() && messageDb.isReady())
                {
                    if (SdkContext.getOptions().enableDatabaseBackup) {
                        messageDb.reset();
                        boolean started = tryBackup(context, MessageDatabase.buildDatabasePath(account, sourceEncrypted), messageDb);
                        TaggedLogger.d(StringDecoder.decode("db"), StringDecoder.decode("bsatpar s:dagt dbuas ektacem") + started);
                    } else {
                        messageDb.flush();
                    }
                }
            }
        }
        catch (Throwable e)
        {
            TaggedLogger.e(StringDecoder.decode("db"), StringDecoder.decode("o eetrgesrapsam darobn "), e);
        }

        return isOpen();
    }

    /**
     * Try backup
     *
     * @return Start
     */
    private boolean tryBackup(Context context, String dbName, DatabaseApi db)
    {
        // Returns false when the database is not ready, its file path is not valid or free space
        // is short; otherwise the result is whatever scheduleBackup returns.
        if (!db.isReady()) {
            TaggedLogger.d(StringDecoder.decode("db"), String.format(StringDecoder.decode("sknoi:sau l pbtpo ppwr su cat%k"), dbName));
            return false;
        }

        String path = SqlDatabase.getDatabasePath(context, dbName);
        if (!FileUtils.isValidFilePath(path)) {
            TaggedLogger.d(StringDecoder.decode("db"), String.format(StringDecoder.decode("skixbseast: utps  konip% i c"), dbName));
            return false;
        }

        File file = new File(path);
        long length = file.length();

        StatFs statFs = new StatFs(Environment.getDataDirectory().getAbsolutePath());
        long available = statFs.getAvailableBytes();

        // Free space on the data directory must be at least twice the file size: a 40 MB file
        // needs 80 MB free, so 79 MB available skips the backup.
        if (available < 2 * length) {
            TaggedLogger.d(StringDecoder.decode("db"), String.format(StringDecoder.decode("skf le %zisai Bp atuilbsepsse l%%cbvs eaika:y"), dbName, length, available));
            return false;
        }

        try {
            // Any exception while posting is logged and turned into the false below.
            return DatabaseBackupUtil.scheduleBackup(context, dbName, db);
        } catch (Throwable throwable) {
            TaggedLogger.e(StringDecoder.decode("db"), String.format(StringDecoder.decode("ba rtsksobrac%durea :ep a"), dbName), throwable);
        }

        return false;
    }

    /**
     * Return current account
     *
     * @return Current account
     */
    public String getCurrentAccount()
    {
        // Set by every open call, failed ones included, and not cleared by close.
        return currentAccount;
    }
}
