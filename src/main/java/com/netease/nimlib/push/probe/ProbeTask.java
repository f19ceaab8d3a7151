/*
 * Records the creation time and network type together with a LoginRecord. When probed, it takes
 * the next address from the shared LBS address cache, reports a probe start and opens a WebSocket
 * probe to that address. The probe's single result updates the cache: success records that host
 * and port, and failure advances past the address. The result is then reported as JSON that
 * combines the LoginRecord's map with the probe's trace text.
 */
package com.netease.nimlib.push.probe;

import StringDecoder.StringDecoder;

import android.os.SystemClock;
import android.util.Log;

import format.IntAppender;

import app.text.LongAppender;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.push.lbscache.DefaultLbsAddressCache;
import com.netease.nimlib.push.net.lbs.LbsAddress;
import com.netease.nimlib.report.ReportSender;
import com.netease.nimlib.report.constant.ReportEvent2;
import com.netease.nimlib.report.constant.LbsState;
import com.netease.nimlib.report.model.LoginRecord;
import com.netease.nimlib.util.NetworkUtils;

import java.util.Map;

import org.json.JSONObject;

/**
 * 单次探测任务
 */
public class ProbeTask {

    private final int networkType;
    private final LoginRecord report;
    /**
     * Taken from SystemClock.elapsedRealtime, and ProbeScheduler compares it against its timeout
     * to decide whether the task is still fresh.
     */
    private final long createdTime;

    public ProbeTask(LoginRecord report) {
        this.createdTime = SystemClock.elapsedRealtime();
        this.networkType = NetworkUtils.getNetworkType(SdkContext.getContext());
        this.report = report;
    }

    public void probe() {
        // A null address means the cache has nothing to offer, so the probe ends with an info log
        // and nothing is reported.
        final LbsAddress address = DefaultLbsAddressCache.getInstance().nextAddress();
        if (address == null) {
            Log.i(StringDecoder.decode("WteSekcshbleoaTekudcdS"), String.format(StringDecoder.decode("slb rwroeb kpon adkiilndeisn Akp sse")));
            return;
        }
        Log.i(StringDecoder.decode("WteSekcshbleoaTekudcdS"), String.format(StringDecoder.decode("%tte xaus%ee c % dss"), this, address, SystemClock.elapsedRealtime()));
        ReportSender.reportLbsStatus(address, ReportEvent2.PROBE_START);
        // WebSocketProbe.connect waits on its latch, so probe() returns only after a result or the
        // wait's end. onResult may run on an OkHttp listener thread or on this thread after a
        // timeout.
        new WebSocketProbe().connect(address, new WebSocketProbe.ProbeCallback() {
            @Override
            public void onResult(int code, boolean success, String message) {
                TaggedLogger.d(StringDecoder.decode("WteSekcshbleoaTekudcdS"), String.format(StringDecoder.decode("o su s%ts%%eRl % sns"), address, code, success, message));
                if (success) {
                    DefaultLbsAddressCache.getInstance().recordLocation(address.host, address.port);
                } else {
                    DefaultLbsAddressCache.getInstance().advanceAddress(address);
                }
                Map<String, Object> info = getReport(ProbeTask.this).toMap();
                String json;
                // If building the JSON throws, a plain formatted string of the message and the map
                // is sent instead, so the report still goes out.
                try {
                    JSONObject object = new JSONObject();
                    object.put(StringDecoder.decode("tpc"), new JSONObject(info));
                    object.put(StringDecoder.decode("wteskcbeo"), message);
                    json = object.toString();
                } catch (Throwable e) {
                    json = String.format(StringDecoder.decode("o:Rsles%nu% s t"), message, info);
                }
                int reportCode = code;
                boolean reportSuccess = success;
                // Example: a success with code 200 is reported as code -200, and a success with
                // any other code keeps that code. In both cases the reported success flag is
                // false. A failure passes its code and flag unchanged.
                if (success) {
                    if (code == 200) {
                        reportCode = -code;
                    }
                    reportSuccess = false;
                }
                ReportSender.reportLbsResult(address, LbsState.PROBE_RESULT, reportCode, json, reportSuccess);
            }
        });
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(StringDecoder.decode("SdhiusTle=sdTeaecdclume{khde"));
        LongAppender.appendLong(sb, createdTime, ",keeTowrpn yt=");
        IntAppender.appendInt(sb, networkType, ",vlE=nodtnieol Mge");
        sb.append(report);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Static accessor the anonymous callback uses to read the enclosing task's record.
     */
    public static LoginRecord getReport(ProbeTask task) {
        return task.report;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public int getNetworkType() {
        return networkType;
    }
}
