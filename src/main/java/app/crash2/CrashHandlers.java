/*
 * Holds two shared RetryingCrashReporter instances, one over CrashReportSender and one over
 * AppCrashFileSender, that issue dispatch sends crashes to.
 */
package app.crash2;

import app.crash3.AppCrashFileSender;
import app.crash3.CrashReportSender;

public final class CrashHandlers {
    public static final RetryingCrashReporter nativeHandler = new RetryingCrashReporter<>(CrashReportSender.INSTANCE);
    public static final RetryingCrashReporter javaHandler = new RetryingCrashReporter<>(AppCrashFileSender.instance);
}
