package app.support;

import java.util.Set;

/**
 * A {@link StreamResponse} fixed at creation: a copy of the set it was made from, which later
 * changes to that set do not reach.
 */
public final class ConfirmDialogCallback implements StreamResponse {
    /** The set with no keys. */
    public static final ConfirmDialogCallback EMPTY = new ConfirmDialogCallback(TabItem.create());

    private final TabItem items;

    private ConfirmDialogCallback(TabItem items) {
        this.items = items;
    }

    public static ConfirmDialogCallback from(StreamResponse source) {
        return new ConfirmDialogCallback(TabItem.from(source));
    }

    @Override
    public Set<Key> listKeys() {
        return items.listKeys();
    }

    @Override
    public Config.ConfigValue getPriority(Key key) {
        return items.getPriority(key);
    }

    @Override
    public Object get(Key key) {
        return items.get(key);
    }
}
