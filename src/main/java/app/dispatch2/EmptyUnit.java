/*
 * Empty marker type with no fields or methods.
 */
package app.dispatch2;

public final class EmptyUnit {}
