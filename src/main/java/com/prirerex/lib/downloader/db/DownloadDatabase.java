/*
 * Defines a Room database for download bookkeeping that exposes five DAOs, carries three schema
 * migrations, and hands out one cached instance per database path. DatabaseFactory.getInstance
 * works out the path from an optional directory, builds the database with all migrations
 * registered, and stores it in the shared static instances map. The migration from version 3 to 4
 * carries existing chunk rows across the schema change. It keeps them in a JSON journal file in
 * the app's files directory until they are reinserted. The first two migrations run their decoded
 * statements and log any failure instead of rethrowing it.
 */
package com.prirerex.lib.downloader.db;

import kotlin.io.FilesKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import StringDecoder.StringDecoder;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteProgram;

import android.content.Context;
import android.database.Cursor;

import app.device2.JsonUtils;

import app.download.dao.DownloadChunk;
import app.download.dao.FileDao;
import app.download.dao.FileDeleter;
import app.download.dao.ItemDao;
import app.download.dao.RecordDao;
import app.download.dao.TaskDao;

import app.service3.AppServiceLocator;

import pay.net.MediaUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Abstract so that Room generates the concrete subclass and the DAO implementations when
 * builder.build() runs in DatabaseFactory.
 */
public abstract class DownloadDatabase extends RoomDatabase {
    /**
     * Shared factory whose synchronized getInstance is the lock under which the instances map is
     * read and written.
     */
    public static final DatabaseFactory factory = new DatabaseFactory();

    /**
     * Room supplies each body; the return type, not the method name, decides which DAO an accessor
     * yields, so fileDao returns a TaskDao.
     */
    public abstract TaskDao fileDao();

    public abstract ItemDao infoDao();

    public abstract FileDao pieceDao();

    public abstract FileDeleter taskDao();

    public abstract RecordDao segmentDao();

    // -------- Migrations --------

    public static final Migration migration12 =
            new Migration( 1, 2) {
                @Override
                public final void migrate(SupportSQLiteDatabase database) {
                    // An exception from the statement is logged with a decoded tag and message and
                    // then swallowed, so migrate returns normally and Room carries on.
                    try {
                        database.execSQL(
                                StringDecoder.decode(
                                        "ABwfOosT DnLnrL dCleRnDdcToUdTo _EI`El XoaENAMLoa oDAw`bDu T"
                                )
                        );
                    } catch (Exception e) {
                        AppServiceLocator.instance.e(
                                StringDecoder.decode("DDotlsadaaanwboe"),
                                StringDecoder.decode("m1r_geerorit 2ar_"),
                                e
                        );
                    }
                }
            };

        public static final Migration migration23 =
                new Migration( 2, 3) {
                    @Override
                    public final void migrate(SupportSQLiteDatabase database) {
                        // The three statements run in this fixed order inside one try block; if
                        // one throws, the later ones are skipped and the error is only logged.
                        try {
                            database.execSQL(
                                    StringDecoder.decode(
                                            "ABwfOe RbICfEAlD`TLaLrEn eTn LoNTorDMEU edTrDArXoD`  "
                                    )
                            );

                            database.execSQL(
                                    StringDecoder.decode("DLItaAXRa  eBSDIBPTRSObEmeE DuT sFt")
                            );

                            database.execSQL(
                                    StringDecoder.decode(
                                            "CANTea_XUsaN,Ya)TO mt  e`TRYeE DDk  aOI`)EIusNrBLKyLSayLdN `IB`Oe EE eTu (TSaLOR t`_PRbE tF(mATeBktt_ U NkTsTBLsEM AR`,XLk"
                                    )
                            );
                        } catch (Exception e) {
                            AppServiceLocator.instance.e(
                                    StringDecoder.decode("DDotlsadaaanwboe"),
                                    StringDecoder.decode("m2r_geerorit 3ar_"),
                                    e
                            );
                        }
                    }
                };

