/*
 * Declares an empty final class that has no members or behaviour.
 */
package app.calltask;

public final class EmptyMarker {}
