/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package app.data;

public final class PayEmpty {}
