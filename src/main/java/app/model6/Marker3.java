/*
 * Empty marker interface with no members; implementing it adds no methods.
 */
package app.model6;

public interface Marker3 {
}
