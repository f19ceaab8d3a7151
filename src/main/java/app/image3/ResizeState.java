/*
 * Holds one static int, pending, shared process-wide by any code that touches it.
 */
package app.image3;

public final class ResizeState {

    public static int pending;
}
