/*
 * Adds nothing to ListLoaderProvider; it only gives that interface a public name.
 */
package app.network9;

public interface ListLoaderHolder extends ListLoaderProvider {
}
