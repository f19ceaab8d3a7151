/*
 * Opens the per-account message store as a monitored SQL database, picking an encrypted or plain
 * engine from the flag and applying the migrations up to the latest version. Its change listener
 * is a forwarding wrapper built with no delegate.
 */
package com.netease.nimlib.database;

import StringDecoder.StringDecoder;

import android.content.Context;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.database.encrypt.EncryptedDatabase;
import com.netease.nimlib.database.plain.PlainDatabase;
import com.netease.nimlib.database.sqlite.DatabaseListener;
import com.netease.nimlib.database.sqlite.MonitoredDatabase;
import com.netease.nimlib.database.sqlite.SqlDatabase;

/**
 * Message database
 */
public class MessageDatabase extends MonitoredDatabase
{

    /**
     * Constructor
     *
     * @param context Context
     * @param account Account
     * @param key Database key
     * @param encrypted Database encrypted
     * @throws InstantiationException Instantiation exception
     * @throws IllegalAccessException Illegal access exception
     */
    public MessageDatabase(Context context, String account, String key, boolean encrypted) throws InstantiationException, IllegalAccessException
    {
        // The flag chooses the engine here and the file name below, so an encrypted engine is
        // always paired with the encrypted path.
        super(encrypted ? new EncryptedDatabase() : new PlainDatabase());
        // With a null delegate, both callbacks of this wrapper return without forwarding anything.
        setListener(new ForwardingListener(null));
        // The listener is set before open, so it is in place for the whole open and migration run.
        this.open(context, buildDatabasePath(account, encrypted), key, DatabaseMigrations.getMigrations(), DatabaseMigrations.getLatestVersion());
    }

    /**
     * Build database path
     *
     * @param account Account
     * @param encrypted Database encrypted
     * @return Database path
     */
    public static String buildDatabasePath(String account, boolean encrypted)
    {
        // The plain and encrypted names differ only by the suffix added for the encrypted flag,
        // which lets DatabaseManager probe both files for one account.
        return String.format(StringDecoder.decode("%s/%s%s"),
                SdkContext.getRootDir() + StringDecoder.decode("/") + account,
                StringDecoder.decode("mgdsb."),
                StringDecoder.decode(encrypted ? ".ecn" : ""));
    }

    /**
     * Forwarding listener
     */
    public static class ForwardingListener implements DatabaseListener
    {
        /**
         * May be null; each callback checks it before forwarding.
         */
        private DatabaseListener delegate;

        public ForwardingListener(DatabaseListener listener)
        {
            delegate = listener;
        }

        @Override
        public void onChanged(SqlDatabase db, int table)
        {
            if (delegate != null)
            {
                delegate.onChanged(db, table);
            }
        }

        @Override
        public void onChangedRange(SqlDatabase db, int table, int rangeFlags)
        {
            // A null database is dropped here even when a delegate exists, unlike onChanged, which
            // forwards a null database unchanged.
            if (db == null)
            {
                return;
            }
            if (delegate != null)
            {
                delegate.onChangedRange(db, table, rangeFlags);
            }
        }
    }
}
