/*
 * Holds a process-wide switch, false by default, and a timestamp value.
 */
package app.diagnostics;

public final class RuntimeFlags {
    public static boolean enabled = false;
    public static long timestamp;
}
