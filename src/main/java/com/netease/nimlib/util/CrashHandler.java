/*
 * Installs a process-wide uncaught exception handler that wraps the default handler already set.
 * For each uncaught throwable it takes the stack trace text, and only when that text contains two
 * fixed substrings does it log a description, notify SdkCrashNotifier and send an
 * uncaught-exception report. The exception is then passed to the previous handler whenever one was
 * set. Reporting and hand-off sit in separate try blocks, so a failure while reporting cannot stop
 * the hand-off.
 */
package com.netease.nimlib.util;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.util.Log;

import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.report.ReportSender;
import com.netease.nimlib.report.constant.ReportType;
import com.netease.nimlib.sdk.util.NIMUtil;

/**
 * 异常收集工具类
 */
public class CrashHandler {

    public static void installCrashHandler(final Context context) {
        // Read before replacing it so the wrapper can chain to it; a second install call would
        // capture the first wrapper and chain onto that.
        final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                try {
                    String stackInfo = Log.getStackTraceString(e);
                    // Crashes whose trace lacks either substring skip logging and reporting and go
                    // straight to the previous handler.
                    if (stackInfo.contains(StringDecoder.decode("cateee.msno")) && stackInfo.contains(StringDecoder.decode("nmi"))) {
                        String desc = StringDecoder.decode("**a**e* **a*s*T*r*r***** **  dh:****c**\n****h") + context.getPackageName() + StringDecoder.decode("/") +
                                t.getName() + StringDecoder.decode(" soP re :c s") + NIMUtil.getProcessName(context) + StringDecoder.decode(" **");
                        TaggedLogger.logError(StringDecoder.decode("APP"), desc, e);
                        SdkCrashNotifier.notifyCrash();
                        ReportSender.reportPacketEvent(ReportType.CrashKind.UNCAUGHT_EXCEPTION, e.getMessage(), stackInfo, desc);
                    }
                } catch (Throwable throwable) {
                    TaggedLogger.logError(StringDecoder.decode("NHmdsCreianarlh"), StringDecoder.decode("cncdoi getarh:") + throwable, throwable);
                }
                try {
                    if (defaultHandler != null) {
                        // Lets the prior handler run its own behavior after the report.
                        defaultHandler.uncaughtException(t, e);
                    }
                } catch (Throwable throwable) {
                    TaggedLogger.logError(StringDecoder.decode("NHmdsCreianarlh"), StringDecoder.decode("c hafe:cnitd ") + throwable, throwable);
                }
            }
        });
    }

}
