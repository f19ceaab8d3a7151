/*
 * An empty final class with no members or behaviour.
 */
package app.marker3;

public final class Marker {
}
