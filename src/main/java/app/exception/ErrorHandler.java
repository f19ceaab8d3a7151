/*
 * A coroutine context element used as the exception handler: it reads the DeviceInfo2 instance and
 * its config, then throws the received throwable back out through sneakyThrow.
 */
package app.exception;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

import app.identity3.DeviceInfo2;

public final class ErrorHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        DeviceInfo2 instance = DeviceInfo2.instance;
        DeviceInfo2.getConfig();
        // the uncaught coroutine exception is passed on unchanged
        throw sneakyThrow(throwable);
    }

    public ErrorHandler(CoroutineContext.Key key) {
        super(key);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
