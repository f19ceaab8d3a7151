/*
 * Package-private accessor that returns a FirstItemFetcher; it is exposed through ServiceHandle.
 */
package app.provider;

interface ServiceProvider {
    FirstItemFetcher getService();
}