    public static final Migration migration34 =
            new Migration( 3, 4) {
                @Override
                public final void migrate(SupportSQLiteDatabase database) {
                    // Collects every chunk row before the schema statements run, then reinserts
                    // them into the new layout once those statements finish.
                    ArrayList<DownloadChunk>  chunksToMigrate = new ArrayList<>();
                    Context context = AppServiceLocator.getContext();

                    File baseDir = context.getFilesDir();
                    // With a null files directory no folder is created, and new File(null, name)
                    // then treats the name as a plain relative path.
                    if (baseDir != null && !baseDir.exists()) {
                        //noinspection ResultOfMethodCallIgnored
                        baseDir.mkdirs();
                    }

                    File journalFile = new File(baseDir, StringDecoder.decode("DrkTchpdsbabuaaeT.k"));

                    // Take the rows from the saved file if it exists, else read them from the old table
                    if (journalFile.exists()) {
                        // A journal exists only if an earlier run wrote it and never reached the
                        // final delete, so its rows are used instead of querying the table again.
                        chunksToMigrate.addAll(JsonUtils.fromJsonList(
                                DownloadChunk.class,
                                FilesKt.readText(journalFile, kotlin.text.Charsets.UTF_8)
                        ));
                    } else {
                        Cursor cursor = null;
                        try {
                            cursor = database.query(
                                    StringDecoder.decode("S Ta*aEOh kTTRdbMCEFDer Ls")
                            );

                            // Column indexes are resolved once before the loop;
                            // getColumnIndexOrThrow throws if a column is absent, which aborts the
                            // migration after the finally block closes the cursor.
                            int colFileId = cursor.getColumnIndexOrThrow(StringDecoder.decode("takeksy_"));
                            int colStart = cursor.getColumnIndexOrThrow(StringDecoder.decode("poioisnt"));
                            int colEnd = cursor.getColumnIndexOrThrow(StringDecoder.decode("lntehg"));
                            int colBytesDone = cursor.getColumnIndexOrThrow(StringDecoder.decode("rnedl_aey"));
                            int colUpdatedAt = cursor.getColumnIndexOrThrow(StringDecoder.decode("tiem"));
                            int colRetries = cursor.getColumnIndexOrThrow(StringDecoder.decode("ruc_otrtnye"));

                            while (cursor.moveToNext()) {
                                // Each row becomes one DownloadChunk from the six columns in the
                                // order resolved above; the last two arguments come from decoding
                                // a constant, not from the row.
                                chunksToMigrate.add(
                                        new DownloadChunk(
                                                cursor.getString(colFileId),
                                                cursor.getLong(colStart),
                                                cursor.getLong(colEnd),
                                                cursor.getLong(colBytesDone),
                                                cursor.getLong(colUpdatedAt),
                                                cursor.getInt(colRetries),
                                                StringDecoder.decode(""),
                                                StringDecoder.decode("")
                                        )
                                );
                            }
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }

                        // When the table is empty, no journal is written and nothing is inserted
                        // later.
                        if (!chunksToMigrate.isEmpty()) {
                            try {
                                // runBlocking on the IO dispatcher makes migrate wait for the
                                // write, so the journal is on disk before the schema statements
                                // below run.
                                BuildersKt.runBlocking(
                                        Dispatchers.getIO(),
                                        new WriteListToFile(journalFile, chunksToMigrate, null)
                                );
                            } catch (InterruptedException e) {
                                // Interruption is rethrown unchecked, which fails the migration
                                // before any schema statement has run.
                                throw new RuntimeException(e);
                            }
                        }
                    }

                    // These two decoded statements run only after the rows are held in memory and,
                    // when read from the table, also written to the journal.
                    database.execSQL(StringDecoder.decode("DLIadETT EsPXhBDOSR Ak  aeTFTbIrS"));

                    database.execSQL(
                            StringDecoder.decode(
                                    "CANTs`_XUsIN,hEUa  L`RLr`RL_XUtm LRt`te)TO ht  oNTlNTr`N NTrnELrN eXLYs``rE `ek  `OeEL_GLI tITxT,nNPYyou  T(TLn g `NN N_E, LlOIaoxATaaNiE`ReE`E`NUT``UE `TXry,E NyOeLtNExEMk,EIdTiUTdTEe uLTA,_ k`tLOntUTteT(iBDeonLR ue_N_lEspt ,    e)bT NUy`i  SONlTGT nSL Ec ,taT,NlT``L NeikIGOkT`OfR`T`s m FeNIIRN E,LoEa Gp` G ORKi"
                            )
                    );

                    if (!chunksToMigrate.isEmpty()) {
                        try {
                            // All inserts share one transaction. setTransactionSuccessful is
                            // reached only if the loop completes; otherwise endTransaction rolls
                            // every insert back.
                            database.beginTransaction();
                            // One compiled statement is reused for every row; each pass rebinds
                            // all eight positions, overwriting the previous row's values before
                            // executeInsert.
                            SupportSQLiteStatement insertStmt = database.compileStatement(
                                    StringDecoder.decode(
                                            "IREDrt`ine`,c``f`S,, Cbako``n`uteaU?? Nk``,r`t,,eL?NP``y`ai___V,SAsst`torn(,Ea_nyrei ? ephe l,R kgmxe?L l,u )Tsl`ATdtymE(dl?Oet,hetI,xT`?,`a eE_R,nr)Ooi?eT"
                                    )
                            );

                            try {
                                for (DownloadChunk chunk : chunksToMigrate) {
                                    SupportSQLiteProgram program = (SupportSQLiteProgram) insertStmt;
                                    // Binding positions are 1-based and follow the field order;
                                    // for a chunk with rangeStart 0 and rangeEnd 1048575, position
                                    // 2 gets 0 and position 3 gets 1048575.
                                    program.bindString(1, chunk.taskId);
                                    program.bindLong(2, chunk.rangeStart);
                                    program.bindLong(3, chunk.rangeEnd);
                                    program.bindLong(4, chunk.bytesDone);
                                    program.bindLong(5, chunk.updatedAt);
                                    program.bindLong(6, chunk.retryCount);
                                    program.bindString(7, chunk.tempPath);
                                    program.bindString(8, chunk.etag);
                                    ((SupportSQLiteStatement) insertStmt).executeInsert();
                                }
                            } finally {
                                // The statement is closed even when an insert throws. An
                                // IOException from close is ignored, so it cannot replace the
                                // insert's own exception.
                                try {
                                    insertStmt.close();
                                } catch (IOException ignored) {
                                }
                            }

                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    }

                    // The journal is deleted only after the inserts commit; an exception anywhere
                    // above skips this step and leaves the file for the next attempt to read.
                    if (journalFile.exists()) {
                        journalFile.delete();
                    }
                }
            };

    // -------- Database Factory Singleton --------

    public static final HashMap<String, DownloadDatabase> instances = new HashMap<>();


    public static final class DatabaseFactory {
        /**
         * Being synchronized, two threads asking for the same path cannot both miss the cache and
         * each build an instance.
         */
        public final synchronized DownloadDatabase getInstance(File baseDir) {
            // Without a directory, the bare decoded name is both the cache key and the Room name,
            // and Room places such a name in the app's default database location.
            String dbPath = StringDecoder.decode("d_edwaansaootalbd");

            if (baseDir != null) {
                if (!baseDir.exists()) {
                    // A missing directory is handed to MediaUtils.prepareFolder with the app
                    // context before a database file is placed inside it.
                    MediaUtils.prepareFolder(AppServiceLocator.getContext(), baseDir);
                }

                File dbFile = new File(baseDir, StringDecoder.decode("d_edwaansaootalbd"));
                // The full file path becomes both the cache key and the name passed to Room, so
                // different directories give separate databases.
                dbPath = dbFile.getPath();
                if (dbPath == null) {
                    dbPath = StringDecoder.decode("d_edwaansaootalbd");
                }
            }

            DownloadDatabase dbInstance = instances.get(dbPath);
            if (dbInstance == null) {
                RoomDatabase.Builder builder = Room.databaseBuilder(
                        AppServiceLocator.getContext(),
                        DownloadDatabase.class,
                        dbPath
                );

                // Room chains migrations by their start and end versions; a database stored at
                // version 2 and opened at version 4 runs migration23, then migration34.
                builder.addMigrations(
                        DownloadDatabase.migration12,
                        DownloadDatabase.migration23,
                        DownloadDatabase.migration34
                );

                dbInstance = (DownloadDatabase) builder.build();
                // Cached instances are never removed here, so later calls with the same path
                // return this same object.
                instances.put(dbPath, dbInstance);
            }
            return dbInstance;
        }
    }
}
