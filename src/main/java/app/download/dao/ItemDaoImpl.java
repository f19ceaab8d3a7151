package app.download.dao;

import StringDecoder.StringDecoder;

import android.database.Cursor;

import app.dispatch2.ConfigHelpers;

import eTS.GO;
import eTS.aas;

import java.util.ArrayList;

/**
 * Writes follow cv, fE, the work, then zY only on normal return, with p3 always in finally.
 */
public final class ItemDaoImpl implements ItemDao {

    public final GO database;
    public final ItemInsertAdapter insertAdapter;
    public final ItemUpdateAdapter updateAdapter;
    public final ItemDeleteStatement deleteStatement;

    public ItemDaoImpl(GO database) {
        this.database = database;
        this.insertAdapter = new ItemInsertAdapter(database, 1);
        this.updateAdapter = new ItemUpdateAdapter(database, 0);
        this.deleteStatement = new ItemDeleteStatement(database);
    }

    @Override
    public final void insertItems(ProgressSnapshot... newItems) {
        GO repository = this.database;
        repository.cv();
        repository.fE();

        try {
            this.insertAdapter.vz(newItems);
            repository.zY();
        } finally {
            repository.p3();
        }

    }

    @Override
    public final void updateItem(ProgressSnapshot item) {
        GO repository = this.database;
        repository.cv();
        repository.fE();

        try {
            // If oN throws, zY is skipped and p3 still runs.
            this.updateAdapter.oN(item);
            repository.zY();
        } finally {
            repository.p3();
        }

    }

    @Override
    public final void deleteItem(String taskId) {
        GO repository = this.database;
        repository.cv();
        ItemDeleteStatement statement = this.deleteStatement;
        // Bound before fE. The statement is handed back through statement.fE after p3, even when
        // p1 throws.
        e0E.lg sqLiteStatement = statement.h1();
        if (taskId == null) {
            sqLiteStatement.aIW(1);
        } else {
            sqLiteStatement.XT(1, taskId);
        }

        repository.fE();

        try {
            sqLiteStatement.p1();
            repository.zY();
        } finally {
            repository.p3();
            statement.fE(sqLiteStatement);
        }

    }

    @Override
    public final ArrayList getAll() {
        // This query takes no arguments, so nothing is bound.
        aas stmt = ConfigHelpers.buildEntry("S Cp baFhEDE Lc*SeMOalTCDRn", "S Cp baFhEDE Lc*SeMOalTCDRn", 0);
        GO repository = this.database;
        repository.cv();
        Cursor cursor = CKJ.lO.p1(repository, stmt, false);

        ArrayList snapshots;
        try {
            // Indexes are resolved once by column name, before the loop.
            int taskIdIdx = Fde.e2.Kn(cursor, StringDecoder.decode("takeksy_"));
            int fileNameIdx = Fde.e2.Kn(cursor, StringDecoder.decode("fhieaplt_"));
            int totalIdx = Fde.e2.Kn(cursor, StringDecoder.decode("pi_nfe_slio"));
            int downloadedIdx = Fde.e2.Kn(cursor, StringDecoder.decode("pa_ntk_ssio"));
            int liveOffsetIdx = Fde.e2.Kn(cursor, StringDecoder.decode("sgelnhnat_p"));
            int elapsedIdx = Fde.e2.Kn(cursor, StringDecoder.decode("tiem"));
            snapshots = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {
                String taskId =  cursor.isNull(taskIdIdx)
                        ? null : cursor.getString(taskIdIdx);

                String fileName = null;
                if (!cursor.isNull(fileNameIdx)) {
                    fileName = cursor.getString(fileNameIdx);
                }

                // Numeric columns have no isNull check, unlike taskId and fileName.
                long total     = cursor.getLong(totalIdx);
                long downloaded = cursor.getLong(downloadedIdx);
                long liveOffset = cursor.getLong(liveOffsetIdx);
                long elapsed   = cursor.getLong(elapsedIdx);

                // The fifth argument comes from the liveOffset column, while ItemInsertAdapter
                // binds timestamp at position 5, so keep both orders aligned.
                snapshots.add(new ProgressSnapshot(
                        taskId,
                        fileName,
                        total,
                        downloaded,
                        liveOffset,
                        elapsed
                ));
            }
        } finally {
            // Runs even when a row fails, and the list is returned only after the cursor is closed
            // and the statement released.
            cursor.close();
            stmt.release();
        }

        return snapshots;
    }


}
