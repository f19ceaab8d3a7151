// Stand-in for the image library's data source type (datasource.DataSource): a source that hands out one result.
package datasource;

/**
 * A source of one result; getResult is null until the result is there.
 */
public interface DataSource<T> {
    T getResult();
}
