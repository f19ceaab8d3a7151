/*
 * An empty final class with no fields, methods or declared constructors.
 */
package stub;

public final class Placeholder {
}
