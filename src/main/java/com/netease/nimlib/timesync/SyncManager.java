/*
 * Collects clock samples from request/reply pairs and keeps the best one as the shared time
 * reference. beginSession opens a session with a send time, keyed by a short serial id.
 * finishSession (receive time) or handleReply (server time from a TimeSyncResponse) completes it,
 * and completeSession then decides whether the sample replaces the stored one. requestSync answers
 * from the stored sample when it is recent enough; otherwise it sends a network request whose
 * reply goes through handleReply. Each accepted sample is published to a cross-process store by
 * sendRequest, and all state is guarded by the instance lock.
 */
package com.netease.nimlib.timesync;

import StringDecoder.StringDecoder;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.biz.RequestSender;
import com.netease.nimlib.biz.request.sync.TimeSyncRequest;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.sync.TimeSyncResponse;
import com.netease.nimlib.biz.task.ResponseCallback;
import com.netease.nimlib.ipc.cp.store.CrossProcessStore;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.util.CollectionUtils;

import java.util.HashMap;
import java.util.Map;

public class SyncManager extends SyncBase {

    /**
     * Open sessions by serial id. An entry stays until the session completes validly or the server
     * reply fails.
     */
    private final Map<Short, SyncSample> pendingSessions;
    /**
     * Callbacks waiting for a result, keyed by the same serial id. Entries are added only when a
     * network reply arrives.
     */
    private final Map<Short, Callback2> pendingCallbacks;

    private final RequestSender connector;
    private final SyncConfig config;

    /**
     * Counts successful server replies and is reset only by resetBurst. Once it exceeds the
     * configured maximum, requestSync stops sending while inside the min interval.
     */
    private int burstCount;
    /**
     * Wall-clock millis of the last sample accepted by the interval rule. Starting at 0 means the
     * first valid session passes that rule.
     */
    private long lastSyncTime = 0;

    // Retried from the main thread when the cross-process update did not succeed
    private final Runnable syncRunnable = this::sendRequest;

    public SyncManager(RequestSender connector, SyncConfig config) {
        TaggedLogger.d(StringDecoder.decode("NntDmepoa"), String.format(StringDecoder.decode("NneDpaos%mt "), config));
        this.connector = connector;
        this.config = config;
        burstCount = 0;
        pendingSessions = new HashMap<>();
        pendingCallbacks = new HashMap<>();
    }

    /**
     * Returns false when no session with this id was begun. Otherwise it records the receive time
     * and lets completeSession judge the sample.
     */
    public synchronized boolean finishSession(short id, long time) {
        TaggedLogger.d(StringDecoder.decode("NntDmepoa"), String.format(StringDecoder.decode("meeiIal sseesR%%pvapmeReddcNcleco lspse R aeeaUisantdh%rtki  eirs"), id,
                time, CollectionUtils.describe(pendingSessions.entrySet())));

        final SyncSample sample = pendingSessions.get(id);
        if (sample == null) {
            TaggedLogger.logTrace(StringDecoder.decode("NntDmepoa"), String.format(StringDecoder.decode("meendI pRos%rnd sNcelaec Reikvasrsi e% troso es%rpd"), id, pendingSessions.containsKey(id), time));
            return false;
        }

        sample.setReceivedAt(time);
        return completeSession(id, sample);
    }

    public synchronized void resetBurst() {
        burstCount = 0;
    }

    public synchronized void sendRequest() {
        try {
            // There is nothing to publish before a sample has been stored.
            if (!hasSample()) {
                return;
            }
            int count = CrossProcessStore.getInstance(SdkContext.getContext(), StringDecoder.decode("NMI")).update2(StringDecoder.decode("KT_TEDPANYE_UP"), getSample().toJson().toString());
            TaggedLogger.d(StringDecoder.decode("NntDmepoa"), String.format(StringDecoder.decode("upietsaahdtUdppcNtuTs%ePdpo  "), count));
            // A count of zero or less counts as a failed update. Any earlier retry is removed
            // before a new one is posted, so at most one retry is queued, 3000 ms later.
            if (count <= 0) {
                new Handler(Looper.getMainLooper()).removeCallbacks(syncRunnable);
                new Handler(Looper.getMainLooper()).postDelayed(syncRunnable, 3000);
            }
        } catch (Exception e) {
            TaggedLogger.e(StringDecoder.decode("NntDmepoa"), StringDecoder.decode("uppothPtNTsadue ") + e, e);
        }
    }

