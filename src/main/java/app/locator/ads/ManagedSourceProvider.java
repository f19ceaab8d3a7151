/*
 * Marker interface that adds nothing to SourceProvider.
 */
package app.locator.ads;

public interface ManagedSourceProvider extends SourceProvider {
}
