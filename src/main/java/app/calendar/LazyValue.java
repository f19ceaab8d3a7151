package app.calendar;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * A list computed on first use and kept after that; SkuListener reads one entry of it.
 */
public class LazyValue<T> {
    private Function0<? extends List<T>> initializer;
    private List<T> items;

    public LazyValue(Function0<? extends List<T>> initializer) {
        this.initializer = initializer;
    }

    public final synchronized List<T> get() {
        if (items == null) {
            items = initializer.invoke();
            initializer = null;
        }
        return items;
    }

    /**
     * Reads entry index of the list each time it is asked, so it sees the list once it is computed.
     */
    public static final class SkuListener<T> implements java.util.function.Supplier<T> {
        private final LazyValue<T> lists;
        private final int index;

        public SkuListener(LazyValue<T> lists, int index) {
            this.lists = lists;
            this.index = index;
        }

        @Override
        public T get() {
            return lists.get().get(index);
        }
    }
}
