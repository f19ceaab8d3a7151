package com.prirerex.lib.statistics.db;

import kotlin.jvm.functions.Function1;

import StringDecoder.StringDecoder;

import android.content.Context;

import app.config13.SyncSettings;
import app.context3.AppContext;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import app.error2.ErrorAdapter;
import app.handler.LoggerHolder;
import app.platform.Platform;
import app.reporting2.ThrottledReportTask;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.stats4.StatsManager;
import app.stats4.StatsParams;

import store.ItemDao;

import java.util.concurrent.locks.Lock;

/**
 * Gestione Database per Statistiche
 *
 */
public abstract class StatisticsDataBase extends RoomDatabase {

    /**
     * Shared instance, created lazily by withDatabase with no locking around the null check.
     */
    public static StatisticsDataBase instance;

    public abstract ItemDao dao();

    public static final ErrorAdapter[] migrations = {new ErrorAdapter(1, 2)};

    /**
     * Cleared by any exception in withDatabase, after which calls return null at once. The catch
     * block sets it back to true when it finds no instance and creates one.
     */
    public static boolean available = true;


    public static final DatabaseHolder instanceHolder = new DatabaseHolder();

    /**
     * Holder per gestire l'accesso al database di statistiche.
     * Dopo un errore le chiamate successive ritornano null senza
     * accedere al database.
     */
    public static  final class DatabaseHolder {


        /**
         * Esegue un'operazione sul database di statistiche.
         *
         * gli errori sul database vengono catturati: in caso di errore viene segnalato,
         * si tenta di chiudere la connessione e la funzione ritorna null.
         *
         * @param block la funzione che utilizza il dao del database di statistiche
         * @return il valore ritornato dalla funzione, per poter memorizzare eventualmente un dato
         */
        public static Object withDatabase(Function1<? super ItemDao, ?> block) {
            // Also the value returned after any failure, so a caller cannot tell a failure from a
            // block that returned null.
            Object result = null;
            try {
                if (!available) {
                    LoggerHolder.INSTANCE.logger_getter().e(
                            StringDecoder.decode("ScsieDtBatssaattia"),
                            StringDecoder.decode("soobrnlrwc ybn rard tte i:e"));
                    return null;
                }
                //se non ancora istanziato lo crea
                if (instance == null) {
                    available = true;
                    instance = createDatabase();
                }
                //esegue l'operazione sul dao
                StatisticsDataBase db = instance;
                // Reached only if createDatabase returned null. Creation is tried once more, and a
                // second null makes db.dao() throw into the catch below.
                if (db == null)
                    db = createDatabase();
                result = block.invoke(db.dao());

            } catch(Exception e){
                //se fallisce imposta available a falso in modo da evitare ulteriori chiamate
                available = false;
                // The failure message is posted to the stats handler, so reporting runs on that
                // handler's thread, not this one.
                StatsManager.Companion.getInstance().handler.post(new ThrottledReportTask(e.getMessage()));

                final SyncSettings settings = AppContext.InstanceHolder.instance.settings;

                LoggerHolder.INSTANCE.logger_getter().e(
                        StringDecoder.decode("ScsieDtBatssaattia"),
                        StringDecoder.decode("soecn r :ryr")
                                + e.getMessage());
                try {
                    // prova a chiudere la connessione
                    if (instance == null) {
                        available = true;
                        instance = createDatabase();
                    }
                    RoomDatabase db = instance;
                    if (db != null && db.isOpen()) {
                        // RoomDatabase.close holds the close lock while the tracker is stopped and
                        // the helper closed, and releases it even if either step throws.
                        db.close();
                    }
                } catch (Exception ex) {
                    // Errors while closing are only printed; the method still returns null.
                    ex.printStackTrace();
                }
            }
            return result;
        }

        /**
         * Inizializza un database di tipo persistente
         */
        public static StatisticsDataBase createDatabase() {
            final Context context = AppContext.ContextAccessor.getContext();
            final RoomDatabase.Builder builder = Room.databaseBuilder(context, StatisticsDataBase.class,
                    StringDecoder.decode("ena.atd_sesn_tiistsntctrisb"));
            //consente le query sul thread principale
            builder.allowMainThreadQueries();

            // listener per eventi aggiuntivi
            final RoomDatabase.Callback callback = new RoomDatabase.Callback() {
                @Override
                public final void onOpen(SupportSQLiteDatabase db) {
                    // The open event is sent only once AppContext is initialized; onCreate has no
                    // such check.
                    if (!AppContext.initialized)
                        return;
                    final StatsParams params = new StatsParams(
                            StringDecoder.decode("snota_ebdpt_"),
                            Platform.TECHNOLOGY);
                    // Each event is sent with a retry count of 1.
                    params.retryCount = 1;
                    params.send();
                }

                @Override
                public final void onCreate(SupportSQLiteDatabase db) {
                    final StatsParams params = new StatsParams(
                            StringDecoder.decode("satdtrce_ate_b"),
                            Platform.TECHNOLOGY);
                    params.retryCount = 1;
                    params.send();
                }




            };
            builder.addCallback(callback);
            StatisticsDataBase db;
            // The migrations are registered before build(), so they apply when an existing file is
            // opened.
            builder.addMigrations(migrations);
          
            db = (StatisticsDataBase) builder.build();
            return db;
        }



    }

}
