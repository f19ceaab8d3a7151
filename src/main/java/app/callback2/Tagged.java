/*
 * Marker interface with no methods; implementing it only tags a type.
 */
package app.callback2;

public interface Tagged {
}
