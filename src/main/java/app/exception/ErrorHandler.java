package app.exception;

import JNK.lg;
import KoV.agG;

import app.identity3.DeviceInfo2;

/**
 * Handles uncaught coroutine exceptions by rethrowing the original throwable, never wrapping it in
 * another exception.
 */
public final class ErrorHandler extends JNK.L implements agG {
    @Override
    public final void fE(lg context, Throwable throwable) {
        DeviceInfo2 instance = DeviceInfo2.instance;
        DeviceInfo2.getConfig();
        // the uncaught coroutine exception is passed on unchanged
        throw sneakyThrow(throwable);
    }

    public ErrorHandler(lg.e2 key) {
        super(key);
    }

    /**
     * The unchecked cast lets a checked Throwable escape without a throws clause. The return type
     * only lets callers write "throw".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
