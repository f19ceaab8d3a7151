/*
 * Declares an empty final class with no members or behaviour.
 */
package app.constants2;

public final class Markers {
}
