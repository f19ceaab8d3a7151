package filters;

import com.netease.nimlib.database.sqlite.MonitoredDatabase;
import com.netease.nimlib.util.CollectionUtils;

/**
 * The filter MonitoredDatabase.query guards its selection arguments with (kind 3, the only kind constructed under this
 * name): a null argument becomes MonitoredDatabase's safe string, others pass unchanged.
 */
public final class QueryArgsFilter implements CollectionUtils.Transformer<String, String> {
    private final int kind;

    public QueryArgsFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public String transform(String arg) {
        return MonitoredDatabase.toSafeString(arg);
    }
}
