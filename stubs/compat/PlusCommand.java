/*
 * Stand-in: compat.PlusCommand is the name, in the program the sources were taken from, of the
 * build tools' back-port of Process.waitFor(long, TimeUnit) for older Android versions. Only the
 * member this tree calls is here; it waits on the platform's own method.
 */
package compat;

import java.util.concurrent.TimeUnit;

public final class PlusCommand {
    private PlusCommand() {
    }

    /** Waits up to timeout for the process to exit; true when it has exited. */
    public static boolean waitForExit(Process process, long timeout, TimeUnit unit) throws InterruptedException {
        return process.waitFor(timeout, unit);
    }
}
