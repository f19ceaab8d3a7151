/*
 * Declares an empty final class in app.ids with no members of its own.
 */
package app.ids;

public final class PlaceholderEu {
}
