/*
 * Holds one shared constant flag, ENABLED, fixed to Boolean.TRUE.
 */
package app.lifecycle;

public final class Flags {

    public static final Boolean ENABLED =
    Boolean.TRUE;

}
