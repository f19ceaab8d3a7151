/*
 * Handles a thread's uncaught throwable by logging a decoded prefix joined with the throwable's
 * string form, and ignores a null throwable.
 */
package com.netease.yunxin.artemis.security;

import StringDecoder.StringDecoder;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable th) {
        if (th == null) {
            return;
        }
        ArtemisLogger.log(StringDecoder.decode("atcrrtixeemph:i wen soot").concat(String.valueOf(th)));
    }
}