    public synchronized void requestSync(final Callback2 callback, boolean server) {
        TaggedLogger.d(StringDecoder.decode("NntDmepoa"), String.format(StringDecoder.decode("roc e h %eewacsikuslRebe frsf wqlt%tNarohsc"), callback, server));

        // The cached sample can be reused only when one exists, the caller did not force a server
        // round trip, and the last accepted sample is within the min interval. For example, with a
        // 60000 ms interval and a sample 30000 ms old, the two checks below decide.
        if (hasSample() && !server && (System.currentTimeMillis() - lastSyncTime) <= config.getMinSyncInterval()) {
            if (burstCount > config.getMaxBurstCount()) {
                TaggedLogger.d(StringDecoder.decode("NntDmepoa"), String.format(StringDecoder.decode("roas%gfsenfekussNr   tnsqohC% ci p ee%tuir ssow"), burstCount, config, callback));

                if (callback != null) {
                    callback.onSuccess(getServerTime());
                }
                return;
            }

            // Serves the cached time when its recorded round trip is short enough. A longer one
            // falls through to a fresh request.
            if (getSample().getOffsetInfo().getDuration() <= config.getAcceptableRoundTrip()) {
                TaggedLogger.d(StringDecoder.decode("NntDmepoa"), String.format(StringDecoder.decode("roarom%gle b npibri iafass%eolher  f g cs:mak nsts%t wi ikTNctpcsests %s"), getSample().getOffsetInfo().getDuration(), getSample(), config, callback));

                if (callback != null) {
                    callback.onSuccess(getServerTime());
                }
                return;
            }
        }

        TimeSyncRequest request = new TimeSyncRequest();

        connector.send(new ResponseCallback(request) {

            @Override
            public void onResponse(BaseResponse response) {
                // The reply runs outside the synchronized method, so it takes the same lock before
                // touching the maps.
                synchronized (SyncManager.this) {
                    final TimeSyncResponse sync = (TimeSyncResponse) response;
                    if (response.isSuccess()) {
                        TaggedLogger.d(StringDecoder.decode("NntDmepoa"), String.format(StringDecoder.decode("[  elos,r  % 3:% Cpa  od 2rs iSscDsI e%en6D]sedsII"), response.getPacket().getSerialId(), response.getHttpStatus(), sync.getTime()));
                    } else {
                        TaggedLogger.d(StringDecoder.decode("NntDmepoa"), String.format(StringDecoder.decode("[  eloD oic 3: sDs%Irr 2e%ed,s6  I]esnpadIC sS"), response.getPacket().getSerialId(), response.getHttpStatus()));
                    }

                    // Registering the callback here, just before handleReply, lets handleReply or
                    // completeSession find and answer it.
                    pendingCallbacks.put(response.getPacket().getSerialId(), callback);
                    handleReply(sync);
                }
            }
        });
    }

    public synchronized void beginSession(short id, long time) {
        TaggedLogger.d(StringDecoder.decode("NntDmepoa"), String.format(StringDecoder.decode("meni R etSrea aesslaNtddcpilmse%ekee Us%aiupRaqt h% Iectsslr"), id, time, CollectionUtils.describe(pendingSessions.entrySet())));

        final SyncSample sample = new SyncSample();
        sample.setSentAt(time);
        pendingSessions.put(id, sample);
    }

    /**
     * Needs a prior beginSession for the reply's serial id. Without one, the reply is ignored and
     * false is returned.
     */
    public synchronized boolean handleReply(TimeSyncResponse sync) {
        final short id = sync.getPacket().getSerialId();
        TaggedLogger.d(StringDecoder.decode("NntDmepoa"), String.format(StringDecoder.decode("hpeIs iansr %Tclnddece ss%asrrhRls e%rsie%amto eeCNveps ds eoe "), id, sync.getHttpStatus(), sync.getTime(), CollectionUtils.describe(pendingSessions.entrySet())));

        final SyncSample sample = pendingSessions.get(id);
        if (sample == null) {
            TaggedLogger.logTrace(StringDecoder.decode("NntDmepoa"), String.format(StringDecoder.decode("hpeoa NsrIasrispc:eoll  esddn Rdno%st ren%e"), id, pendingSessions.containsKey(id)));
            return false;
        }

        // A failed reply ends the session and reports the HTTP status to the waiting callback.
        if (!sync.isSuccess()) {
            pendingSessions.remove(id);
            final Callback2 callback = pendingCallbacks.remove(id);
            if (null != callback) {
                callback.onFailure(sync.getHttpStatus(), StringDecoder.decode(""));

                TaggedLogger.d(StringDecoder.decode("NntDmepoa"), String.format(StringDecoder.decode("hpelF%loansN cddsk RClepeeast n%bti nplanaos:"), id, sync.getHttpStatus()));
            }
            return false;
        }

        burstCount++;

        final long now = System.currentTimeMillis();
        // Stores the server-reported time and the current wall-clock time as the sample's two
        // server fields. Only the first feeds buildSample.
        sample.setServerTimes(sync.getTime(), now);

        return completeSession(id, sample);
    }

