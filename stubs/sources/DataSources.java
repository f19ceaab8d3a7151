// Stand-in for the image library's data source helpers (sources.DataSources).
package sources;

import datasource.DataSource;

import java.util.function.Supplier;

/**
 * Makes data sources.
 */
public final class DataSources {
    private DataSources() {
    }

    /**
     * A data source whose result is read from the supplier each time it is asked for.
     */
    public static <T> DataSource<T> of(final Supplier<T> supplier) {
        return new DataSource<T>() {
            @Override
            public T getResult() {
                return supplier.get();
            }
        };
    }
}
