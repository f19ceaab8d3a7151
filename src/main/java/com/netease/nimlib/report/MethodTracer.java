/*
 * Times individual method calls for reporting. When tracing is enabled, startTrace builds a
 * ReportRecord with uptime and thread-CPU start times, the session trace id, the app key, and the
 * caller's class, method and stack read from a throwaway Throwable. endTrace stamps the stop time
 * and drops the record if it ran shorter than minDurationMs. Otherwise it attaches the CPU time,
 * the error flag and the caller stack as JSON extra and hands the record to EventReporter. The two
 * calls are paired through the returned record, and a null record makes endTrace a no-op.
 */
package com.netease.nimlib.report;

import StringDecoder.StringDecoder;

import android.os.SystemClock;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.apm.EventReporter;
import com.netease.nimlib.biz.SessionManager;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.report.constant.ReportMode;
import com.netease.nimlib.report.constant.ReportState;
import com.netease.nimlib.report.model.ReportRecord;
import com.netease.nimlib.util.CommonUtils;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class MethodTracer {
    /**
     * Off by default, so startTrace returns null until setEnabled(true) is called.
     */
    private boolean enabled = false;
    /**
     * Threshold in milliseconds used by endTrace: with the default 1000, a call whose duration
     * comes out as 999 is only logged verbosely and never reported.
     */
    private int minDurationMs = 1000;

    /**
     * The single instance is created when this holder class is first initialised, which happens on
     * the first getInstance call.
     */
    public static class InstanceHolder {
        private static final MethodTracer instance = new MethodTracer();

        public static MethodTracer getInstance() {
            return instance;
        }
    }

    public static MethodTracer getInstance() {
        return InstanceHolder.getInstance();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setMinDurationMs(int minDurationMs) {
        this.minDurationMs = minDurationMs;
    }

    // Returns the traced caller's class, method and up to three further frames as a JSON array.
    private static String[] getCallerStack() {
        // Index 0 of this trace is getCallerStack itself, 1 is startTrace and 2 is the code that
        // called startTrace. The indexes only line up while this method is called directly from
        // startTrace.
        Throwable th = new Throwable(StringDecoder.decode("grlCtaeipleA"));
        StackTraceElement[] stackTrace = th.getStackTrace();
        try {
            // A trace shorter than three frames throws here, and the catch then returns three
            // decoded constants instead of caller data.
            StackTraceElement stackTraceElement = stackTrace[2];
            JSONArray jSONArray = new JSONArray();
            if (stackTrace.length > 3) {
                jSONArray.put(stackTrace[3].toString());
            }
            if (stackTrace.length > 4) {
                jSONArray.put(stackTrace[4].toString());
            }
            if (stackTrace.length > 5) {
                jSONArray.put(stackTrace[5].toString());
            }
            // The order of the result is simple class name, method name, then the frames JSON, and
            // startTrace reads the entries back by these positions.
            return new String[]{CommonUtils.getSimpleClassName(stackTraceElement.getClassName()), stackTraceElement.getMethodName(), jSONArray.toString()};
        } catch (Throwable th2) {
            TaggedLogger.logError(StringDecoder.decode("DTnrrMaEecgettebanasevaaa"), StringDecoder.decode("tteAhaC e pcgcalaarldiebct sreaat"), th2);
            TaggedLogger.logError(StringDecoder.decode("DTnrrMaEecgettebanasevaaa"), StringDecoder.decode("tteAraC e pcgealaarldiebor sreart"), th);
            return new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
        }
    }

    public ReportRecord startTrace(String methodKey) {
        if (!this.enabled) {
            return null;
        }
        // Keys that contain this decoded marker are excluded from tracing; the null they get makes
        // the matching endTrace do nothing.
        if (methodKey.contains(StringDecoder.decode("evnd.ebt"))) {
            return null;
        }
        try {
            String[] callerStack = getCallerStack();
            ReportRecord reportRecord = new ReportRecord();
            // Times come from SystemClock.uptimeMillis rather than NTP, so the record is flagged
            // non-NTP. Only the gap between start and stop is meaningful.
            reportRecord.setNtpTime(false);
            reportRecord.setStartTime(SystemClock.uptimeMillis());
            reportRecord.setUserId(SdkContext.getUserId());
            reportRecord.setMode(ReportMode.LOOPER_CAPTURED);
            reportRecord.setTraceId(SessionManager.getInstance().getTraceId());
            reportRecord.setAppKey(SdkContext.getAppKey());
            reportRecord.setClassName(callerStack[0]);
            reportRecord.setMethodName(callerStack[1]);
            reportRecord.setCallerStack(callerStack[2]);
            reportRecord.setMethodKey(methodKey);
            // Thread CPU time is per-thread, so the difference that endTrace computes from this
            // value only means something if endTrace runs on the same thread.
            reportRecord.setCpuStartTime(SystemClock.currentThreadTimeMillis());
            Logger.debug(String.format(Locale.ENGLISH, StringDecoder.decode("scDTn tnse=racdr elkamTboEasa t%ra,Eteetatvve"), reportRecord.toMap()));
            return reportRecord;
        } catch (Throwable th) {
            TaggedLogger.logError(StringDecoder.decode("DTnrrMaEecgettebanasevaaa"), StringDecoder.decode(" a exskinirptnvcpcateerrtTavEe AtEcTtEno"), th);
            return null;
        }
    }

    public void endTrace(ReportRecord record, boolean isError) {
        if (record == null) {
            return;
        }
        try {
            record.setStopTime(SystemClock.uptimeMillis());
            long duration = record.getDuration();
            // Example: if getDuration yields 600 with the default threshold of 1000, then 600 <
            // 1000, so only a verbose line is written and nothing is reported.
            if (duration < this.minDurationMs) {
                TaggedLogger.logVerbose(StringDecoder.decode("DTnrrMaEecgettebanasevaaa"), String.format(Locale.ENGLISH, StringDecoder.decode("skartsoaTdr T d%rhptaka rtncpna ve shTbs eceuTosreenpaeiD lvsEoaE<taai s%itc"), Long.valueOf(duration), Integer.valueOf(this.minDurationMs)));
                return;
            }
            // Every reported trace is marked 200/SUCCESS whatever isError says; the error flag
            // travels only inside the extra JSON.
            record.setStatusCode(200);
            record.setState(ReportState.SUCCESS);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis() - record.getCpuStartTime();
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode("dTmneraTeoihdruati"), currentThreadTimeMillis);
            jSONObject.put(StringDecoder.decode("itaybpeDcsatsndeEar"), isError);
            jSONObject.put(StringDecoder.decode("scaeaTktrc"), record.getCallerStack());
            record.setExtra(jSONObject.toString());
            Logger.debug(String.format(Locale.ENGLISH, StringDecoder.decode("skart=rr Tten tdsvae%omrtE n=ETdaeecsepslacvutado,hD n, Te%Teoi baima"), record.toMap(), Long.valueOf(currentThreadTimeMillis)));
            EventReporter.report(record.getEventKey(), record);
        } catch (Throwable th) {
            TaggedLogger.logError(StringDecoder.decode("DTnrrMaEecgettebanasevaaa"), StringDecoder.decode("skartiaDaEtesnnnTcrb TaevEpcoeExatotctev pe"), th);
        }
    }
}
