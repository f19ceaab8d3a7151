package com.netease.nimlib.database;

import StringDecoder.StringDecoder;

import android.content.Context;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.database.encrypt.EncryptedDatabase;
import com.netease.nimlib.database.plain.PlainDatabase;
import com.netease.nimlib.database.sqlite.MonitoredDatabase;
import com.netease.nimlib.database.sqlite.SqlDatabase;

/**
 * Account database
 */
public class AccountDatabase extends MonitoredDatabase
{

    /**
     * Constructor
     *
     * @param context Context
     * @param account Account
     * @param encrypted Database encrypted
     * @throws InstantiationException Instantiation exception
     * @throws IllegalAccessException Illegal access exception
     */
    public AccountDatabase(Context context, String account, String key, boolean encrypted) throws InstantiationException, IllegalAccessException
    {
        // The class picked by encrypted is instantiated reflectively, which is why the constructor
        // declares InstantiationException and IllegalAccessException. The schema version passed
        // with the table definitions is fixed at 18.
        super((SqlDatabase)(encrypted ? EncryptedDatabase.class : PlainDatabase.class).newInstance(), account);
        this.open(context, buildDatabasePath(account, encrypted), key, DatabaseTableDefs.getAllTables(), 18);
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
        // The path is the root dir, then the account, then the file name. The encrypted flag only
        // changes the suffix, so plain and encrypted paths for one account differ.
        String base = SdkContext.getRootDir() + StringDecoder.decode("/") + account;
        String prefix = StringDecoder.decode("nea_mchbdci.");
        String suffix = StringDecoder.decode(encrypted ? ".ecn" : "");
        return String.format(StringDecoder.decode("%s/%s%s"), base, prefix, suffix);
    }
}
