/*
 * Measures per-key request durations. startTimer records a monotonic start time in startTimes.
 * stopTimer or stopTimerAndReport then removes that entry, computes the elapsed milliseconds and
 * passes them to AppReporter.reportRequest. A stop must follow a start with the same key; a stop
 * with no matching start only logs and reports nothing.
 */
package app.event3;

import StringDecoder.StringDecoder;

import android.os.SystemClock;

import app.core4.Logger;

import app.ui12.AppReporter;

import app.util.log.LogHelper;

import java.util.LinkedHashMap;

/**
 * Đo thời gian request và báo cáo qua AppReporter.
 */
public final class RequestTimer {

    /**
     * requestKey → thời điểm bắt đầu (elapsedRealtime).
     */
    public final LinkedHashMap startTimes = new LinkedHashMap();

    /**
     * Dừng request timer, hủy bỏ khỏi bộ nhớ và báo cáo độ trễ qua AppReporter.
     */
    public final void stopTimer(String requestKey) {
        if (requestKey == null) return;

        // Removing the entry rather than reading it means each start is reported at most once; a
        // second stop for the same key finds no entry.
        Long remove = (Long) startTimes.remove(requestKey);
        long startTime = remove != null ? remove.longValue() : 0L;

        // When no start is stored, or the stored value is zero, the method logs a message and
        // returns without reporting.
        if (startTime == 0L) {
            Logger.ErrorLogger.d(
                    StringDecoder.decode("WebrfPreeeoprtR"),
                    StringDecoder.decode("n tnF owataenltdl iLna conirdohoaoLSsh")
            );
            return;
        }

        long nowMs = SystemClock.elapsedRealtime();
        // Both times come from elapsedRealtime, so the difference is not affected by wall-clock
        // changes; a start at 10000 and a stop at 10350 give 350 ms.
        long duration = nowMs - startTime;

        Logger.ErrorLogger.d(
                StringDecoder.decode("WebrfPreeeoprtR"),
                StringDecoder.decode("oos il  rnnihuda fl").concat(requestKey)
        );

        // This method reports with status 0 and a fixed decoded label, because it takes no status
        // or label from the caller.
        AppReporter.reportRequest(0, requestKey, StringDecoder.decode(""), duration);
    }

    /**
     * Bắt đầu timer cho một request key. Lưu hiện tại timestamp.
     */
    public final void startTimer(String requestKey) {
        // A null key is ignored, so nothing is stored or logged.
        if (requestKey == null) return;

        long now = SystemClock.elapsedRealtime();
        // Calling again with the same key overwrites the earlier start, which restarts the
        // measurement.
        startTimes.put(requestKey, now);

        Logger logger = Logger.ErrorLogger;
        String tag = StringDecoder.decode("WebrfPreeeoprtR");

        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("ootl dua  lat nsrr"));
        sb.append(now);
        sb.append(' ');
        LogHelper.appendAndSend(sb, requestKey, logger, tag);
    }

    /**
     * Dừng request timer, hủy bỏ khỏi bộ nhớ và báo cáo độ trễ qua AppReporter.
     */
    public final void stopTimerAndReport(int httpStatus, String requestKey, String errorLabel) {
        if (requestKey == null) return;

        Long remove = (Long) startTimes.remove(requestKey);
        long startTime = remove != null ? remove.longValue() : 0L;

        if (startTime == 0L) {
            Logger.ErrorLogger.d(
                    StringDecoder.decode("WebrfPreeeoprtR"),
                    StringDecoder.decode("n tnEcahdaSorLeoon trarrt nlaooow lLd")
            );
            return;
        }

        long nowMs = SystemClock.elapsedRealtime();
        long duration = nowMs - startTime;

        Logger logger = Logger.ErrorLogger;
        String tag = StringDecoder.decode("WebrfPreeeoprtR");

        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("oorl dur  lar nero"));
        sb.append(duration);
        sb.append(' ');
        LogHelper.appendAndSend(sb, requestKey, logger, tag);

        // Unlike stopTimer, this method forwards the caller's HTTP status and error label along
        // with the duration.
        AppReporter.reportRequest(httpStatus, requestKey, errorLabel, duration);
    }
}
