/*
 * Shared Room statement behind TaskDaoImpl.deleteTask, which binds the task id at position 1. Room
 * compiles the decoded text once and reuses it between acquire and release.
 */
package app.download.dao;

import StringDecoder.StringDecoder;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TaskDeleteStatement extends SharedSQLiteStatement {
    public TaskDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        StringDecoder.decode("DRs a= aWkE et?DdkEhsTreMREHLEO_Tb  Fk ETya");
        return StringDecoder.decode("DRs a= aWkE et?DdkEhsTreMREHLEO_Tb  Fk ETya");
    }
}
