package columns;

import androidx.room.util.TableInfo;

import java.util.HashSet;
import java.util.Map;

/**
 * Helpers for the expected-schema maps the generated databases build in their schema checks.
 */
public final class ColumnMaps {

    private ColumnMaps() {
    }

    /**
     * Puts the last column of a table into its map and returns the (empty) foreign-key set that
     * the table's expected description goes on with, sized as given.
     */
    public static HashSet putColumn(Map<String, TableInfo.Column> columns, String name, TableInfo.Column column, int foreignKeyCount) {
        columns.put(name, column);
        return new HashSet(foreignKeyCount);
    }
}
