/*
 * Shared Room statement whose createQuery returns decoded SQL. Room compiles it once and reuses
 * the compiled statement between acquire and release.
 */
package app.download.dao;

import StringDecoder.StringDecoder;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TaskStatement extends SharedSQLiteStatement {
    public TaskStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        StringDecoder.decode("DRwf yTbIE  nW_EoHeOdsEakM ?o=l oFaEDDntLER k");
        return StringDecoder.decode("DRwf yTbIE  nW_EoHeOdsEakM ?o=l oFaEDDntLER k");
    }

}
