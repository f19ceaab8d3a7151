package app.download.dao;

import StringDecoder.StringDecoder;

import android.database.Cursor;

import app.dispatch2.ConfigHelpers;

import eTS.GO;
import eTS.aas;

import java.util.ArrayList;

/**
 * Each write calls cv, then fE, runs the work, and calls zY only if the work returns normally. p3
 * always runs in finally, so keep that order.
 */
public final class TaskDaoImpl implements TaskDao {
    public final GO database;
    public final TaskInsertAdapter insertAdapter;
    public final TaskDeleteStatement deleteStatement;

    public TaskDaoImpl(GO config) {
        this.database = config;
        this.insertAdapter = new TaskInsertAdapter(config, 1);
        new TaskSimpleInsertAdapter(config, 0);
        this.deleteStatement = new TaskDeleteStatement(config);
    }

    @Override
    public final void insertTasks(DownloadChunk... netResources) {
        GO repository = this.database;
        repository.cv();
        repository.fE();
        try {
            // If vz throws, zY is skipped and p3 still runs.
            this.insertAdapter.vz(netResources);
            repository.zY();
        } finally {
            repository.p3();
        }
    }

    @Override
    public final void deleteTask(String taskId) {
        GO config = this.database;
        config.cv();
        TaskDeleteStatement statement = this.deleteStatement;
        // Bound before fE. The statement goes back through statement.fE after p3, even when p1
        // throws.
        e0E.lg helper = statement.h1();
        if (taskId == null) {
            helper.aIW(1);
        } else {
            helper.XT(1, taskId);
        }
        config.fE();
        try {
            helper.p1();
            config.zY();
        } finally {
            config.p3();
            statement.fE(helper);
        }
    }

    @Override
    public final ArrayList queryTasks(String taskId) {
        // One argument slot, bound below; a null taskId goes through aIW instead of XT.
        aas acquire = ConfigHelpers.buildEntry("S Ta yC rE  aW_EbHeFhsTTkR ?k=s d*aEDMetLEROk", "S Ta yC rE  aW_EbHeFhsTTkR ?k=s d*aEDMetLEROk", 1);
        if (taskId == null) {
            acquire.aIW(1);
        } else {
            acquire.XT(1, taskId);
        }
        GO config = this.database;
        config.cv();
        Cursor query = CKJ.lO.p1(config, acquire, false);
        try {
            // Column indexes are looked up by name once, before the loop.
            int _cursorIndexOfTaskId = Fde.e2.Kn(query, StringDecoder.decode("takeksy_"));
            int _cursorIndexOfRangeStart = Fde.e2.Kn(query, StringDecoder.decode("poioisnt"));
            int _cursorIndexOfRangeEnd = Fde.e2.Kn(query, StringDecoder.decode("lntehg"));
            int _cursorIndexOfBytesDone = Fde.e2.Kn(query, StringDecoder.decode("rnedl_aey"));
            int _cursorIndexOfUpdatedAt = Fde.e2.Kn(query, StringDecoder.decode("tiem"));
            int _cursorIndexOfRetryCount = Fde.e2.Kn(query, StringDecoder.decode("ruc_otrtnye"));
            int _cursorIndexOfTempPath = Fde.e2.Kn(query, StringDecoder.decode("ext_url"));
            int _cursorIndexOfEtag = Fde.e2.Kn(query, StringDecoder.decode("eni_tfeemlxa"));
            // Sized by getCount, so the list doesn't regrow while rows are read.
            ArrayList _result = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String _tmpTaskId;
                if (query.isNull(_cursorIndexOfTaskId)) {
                    _tmpTaskId = null;
                } else {
                    _tmpTaskId = query.getString(_cursorIndexOfTaskId);
                }
                // Numeric columns are read with no isNull check, unlike the three string columns.
                long _tmpRangeStart = query.getLong(_cursorIndexOfRangeStart);
                long _tmpRangeEnd = query.getLong(_cursorIndexOfRangeEnd);
                long _tmpBytesDone = query.getLong(_cursorIndexOfBytesDone);
                long _tmpUpdatedAt = query.getLong(_cursorIndexOfUpdatedAt);
                int _tmpRetryCount = query.getInt(_cursorIndexOfRetryCount);
                String _tmpTempPath;
                if (query.isNull(_cursorIndexOfTempPath)) {
                    _tmpTempPath = null;
                } else {
                    _tmpTempPath = query.getString(_cursorIndexOfTempPath);
                }
                String _tmpEtag;
                if (query.isNull(_cursorIndexOfEtag)) {
                    _tmpEtag = null;
                } else {
                    _tmpEtag = query.getString(_cursorIndexOfEtag);
                }
                // Argument order must match the DownloadChunk constructor; TaskInsertAdapter binds
                // the same fields in the same order.
                _result.add(new DownloadChunk(_tmpTaskId, _tmpRangeStart, _tmpRangeEnd, _tmpBytesDone, _tmpUpdatedAt, _tmpRetryCount, _tmpTempPath, _tmpEtag));
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even if reading a row throws.
            query.close();
            acquire.release();
        }
    }
}
