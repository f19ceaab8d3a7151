package FieldFormatter;

import com.netease.nimlib.database.sqlite.MonitoredDatabase;
import com.netease.nimlib.util.CollectionUtils;

/**
 * The filter MonitoredDatabase.execSqlWithArgs guards its bind arguments with (kind 6, the only kind constructed under
 * this name): a null argument becomes MonitoredDatabase's safe value, others pass unchanged.
 */
public final class ObjectArrayFilter implements CollectionUtils.Transformer<Object, Object> {
    private final int kind;

    public ObjectArrayFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object transform(Object arg) {
        return MonitoredDatabase.toSafeObject(arg);
    }
}