    /**
     * Applies the acceptance rules in order. A sample is always taken once the min interval has
     * passed since the last accepted one. Otherwise it is rejected if its round trip exceeds the
     * configured maximum, dropped if the stored sample had a shorter round trip, and taken in
     * every other case. Returns true only when the sample was stored.
     */
    private boolean completeSession(short id, final SyncSample sample) {
        TaggedLogger.d(StringDecoder.decode("NntDmepoa"), String.format(StringDecoder.decode("cR%kderc pssoc:%tN eh"), id, sample));

        // An incomplete sample, such as one still lacking its receive or server time, stays
        // pending so the other half of the session can complete it later.
        if (!sample.isValid()) {
            TaggedLogger.e(StringDecoder.decode("NntDmepoa"), String.format(StringDecoder.decode("cRer misepeev pova:krip%cemdt t% t dihsnr oinsdeNcselaces"), id, sample));
            return false;
        }

        pendingSessions.remove(id);
        final Callback2 callback = pendingCallbacks.remove(id);

        final long now = System.currentTimeMillis();

        if (now - lastSyncTime > config.getMinSyncInterval()) {
            lastSyncTime = now;
            setSample(sample.buildSample());

            TaggedLogger.d(StringDecoder.decode("NntDmepoa"), String.format(StringDecoder.decode("cR i i e eo, npcoN>lgmo esotR%raTnncIercLipkrasTm%T%hs dd%ss tt wdirpse"), id, getSample(), sample, getServerTime()));

            sendRequest();

            if (null != callback) {
                callback.onSuccess(getServerTime());
            }
            return true;
        }

        // The sample is rejected as too slow. The callback gets the stored time if there is one,
        // else failure code -200.
        if (sample.getRoundTrip() > config.getMaxRoundTrip()) {
            final String message = String.format(StringDecoder.decode("cRktdlt ohc xr dncdr %rfNicIcCta:nnepsRioespreostp% %ea egipe  t ks dsse"), id, sample, config);

            if (hasSample()) {
                TaggedLogger.e(StringDecoder.decode("NntDmepoa"), String.format(StringDecoder.decode("%ssn w %o"), message, getServerTime()));
            } else {
                TaggedLogger.e(StringDecoder.decode("NntDmepoa"), message);
            }

            if (null != callback) {
                if (hasSample()) {
                    callback.onSuccess(getServerTime());
                } else {
                    callback.onFailure(-200, message);
                }
            }

            return false;
        }

        // Example: a stored sample with a 150 ms round trip beats a new one of 240 ms, so the new
        // sample is dropped and the stored time is reported.
        if (hasSample() && sample.getRoundTrip() > getSample().getOffsetInfo().getDuration()) {
            TaggedLogger.e(StringDecoder.decode("NntDmepoa"), String.format(StringDecoder.decode("cRkt:I p%nmwN r  %oitotiwisera%css Rg esr%tisp a o oo% pes Tsas h nsp>e c rmeiensdcsd%rdlkrt"), id, sample.getRoundTrip(), getSample().getOffsetInfo().getDuration(), sample, getSample(), getServerTime()));

            if (callback != null) {
                callback.onSuccess(getServerTime());
            }
            return false;
        }

        // Reached when the new round trip is no longer than the stored one, or nothing is stored.
        // lastSyncTime is left unchanged on this path.
        setSample(sample.buildSample());

        TaggedLogger.d(StringDecoder.decode("NntDmepoa"), String.format(StringDecoder.decode("cRe%nmp%seioe d%clgpcwpITsskrinnosa t % ss  th edtrRdomrNcairoie "), id, getSample(), sample, getServerTime()));

        sendRequest();

        if (null != callback) {
            callback.onSuccess(getServerTime());
        }

        return true;
    }

    /**
     * Result channel for a sync. onSuccess receives the value of getServerTime(), and onFailure
     * receives an HTTP status or -200 with a message.
     */
    public interface Callback2 {
        void onSuccess(long offset);

        void onFailure(int code, String message);
    }

}
