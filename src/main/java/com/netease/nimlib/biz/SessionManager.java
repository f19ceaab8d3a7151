package com.netease.nimlib.biz;

import com.netease.nimlib.abtest.model.SecretKeyConfig;
import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.task.ResponseCallback;
import com.netease.nimlib.biz.task.RetryPolicy;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.Packet;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The app-side session on the IM link. Every request goes out through here with a serial id of its
 * own; the answer carrying that id is handed to the request's callback, once. The session also
 * holds what the login hands it: the secret-key (AB test) config, the login result code, the
 * network switch and the trace id the reports carry.
 */
public class SessionManager implements RequestSender {

    private static final SessionManager INSTANCE = new SessionManager();

    /** Requests sent and not answered yet, by serial id. */
    private final Map<Short, ResponseCallback> pending = new HashMap<>();

    private short lastSerialId;
    private RequestSender link;
    private String traceId;
    private boolean logout = true;
    private boolean networkEnabled = true;
    private int loginResultCode;
    private SecretKeyConfig secretKeyConfig;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    /**
     * The link requests leave by (the push side of the SDK). Without one, a request is logged and
     * dropped, as the push service does without a connector.
     */
    public synchronized void setLink(RequestSender link) {
        this.link = link;
    }

    // ---- sending ----

    @Override
    public void send(ResponseCallback callback) {
        if (callback == null || callback.getRequest() == null) {
            return;
        }
        RequestSender out;
        synchronized (this) {
            out = link;
            if (out == null || !networkEnabled) {
                Logger.e("SessionManager", "no link, request dropped: " + callback.getRequest());
                return;
            }
            short serialId = nextSerialId();
            callback.getRequest().getPacket().setSerialId(serialId);
            pending.put(serialId, callback);
            logout = false;
        }
        out.send(callback);
    }

    /** Sends a request whose answer nobody waits for. */
    public void send(BaseRequest request) {
        sendWithPolicy(request, RetryPolicy.DEFAULT);
    }

    public void sendWithPolicy(BaseRequest request, RetryPolicy policy) {
        if (request == null) {
            return;
        }
        send(new ResponseCallback(request, policy));
    }

    public void submit(ResponseCallback callback) {
        send(callback);
    }

    public void execute(ResponseCallback callback) {
        send(callback);
    }

    public void sendRequest(ResponseCallback callback) {
        send(callback);
    }

    public void sendTask(ResponseCallback callback) {
        send(callback);
    }

    /**
     * An answer from the link: handed to the callback of the request with the same serial id.
     * Returns false when no request waits for it (already answered, aborted, or not ours).
     */
    public boolean onResponse(BaseResponse response) {
        Packet packet = response == null ? null : response.getPacket();
        if (packet == null) {
            return false;
        }
        ResponseCallback callback;
        synchronized (this) {
            callback = pending.remove(packet.getSerialId());
        }
        if (callback == null) {
            return false;
        }
        callback.onResponse(response);
        return true;
    }

    /** Requests still waiting for their answer. */
    public synchronized int getPendingCount() {
        return pending.size();
    }

    /** Ends the session: unanswered requests are forgotten and the session counts as logged out. */
    public synchronized void abortSession() {
        pending.clear();
        traceId = null;
        logout = true;
    }

    public synchronized boolean isLogout() {
        return logout;
    }

    private short nextSerialId() {
        lastSerialId++;
        if (lastSerialId <= 0) {
            lastSerialId = 1;
        }
        return lastSerialId;
    }

    // ---- what the reports read ----

    /** The id that ties the reports of this session together; a new one after an abort. */
    public synchronized String getTraceId() {
        if (traceId == null) {
            traceId = UUID.randomUUID().toString();
        }
        return traceId;
    }

    /**
     * The address service's details for the request reports: nothing in the tree keeps them (LbsInfoResponse hands
     * its info straight back to the server), so none.
     */
    public Object getLbsInfo() {
        return null;
    }

    // ---- login results and settings ----

    public synchronized void setLoginResultCode(int code) {
        this.loginResultCode = code;
    }

    public synchronized int getLoginResultCode() {
        return loginResultCode;
    }

    /** With the network switched off, requests are not sent. */
    public synchronized void setNetworkEnabled(boolean enabled) {
        this.networkEnabled = enabled;
    }

    /** The secret-key config from the AB test; replaces any key set earlier. */
    public synchronized void setSecretKey(SecretKeyConfig config) {
        this.secretKeyConfig = config;
    }

    public synchronized SecretKeyConfig getSecretKeyConfig() {
        return secretKeyConfig;
    }

    public synchronized SecretKeyConfig getAbTestConfig() {
        return secretKeyConfig;
    }

    /** The last AB-test sync time; ignored until some config exists. */
    public synchronized void setAbTestTime(long abTestTime) {
        if (secretKeyConfig == null) {
            return;
        }
        secretKeyConfig.setUpdateTime(abTestTime);
    }

    /** The AB-test sync time as the preference store saves it. */
    public void applyLongPreference(long value) {
        setAbTestTime(value);
    }

    /** The session's clock: the current time, on the server clock when NTP is available. */
    public static final class TimeSync {
        public long getTime() {
            return com.netease.nimlib.report.time.ReportTimeUtil.currentTime(
                    com.netease.nimlib.report.time.ReportTimeUtil.isNtpAvailable());
        }
    }

    private final TimeSync timeSync = new TimeSync();

    /** The clock report.EventReporter stamps an event's stop time with. */
    public TimeSync getTimeSync() {
        return timeSync;
    }

    private com.netease.nimlib.timesync.SyncManager syncManager;

    /**
     * The time-sync manager (HighAvailableFcsManager asks it for the server time); its requests go
     * out on this session. The limits: a sample is reused for 10 s and after 3 answers (the figures
     * SyncManager's comments work with), one with a round trip up to 200 ms is good enough to answer
     * from (ClockSample's example), and one slower than the reuse interval is refused.
     */
    public synchronized com.netease.nimlib.timesync.SyncManager getSyncManager() {
        if (syncManager == null) {
            syncManager = new com.netease.nimlib.timesync.SyncManager(this,
                    new com.netease.nimlib.timesync.SyncConfig(10000L, 3, 200L, 10000L));
        }
        return syncManager;
    }
}
