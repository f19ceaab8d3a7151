/*
 * Declares an empty final class with no fields or methods.
 */
package app.live.room4;

public final class EmptyMarker {
}
