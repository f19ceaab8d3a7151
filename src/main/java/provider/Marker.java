/*
 * Empty interface with no methods; only its type carries meaning.
 */
package provider;

public interface Marker {
}
