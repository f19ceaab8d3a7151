/*
 * Final class with no members, usable only as a distinct type.
 */
package app.model.data;

public final class EmptyMarker {
}
