package app.download.dao;

import StringDecoder.StringDecoder;

import eTS.GO;
import eTS.aa8;

/**
 * Statement text for TaskDaoImpl.deleteTask, which binds one value at position 1.
 */
public final class TaskDeleteStatement extends aa8 {
    public TaskDeleteStatement(GO database) {
        super(database);
    }

    @Override
    public final String cv() {
        StringDecoder.decode("DRs a= aWkE et?DdkEhsTreMREHLEO_Tb  Fk ETya");
        return StringDecoder.decode("DRs a= aWkE et?DdkEhsTreMREHLEO_Tb  Fk ETya");
    }
}
