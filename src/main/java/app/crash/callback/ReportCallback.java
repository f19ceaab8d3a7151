/*
 * Callback receiving a CrashInfo together with a CollectorCallback and a CrashUploadCallback in
 * one onReport call.
 */
package app.crash.callback;

import collector.CollectorCallback;

import com.prirerex.lib.optimization.crashpad.core.handle.CrashUploadCallback;

public interface ReportCallback {
    void onReport(CrashInfo crashInfo, CollectorCallback collectorCallback, CrashUploadCallback crashUploadCallback);
}
