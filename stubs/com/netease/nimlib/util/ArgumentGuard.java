/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.util;

/**
 * Passes a database call's bind arguments through a filter before they are bound: each element is replaced, in place,
 * by what the filter gives for it (MonitoredDatabase's guards). A null array is left alone.
 */
public final class ArgumentGuard {

    private ArgumentGuard() {
    }

    public static <T> void apply(T[] args, CollectionUtils.Transformer<T, T> filter) {
        if (args == null || filter == null) {
            return;
        }
        for (int i = 0; i < args.length; i++) {
            args[i] = filter.transform(args[i]);
        }
    }
}
