package filters;

import com.netease.nimlib.database.sqlite.MonitoredDatabase;
import com.netease.nimlib.util.CollectionUtils;

/**
 * The filter MonitoredDatabase.deleteWithArgs guards its where arguments with (kind 4, the only kind constructed under
 * this name): a null argument becomes MonitoredDatabase's safe text, others pass unchanged.
 */
public final class StringArrayFilter implements CollectionUtils.Transformer<String, String> {
    private final int kind;

    public StringArrayFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public String transform(String arg) {
        return MonitoredDatabase.toSafeText(arg);
    }
}
