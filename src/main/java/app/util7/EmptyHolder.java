/*
 * Declares an empty final class with no fields, constructors or methods of its own.
 */
package app.util7;

public final class EmptyHolder {}
