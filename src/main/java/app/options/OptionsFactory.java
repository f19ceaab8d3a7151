package app.options;

import app.optionsapi.DataOptions;
import app.optionsimpl.MutableDataOptions;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Makes the analytics records the app's reporter fills: each create gives a fresh, empty record
 * for the named event. [lazyInstance] is the shared factory, made on first use.
 */
public final class OptionsFactory {
    public static final Lazy<OptionsFactory> lazyInstance = LazyKt.lazy(OptionsFactory::new);

    public static DataOptions create(String name) {
        return new MutableDataOptions(name);
    }
}
