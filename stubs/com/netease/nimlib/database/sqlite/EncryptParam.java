/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.database.sqlite;

import java.util.ArrayList;
import java.util.List;

/**
 * One table of the account database, as handed to {@link SqlDatabase#open}: its name and its
 * column specs, one per schema version in rising order.
 */
public class EncryptParam {
    private final String tableName;
    private final List<ColumnSpec> specs = new ArrayList<>();

    public EncryptParam(String tableName) {
        this.tableName = tableName;
    }

    public String getTableName() {
        return tableName;
    }

    /** The specs in rising version order. */
    public List<ColumnSpec> getSpecs() {
        return specs;
    }

    /** Adds the spec of the next schema version; returns this table for chaining. */
    public EncryptParam withSpec(ColumnSpec spec) {
        specs.add(spec);
        return this;
    }

    /**
     * The table at one schema version: the statements that create it, and the statements that
     * bring it there from the version before.
     */
    public abstract static class ColumnSpec {
        private final int version;

        public ColumnSpec(int version) {
            this.version = version;
        }

        public int getVersion() {
            return version;
        }

        /** The statements that create the table at this version. */
        public abstract String[] getColumns();

        /** The statements that upgrade the table from the given earlier version's spec to this one. */
        public abstract String[] getColumns(ColumnSpec spec);
    }
}
