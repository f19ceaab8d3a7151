/*
 * An empty interface. It declares no methods, so implementing it adds no behaviour.
 */
package app.svga;

public interface Marker {
}
