/*
 * Supplies the RemoteListSource that list loading and saving go through.
 */
package app.locator.ads;

interface SourceProvider {
    RemoteListSource source();
}
