/*
 * One process-wide switch, initially false; volatile makes writes visible across threads.
 */
package flags;

public final class Flags {
    public static volatile boolean enabled = false;
}
