package app.order;

import StringDecoder.StringDecoder;

import sql.SqlStatement;

import database.DatabaseBuilder;
import database.StatementAdapter;

public final class OrderDeleteAdapter extends StatementAdapter {
    public OrderDeleteAdapter(DatabaseBuilder database, int i) {
        super(database, i);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("DRleEa`TbrRs=FnWc O_ oEiEk drEguLrT`pM` eo?eH h lin`E");
    }

    @Override
    public final void bind(SqlStatement statement, Object entity) {
        String code = ((OrderRow) entity).code;
        if (code == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, code);
        }
    }
}
