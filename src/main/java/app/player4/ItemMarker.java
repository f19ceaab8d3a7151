/*
 * Empty marker interface with no methods to implement.
 */
package app.player4;

public interface ItemMarker {
}
