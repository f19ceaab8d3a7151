/*
 * Routes file transfers through a native high-availability transfer service, with a fallback
 * implementation used when a feature flag is on. Before any download or upload, queryAvailable or
 * initService must make the service ready. That step holds a one-permit semaphore and registers a
 * callback object, which receives the init result and relays the native layer's channel requests
 * to the server session. Downloads are tracked in a concurrent list by native task id so that stop
 * and cancel can reach them. Result and progress callbacks go to the main looper through a wrapper
 * that catches exceptions.
 */
package com.netease.nimlib.biz.fcs;

import StringDecoder.StringDecoder;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.netease.nim.highavailable.FCSChannelResponseCallback;
import com.netease.nim.highavailable.FCSCustomAuthTokenCallback;
import com.netease.nim.highavailable.FCSDownloadCallback;
import com.netease.nim.highavailable.FCSUploadCallback;
import com.netease.nim.highavailable.HighAvailableFCSCallback;
import com.netease.nim.highavailable.HighAvailableFCSService;
import com.netease.nim.highavailable.HighAvailableObject;
import com.netease.nim.highavailable.enums.HAvailableDownloadAuthType;
import com.netease.nim.highavailable.enums.HAvailableFCSChannelFunID;
import com.netease.nim.highavailable.enums.HAvailableFCSDownloadType;
import com.netease.nim.highavailable.enums.HAvailableFCSErrorCode;
import com.netease.nim.highavailable.enums.HAvailableFCSUploadPluginTag;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.abtest.AbTestConfig;
import com.netease.nimlib.biz.SessionManager;
import com.netease.nimlib.biz.request2.AuthorizationRequest;
import com.netease.nimlib.biz.request2.BackSourceTokenRequest;
import com.netease.nimlib.biz.request2.FcsPolicyRequest;
import com.netease.nimlib.biz.request2.QuickTransferRequest;
import com.netease.nimlib.biz.request2.SafeUrlRequest;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.e.e.AuthorizationResponse;
import com.netease.nimlib.biz.e.e.BackSourceTokenResponse;
import com.netease.nimlib.biz.response.misc.DataResponse;
import com.netease.nimlib.biz.e.e.QuickTransferResponse;
import com.netease.nimlib.biz.e.e.SafeUrlResponse;
import com.netease.nimlib.biz.task.ResponseCallback;
import com.netease.nimlib.biz.task.RetryPolicy;
import com.netease.nimlib.callback.Callback2;
import com.netease.nimlib.thread.HandlerThreadManager;
import com.netease.nimlib.ha.HaManager;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.log.util.LogUtils;
import com.netease.nimlib.net.download.DownloadCallback;
import com.netease.nimlib.push.packet.time.Packet;
import com.netease.nimlib.report.PendingEventTracker;
import com.netease.nimlib.report.model.ReportConfig;
import com.netease.nimlib.report.constant.ReportState;
import com.netease.nimlib.sdk.FcsDownloadAuthStrategy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;

/**
 * Native-backed implementation of FcsTransfer. Its instance state is the service reference, the
 * two handlers and the active download list, all shared between caller threads, the work thread
 * and native callbacks.
 */
public class HighAvailableFcsManager extends FcsTransfer {
    /**
     * Lazily created singleton handed out by getInstance while the feature flag is off.
     */
    private static HighAvailableFcsManager instance;
    /**
     * Lazily created fallback handed out by getInstance while the feature flag is on. It is kept
     * apart from instance, so both objects can exist if the flag changes between calls.
     */
    private static FcsTransferImpl fallbackManager;

    public static final RetryPolicy retryPolicy = new RetryPolicy(2, 30);
    /**
     * One permit, so only one initService run can be between acquire and release at a time. When
     * the service must be initialised natively, the permit is released only from onInitCallback,
     * not when initService returns.
     */
    private static Semaphore downloadLock = new Semaphore(1);

    /**
     * All user-facing download callbacks and init results are posted here, so they run on the UI
     * thread whichever thread the native layer calls back on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Worker thread that runs initService for queryAvailable, so the blocking semaphore acquire
     * never runs on the caller's thread.
     */
    private final Handler workHandler = HandlerThreadManager.getInstance().getHandler(StringDecoder.decode("flnadr_sehc"));
    /**
     * Null until the service is fetched from HaManager. Methods that call it directly, such as
     * stop's loop, the cancels and the transfers, expect it to be set already.
     */
    private HighAvailableFCSService fcsService = null;

    /**
     * Copy-on-write list, so stop can iterate while result callbacks on other threads remove
     * finished tasks without a ConcurrentModificationException.
     */
    private final List<DownloadTask> activeDownloads = new CopyOnWriteArrayList<>();

    /**
     * Static accessor so the anonymous callback classes and other code can reach this instance's
     * main handler.
     */
    public static Handler getMainHandler(HighAvailableFcsManager manager) {
        return manager.mainHandler;
    }

    /**
     * Returns the live list itself, not a copy, so removals through it change this manager's
     * tracking.
     */
    public static List<DownloadTask> getActiveDownloads(HighAvailableFcsManager manager) {
        return manager.activeDownloads;
    }

    /**
     * Synchronized so two threads cannot each create an instance. The flag is read on every call,
     * so the object returned can change from one call to the next when the flag flips.
     */
    public synchronized static FcsTransfer getInstance() {
        // 开关打开时使用 FcsTransferImpl
        if (AbTestConfig.isFcsEnabled()) {
            if (fallbackManager == null) {
                fallbackManager = new FcsTransferImpl();
            }
            return fallbackManager;
        } else {
            if (instance == null) {
                instance = new HighAvailableFcsManager();
            }
            return instance;
        }
    }

    @Override
    public void start() {
        TaggedLogger.logDebug(StringDecoder.decode("HlavaAnireahgalegbiM"), StringDecoder.decode("F C_rgeifShTIfnCIseNor"));
        // Does nothing unless HaManager is ready and the service reference is set. start is called
        // again from onInitCallback once the service exists.
        if (!isAvailable()) {
            TaggedLogger.logDebug(StringDecoder.decode("HlavaAnireahgalegbiM"), StringDecoder.decode("F Ccelrne NhSnTic_oiIgsrverfifSusf Csel I"));
            return;
        }
        // App identity is pushed first and does not depend on whether a download auth strategy is
        // configured.
        fcsService.setAppInfo(SdkContext.getAppKey(), SdkContext.getAppName());
        FcsDownloadAuthStrategy strategy = SdkContext.getDownloadAuthStrategy();
        // Without a strategy, the native service keeps whatever auth type and UA it already had.
        if (strategy != null) {
            HAvailableDownloadAuthType downloadAuthType = strategy.getDownloadAuthType();
            if (downloadAuthType != null) {
                TaggedLogger.logVerbose(StringDecoder.decode("HlavaAnireahgalegbiM"), StringDecoder.decode("F CoaeNsdu=rfapTi Cel roSn fteho ngIIhwyt _d") + downloadAuthType.getValue());
            } else {
                TaggedLogger.logVerbose(StringDecoder.decode("HlavaAnireahgalegbiM"), StringDecoder.decode("F CoaeCefotlrid IhlpNnuueanst_d g= S rIy lfnwTho"));
            }
            // Passed through even when null, so a strategy that returns no type still overwrites
            // the service's auth type with null.
            fcsService.setAuthType(downloadAuthType);

            // The pair's first and second values are handed to setUA in that order. A null pair
            // skips setUA.
            Pair<String, String> authRefer = strategy.getAuthRefer();
            if (authRefer != null) {
                TaggedLogger.logVerbose(StringDecoder.decode("HlavaAnireahgalegbiM"), new StringBuilder().append(StringDecoder.decode("F CeSfi=rf rrNn_oI e fhsgrTIeeC")).append(authRefer.first).append(StringDecoder.decode(" ,ua = ")).append(authRefer.second).toString());
                fcsService.setUA(authRefer.first, authRefer.second);
            } else {
                TaggedLogger.logVerbose(StringDecoder.decode("HlavaAnireahgalegbiM"), StringDecoder.decode("F Ceu=Sfi=aCr luTfnlefuNg,Ienh els rIl   _no rr"));
            }
        }
    }

    @Override
    public void stop() {
        // Stops nothing when the service is not ready, even if the list holds tasks.
        if (!isAvailable()) {
            TaggedLogger.logDebug(StringDecoder.decode("HlavaAnireahgalegbiM"), StringDecoder.decode("FLcwian OloviiNAdltDnabiADaoWoitag chCl  lDelnhnO_e  slSa"));
            return;
        }
        if (activeDownloads.isEmpty()) {
            TaggedLogger.logDebug(StringDecoder.decode("HlavaAnireahgalegbiM"), StringDecoder.decode("FLcwoniCAAaatyDldomNlwiSaoftn  WnLOlscoDn_l soepeODIdl d"));
            return;
        }
        // For each task, the native transfer is stopped by the id that downloadInternal stored,
        // and the Java task is marked cancelled.
        for (DownloadTask task : activeDownloads) {
            long taskId = task.getTaskId();
            TaggedLogger.logDebug(StringDecoder.decode("HlavaAnireahgalegbiM"), new StringBuilder().append(StringDecoder.decode("FLcwtolIDcDsaa=OAdldC non aodsNonkD wOloWoaldn eTa_dwDoSll pA")).append(taskId).toString());
            fcsService.stopDownload(taskId);
            task.cancel();
        }
        // Cleared once after the loop, so tasks whose result callbacks were still pending are no
        // longer tracked.
        activeDownloads.clear();
    }

    @Override
    public HAvailableFCSUploadPluginTag getPluginTag() {
        // Same fixed plugin tag on every call, whatever the service state.
        return HAvailableFCSUploadPluginTag.kUploadPluginTagAWSS3;
    }

    /**
     * Assigns the field and returns the assigned value. onInitCallback uses it to store the
     * service fetched after native init.
     */
    public static HighAvailableFCSService setFcsService(HighAvailableFcsManager manager, HighAvailableFCSService fcsService) {
        return manager.fcsService = fcsService;
    }

    /**
     * Two outcomes. If the service is already ready, the permit is released at once and true is
     * posted to the main thread. Otherwise the native library is loaded if needed and a callback
     * is registered with HaManager, and the permit and the result are both delivered from its
     * onInitCallback.
     */
    private void initService(final Callback2<Boolean> callback) {
        TaggedLogger.logDebug(StringDecoder.decode("HlavaAnireahgalegbiM"), StringDecoder.decode("sittrPirniat "));
        // Blocks until no other initialisation holds the permit. If interrupted, the stack trace
        // is printed and the method continues without holding the permit.
        try {
            downloadLock.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Re-fetched on every call, so a service HaManager created earlier is picked up without
        // re-initialising.
        fcsService = HaManager.getInstance().getService();
        if (HaManager.getInstance().isReady() && fcsService != null) {
            TaggedLogger.logDebug(StringDecoder.decode("HlavaAnireahgalegbiM"), StringDecoder.decode("iairyP  taltiieinrnd"));
            // Released before posting, so the lock is free by the time the caller's callback runs.
            downloadLock.release();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    TaggedLogger.logDebug(StringDecoder.decode("HlavaAnireahgalegbiM"), StringDecoder.decode("aisayocncepl r  ba,ttldalik"));
                    if (callback != null) {
                        callback.onCallback(true);
                    }
                }
            });
            return;
        }

        // Loads the native library only if an earlier load did not succeed.
        if (!HighAvailableObject.isLoadLibSuccess()) {
            TaggedLogger.logDebug(StringDecoder.decode("HlavaAnireahgalegbiM"), StringDecoder.decode("idiralnirodl,lyab t fte ie"));
            HighAvailableObject.loadLibrary();
        }

        TaggedLogger.logDebug(StringDecoder.decode("HlavaAnireahgalegbiM"), StringDecoder.decode("siv etrneStraiCciFtS"));
        // This single callback object serves both the init result and the native layer's later
        // channel and token requests, so it must stay registered after init.
        HaManager.getInstance().setCallback(new HighAvailableFCSCallback() {
            @Override
            public void onInitCallback(boolean b) {
                TaggedLogger.logDebug(StringDecoder.decode("HlavaAnireahgalegbiM"), new StringBuilder().append(StringDecoder.decode("olr lsnk=a cIeaitlnC :tub")).append(b).toString());
                setFcsService(HighAvailableFcsManager.this, HaManager.getInstance().getService());
                HighAvailableFcsManager.this.start();
                // 解锁
                downloadLock.release();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        TaggedLogger.logDebug(StringDecoder.decode("HlavaAnireahgalegbiM"), StringDecoder.decode("olobt lCskallabcpinc ankcIta"));
                        if (callback != null) {
                            callback.onCallback(b);
                        }
                    }
                });
            }

            @Override
            public void fcsChannelRequest(final HAvailableFCSChannelFunID channelFunID, final int commandId, final long seqNum, byte[] buffer, final FCSChannelResponseCallback channelResponseCallback) {
                final int funValue = channelFunID.getValue();
                TaggedLogger.logDebug(StringDecoder.decode("HlavaAnireahgalegbiM"), new StringBuilder().append(StringDecoder.decode("fetdaein: e_lnR=shcuf Cuqs n")).append(funValue).append(StringDecoder.decode(",  o ec=d")).append(commandId).append(StringDecoder.decode(", sn = ")).append(seqNum).toString());
                switch (channelFunID) {
                    case kFCS_AUTHORIZATION:
                        // A null buffer is answered at once with status 414 and no data. Nothing
                        // is sent to the server in that case.
                        if (buffer == null) {
                            TaggedLogger.logVerbose(StringDecoder.decode("HlavaAnireahgalegbiM"), StringDecoder.decode("[Ieour 6 blc4 s  S9de=D r1r=e2= q,  IyDl]drtenoC,ou4"));
                            channelResponseCallback.fcsChannelResponse(channelFunID.getValue(), 414, seqNum, null);
                            return;
                        }
                        AuthorizationRequest request = new AuthorizationRequest(buffer);
                        SessionManager.getInstance().send(new ResponseCallback(request) {
                            @Override
                            public void onResponse(BaseResponse response) {
                                // On success the status sent back is always 200 with the response
                                // payload, whatever the server's own code. On failure the server's
                                // result code is forwarded with null data.
                                if (response.isSuccess()) {
                                    AuthorizationResponse resp = (AuthorizationResponse) response;
                                    byte[] data = resp.getData();
                                    TaggedLogger.logDebug(StringDecoder.decode("HlavaAnireahgalegbiM"), new StringBuilder().append(StringDecoder.decode("[Ie =CsuI9e 2:Dri nD_ Ssp,6]n do f")).append(funValue).append(StringDecoder.decode(",  o ec=d")).append(response.getResCode()).append(StringDecoder.decode(", sn = ")).append(seqNum).append(StringDecoder.decode(",e gd=tl.n obhy ")).append(data == null ? null : data.length).toString());
                                    channelResponseCallback.fcsChannelResponse(channelFunID.getValue(), 200, seqNum, data);
                                } else {
                                    TaggedLogger.logDebug(StringDecoder.decode("HlavaAnireahgalegbiM"), new StringBuilder().append(StringDecoder.decode("[Ie =CsuI9e 2:Dri nD_ Ssp,6]n do f")).append(funValue).append(StringDecoder.decode(",  o ec=d")).append(response.getResCode()).append(StringDecoder.decode(", sn = ")).append(seqNum).append(StringDecoder.decode(", d lulo= bny")).toString());
                                    channelResponseCallback.fcsChannelResponse(channelFunID.getValue(), response.getResCode(), seqNum, null);
                                }
                            }
                        });
                        break;
                    // Same shape as the authorization case, but the request is a policy request
                    // and the reply is read as a DataResponse.
                    case kFCS_POLICY:
                        if (buffer == null) {
                            TaggedLogger.logVerbose(StringDecoder.decode("HlavaAnireahgalegbiM"), StringDecoder.decode("[Ieour 6 blc4 s  S8de=D r1r=e2= q,  IyDl]drtenoC,ou4"));
                            channelResponseCallback.fcsChannelResponse(channelFunID.getValue(), 414, seqNum, null);
                            return;
                        }
                        FcsPolicyRequest request2 = new FcsPolicyRequest(buffer);
                        SessionManager.getInstance().send(new ResponseCallback(request2) {
                            @Override
                            public void onResponse(BaseResponse response) {
                                if (response.isSuccess()) {
                                    DataResponse resp = (DataResponse) response;
                                    byte[] data = resp.getData();
                                    TaggedLogger.logDebug(StringDecoder.decode("HlavaAnireahgalegbiM"), new StringBuilder().append(StringDecoder.decode("[Ie =CsuI8e 2:Dri nD_ Ssp,6]n do f")).append(funValue).append(StringDecoder.decode(",  o ec=d")).append(response.getResCode()).append(StringDecoder.decode(", sn = ")).append(seqNum).append(StringDecoder.decode(",e gd=tl.n obhy ")).append(data == null ? null : data.length).toString());
                                    channelResponseCallback.fcsChannelResponse(channelFunID.getValue(), 200, seqNum, data);
                                } else {
                                    TaggedLogger.logDebug(StringDecoder.decode("HlavaAnireahgalegbiM"), new StringBuilder().append(StringDecoder.decode("[Ie =CsuI8e 2:Dri nD_ Ssp,6]n do f")).append(funValue).append(StringDecoder.decode(",  o ec=d")).append(response.getResCode()).append(StringDecoder.decode(", sn = ")).append(seqNum).append(StringDecoder.decode(", d lulo= bny")).toString());
                                    channelResponseCallback.fcsChannelResponse(channelFunID.getValue(), response.getResCode(), seqNum, null);
                                }
                            }
                        });
                        break;
                    // Same null-buffer and success or failure handling as above, for the
                    // back-source token request.
                    case kFCS_BACK_SOURCE_TOKEN:
                        if (buffer == null) {
                            TaggedLogger.logVerbose(StringDecoder.decode("HlavaAnireahgalegbiM"), StringDecoder.decode("[Ieour 6 blc4 s  S0de=D r1r=e3= q,  IyDl]drtenoC,ou4"));
                            channelResponseCallback.fcsChannelResponse(channelFunID.getValue(), 414, seqNum, null);
                            return;
                        }
                        BackSourceTokenRequest request3 = new BackSourceTokenRequest(buffer);
                        SessionManager.getInstance().send(new ResponseCallback(request3) {
                            @Override
                            public void onResponse(BaseResponse response) {
                                if (response.isSuccess()) {
                                    BackSourceTokenResponse resp = (BackSourceTokenResponse) response;
                                    byte[] data = resp.getData();
                                    TaggedLogger.logDebug(StringDecoder.decode("HlavaAnireahgalegbiM"), new StringBuilder().append(StringDecoder.decode("[Ie =CsuI0e 3:Dri nD_ Ssp,6]n do f")).append(funValue).append(StringDecoder.decode(",  o ec=d")).append(response.getResCode()).append(StringDecoder.decode(", sn = ")).append(seqNum).append(StringDecoder.decode(",e gd=tl.n obhy ")).append(data == null ? null : data.length).toString());
                                    channelResponseCallback.fcsChannelResponse(channelFunID.getValue(), 200, seqNum, data);
                                } else {
                                    TaggedLogger.logDebug(StringDecoder.decode("HlavaAnireahgalegbiM"), new StringBuilder().append(StringDecoder.decode("[Ie =CsuI0e 3:Dri nD_ Ssp,6]n do f")).append(funValue).append(StringDecoder.decode(",  o ec=d")).append(response.getResCode()).append(StringDecoder.decode(", sn = ")).append(seqNum).append(StringDecoder.decode(", d lulo= bny")).toString());
                                    channelResponseCallback.fcsChannelResponse(channelFunID.getValue(), response.getResCode(), seqNum, null);
                                }
                            }
                        });
                        break;
                    // Takes no buffer. It asks the session's sync manager for the server time
                    // rather than sending buffer to the server.
                    case kGET_SERVER_TIME:
                        TaggedLogger.logDebug(StringDecoder.decode("HlavaAnireahgalegbiM"), StringDecoder.decode("[   RECeE_6]GT,uEDrS eR _ITDEqIIktVS32Ms "));
                        SessionManager.getInstance().getSyncManager().requestSync(new com.netease.nimlib.timesync.SyncManager.Callback2() {
                            @Override
                            public void onSuccess(long ts) {
                                TaggedLogger.logDebug(StringDecoder.decode("HlavaAnireahgalegbiM"), String.format(StringDecoder.decode("[  REeD _Ic 3VnsDESIkT 2_%Go,R6E  ]suSTMsICcES"), ts));
                                // The synced timestamp is wrapped in a Packet and encoded, and
                                // those bytes are the reply payload.
                                final Packet response = new Packet();
                                response.setTime(ts);
                                byte[] encode = response.encode().array();

                                // Copies the array behind the encoded buffer into a new array of
                                // the same length, so the native side gets its own array.
                                byte[] resp = Arrays.copyOf(encode, encode.length);
                                channelResponseCallback.fcsChannelResponse(channelFunID.getValue(), 200, seqNum, resp);
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                TaggedLogger.logDebug(StringDecoder.decode("HlavaAnireahgalegbiM"), String.format(StringDecoder.decode("[  REeSIE_a%CTId ]Rl6G  2Ts3oDE%_ SIM  iFsDEV,nk"), code, msg));
                                // The sync failure code is passed through as the status with no
                                // payload.
                                channelResponseCallback.fcsChannelResponse(channelFunID.getValue(), code, seqNum, null);
                            }
                        }, false);

                        break;
                    // Same null-buffer and success or failure handling as above, for the safe URL
                    // request.
                    case kGET_SAFE_URL:
                        if (buffer == null) {
                            TaggedLogger.logVerbose(StringDecoder.decode("HlavaAnireahgalegbiM"), StringDecoder.decode("[Ieour 6 blc4 s  S2de=D r1r=e2= q,  IyDl]drtenoC,ou4"));
                            channelResponseCallback.fcsChannelResponse(channelFunID.getValue(), 414, seqNum, null);
                            return;
                        }
                        SafeUrlRequest request1 = new SafeUrlRequest(buffer);
                        SessionManager.getInstance().send(new ResponseCallback(request1) {
                            @Override
                            public void onResponse(BaseResponse response) {
                                if (response.isSuccess()) {
                                    SafeUrlResponse resp = (SafeUrlResponse) response;
                                    byte[] data = resp.getData();
                                    TaggedLogger.logDebug(StringDecoder.decode("HlavaAnireahgalegbiM"), new StringBuilder().append(StringDecoder.decode("[Ie =CsuI2e 2:Dri nD_ Ssp,6]n do f")).append(funValue).append(StringDecoder.decode(",  o ec=d")).append(response.getResCode()).append(StringDecoder.decode(", sn = ")).append(seqNum).append(StringDecoder.decode(",e gd=tl.n obhy ")).append(data == null ? null : data.length).toString());
                                    channelResponseCallback.fcsChannelResponse(channelFunID.getValue(), 200, seqNum, data);
                                } else {
                                    TaggedLogger.logDebug(StringDecoder.decode("HlavaAnireahgalegbiM"), new StringBuilder().append(StringDecoder.decode("[Ie =CsuI2e 2:Dri nD_ Ssp,6]n do f")).append(funValue).append(StringDecoder.decode(",  o ec=d")).append(response.getResCode()).append(StringDecoder.decode(", sn = ")).append(seqNum).append(StringDecoder.decode(", d lulo= bny")).toString());
                                    channelResponseCallback.fcsChannelResponse(channelFunID.getValue(), response.getResCode(), seqNum, null);
                                }
                            }
                        });
                        break;
                    // Same null-buffer and success or failure handling as above, for the quick
                    // transfer request.
                    case kFILE_QUICK_TRANSFER:
                        if (buffer == null) {
                            TaggedLogger.logVerbose(StringDecoder.decode("HlavaAnireahgalegbiM"), StringDecoder.decode("[Ieour 6 blc4 s  S8de=D r1r=e1= q,  IyDl]drtenoC,ou4"));
                            channelResponseCallback.fcsChannelResponse(channelFunID.getValue(), 414, seqNum, null);
                            return;
                        }
                        QuickTransferRequest request4 = new QuickTransferRequest(buffer);
                        SessionManager.getInstance().send(new ResponseCallback(request4) {
                            @Override
                            public void onResponse(BaseResponse response) {
                                if (response.isSuccess()) {
                                    QuickTransferResponse resp = (QuickTransferResponse) response;
                                    byte[] data = resp.getData();
                                    TaggedLogger.logDebug(StringDecoder.decode("HlavaAnireahgalegbiM"), new StringBuilder().append(StringDecoder.decode("[Ie =CsuI8e 1:Dri nD_ Ssp,6]n do f")).append(funValue).append(StringDecoder.decode(",  o ec=d")).append(response.getResCode()).append(StringDecoder.decode(", sn = ")).append(seqNum).append(StringDecoder.decode(",e gd=tl.n obhy ")).append(data == null ? null : data.length).toString());
                                    channelResponseCallback.fcsChannelResponse(channelFunID.getValue(), 200, seqNum, data);
                                } else {
                                    TaggedLogger.logDebug(StringDecoder.decode("HlavaAnireahgalegbiM"), new StringBuilder().append(StringDecoder.decode("[Ie =CsuI8e 1:Dri nD_ Ssp,6]n do f")).append(funValue).append(StringDecoder.decode(",  o ec=d")).append(response.getResCode()).append(StringDecoder.decode(", sn = ")).append(seqNum).append(StringDecoder.decode(", d lulo= bny")).toString());
                                    channelResponseCallback.fcsChannelResponse(channelFunID.getValue(), response.getResCode(), seqNum, null);
                                }
                            }
                        });
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void getCustomAuthToken(String authRefer, FCSCustomAuthTokenCallback fcsCustomAuthTokenCallback) {
                TaggedLogger.logVerbose(StringDecoder.decode("HlavaAnireahgalegbiM"), StringDecoder.decode("gme=onetrt suu khuCAo lTt:") + authRefer);
                FcsDownloadAuthStrategy strategy = SdkContext.getDownloadAuthStrategy();
                if (strategy == null) {
                    fcsCustomAuthTokenCallback.onToken(null);
                } else {
                    String token = strategy.getCustomAuthToken(authRefer);
                    fcsCustomAuthTokenCallback.onToken(token);
                }
            }
        });
    }

    /**
     * Static entry so the work-thread runnable in queryAvailable can call the private initService.
     */
    public static void startInit(HighAvailableFcsManager manager, Callback2<Boolean> callback) {
        manager.initService(callback);
    }

    public static void postToMain(HighAvailableFcsManager manager, Runnable runnable) {
        manager.runOnMain(runnable);
    }

    /**
     * Any Throwable from logic is caught and only its message is logged. A failing listener
     * therefore cannot break the main looper, and its error is not passed on.
     */
    private void runOnMain(final Runnable logic) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    logic.run();
                } catch (Throwable e) {
                    TaggedLogger.logDebug(StringDecoder.decode("HlavaAnireahgalegbiM"), new StringBuilder().append(StringDecoder.decode("rhc rpO :andneTnoiuIxeUte")).append(e.getMessage()).toString());
                }
            }
        });
    }

    /**
     * Exposes the same semaphore initService acquires, so other code can wait on or hold the init
     * lock.
     */
    public static Semaphore getDownloadLock() {
        return downloadLock;
    }

    @Override
    public void queryAvailable(final Callback2<Boolean> callback) {
        TaggedLogger.logDebug(StringDecoder.decode("HlavaAnireahgalegbiM"), StringDecoder.decode("sinta ttir"));
        if (!SdkContext.isSdkReady()) {
            TaggedLogger.logDebug(StringDecoder.decode("HlavaAnireahgalegbiM"), StringDecoder.decode("esecnnbooFe  antlp"));
            if (callback != null) {
                callback.onCallback(false);
            }
        } else {
            // Storing the fetched service here means a later isAvailable can succeed without
            // initService having run.
            fcsService = HaManager.getInstance().getService();
            if (HaManager.getInstance().isReady() && fcsService != null) {
                TaggedLogger.logDebug(StringDecoder.decode("HlavaAnireahgalegbiM"), StringDecoder.decode("aidera tiyln"));
                if (callback != null) {
                    callback.onCallback(true);
                }
            } else {
                // Posted to the work thread because initService can block on the semaphore until
                // another init finishes.
                workHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        HighAvailableFcsManager.startInit(HighAvailableFcsManager.this, callback);
                    }
                });
            }
        }
    }

    @Override
    public void cancelDownloadInternal(DownloadTask task) {
        long taskId = task.getTaskId();
        TaggedLogger.logDebug(StringDecoder.decode("HlavaAnireahgalegbiM"), new StringBuilder().append(StringDecoder.decode("FLcoD d=NednnIOn oaC llT_low apoWndSwoOtkoaDssDdocDaa dwAl")).append(taskId).toString());
        fcsService.stopDownload(taskId);
        task.cancel();
        activeDownloads.remove(task);
    }

    @Override
    public boolean isAvailable() {
        boolean isEnabled = HaManager.getInstance().isReady() && fcsService != null;
        TaggedLogger.logDebug(StringDecoder.decode("HlavaAnireahgalegbiM"), new StringBuilder().append(StringDecoder.decode("F  iSnI_ tCNIsIiT")).append(isEnabled).toString());
        return isEnabled;
    }

    @Override
    public void cancelUploadTask(FcsTask fcsTask) {
        fcsService.stopUpload(fcsTask.getProgress());
    }

    @Override
    public void downloadInternal(HAvailableFCSDownloadType fcsDownloadType, int width, int height, final DownloadTask task) {
        if (task.isCancelled()) {
            TaggedLogger.logDebug(StringDecoder.decode("HlavaAnireahgalegbiM"), StringDecoder.decode("FLnn_  CDcDwlAcOeoSdlNWdadeoOa"));
            return;
        }
        final String url = task.getUrl();
        String filePath = task.getFileName();
        // Only the masked form of the URL goes into the log line. The raw URL is still used for
        // the transfer and the report event.
        String logUrl = LogUtils.maskDownloadUrl(url, SdkContext.getOptions().logDesensitizationConfig);
        TaggedLogger.logVerbose(StringDecoder.decode("HlavaAnireahgalegbiM"), new StringBuilder().append(StringDecoder.decode("FLnlOorWl DuO A=wDCda _d SoN")).append(logUrl).append(StringDecoder.decode(",hPliet =af ")).append(filePath).append(StringDecoder.decode(",tp= y e")).append(fcsDownloadType).append(StringDecoder.decode(",iduz S=ihiam htnWebtl")).append(width).append(StringDecoder.decode(",iihi ahntStezbmlH =eug")).append(height).toString());
        final DownloadCallback callback = task.getCallback();

        // The report event is keyed by URL. The result callback closes it with success or failure,
        // and progress updates it under the same key.
        PendingEventTracker.getInstance().startEvent(url, ReportConfig.DOWNLOAD.getValue());

        // Returns the native task id synchronously, while results and progress arrive later on
        // native threads. The number 30 is passed to the service unchanged.
        long taskId = fcsService.download(url, filePath, 30, fcsDownloadType, width, height, new FCSDownloadCallback() {
            @Override
            public void onDownloadResult(HAvailableFCSErrorCode errorCode, final int statusCode, final String localPath, HashMap<String, String> headers) {
                TaggedLogger.logDebug(StringDecoder.decode("HlavaAnireahgalegbiM"), new StringBuilder().append(StringDecoder.decode("FLoes WDslCDae  RCOluDooAt_uSlOtno=eNwr ndd")).append(errorCode.getValue()).append(StringDecoder.decode(",eCttpd =oh ")).append(statusCode).append(StringDecoder.decode(",hPliet =af ")).append(localPath).append(StringDecoder.decode(", res ae=dh")).append(headers).toString());
                // Removed from tracking on the native thread before the listener is notified, so
                // stop and cancel will no longer address a finished task.
                getActiveDownloads(HighAvailableFcsManager.this).remove(task);
                HighAvailableFcsManager.postToMain(HighAvailableFcsManager.this, new Runnable() {
                    @Override
                    public void run() {
                        // Only kOK, kError and kErrorMoveFile are handled. With any other code,
                        // neither the listener nor the report event is closed.
                        if (errorCode == HAvailableFCSErrorCode.kOK) {
                            if (callback != null) {
                                callback.onOK(task);
                            }
                            PendingEventTracker.getInstance().stopEvent(url, ReportState.SUCCESS.getValue());
                        } else if (errorCode == HAvailableFCSErrorCode.kError || errorCode == HAvailableFCSErrorCode.kErrorMoveFile) {
                            if (callback != null) {
                                // The failure message is built by appending the native status code
                                // to a decoded prefix.
                                callback.onFail(task, StringDecoder.decode("") + statusCode);
                            }
                            PendingEventTracker.getInstance().stopEvent(url, ReportState.FAILURE.getValue());
                        }
                    }
                });
            }

            @Override
            public void onDownloadProgress(final long currentSize, final long totalSize) {
                TaggedLogger.logVerbose(StringDecoder.decode("HlavaAnireahgalegbiM"), new StringBuilder().append(StringDecoder.decode("FLordSSDosaC doeNl  AooOalWgzDnowniPD=sed_nw rO")).append(currentSize).append(StringDecoder.decode(",eSliez =if ")).append(totalSize).toString());
                HighAvailableFcsManager.postToMain(HighAvailableFcsManager.this, new Runnable() {
                    @Override
                    public void run() {
                        // While the task reports zero bytes downloaded, each progress event stores
                        // totalSize as the task length. Only when totalSize is positive are
                        // onGetLength, onStart and onProgress fired in that order. For example,
                        // current 200 and total 1000 give length 1000, then onGetLength(1000),
                        // onStart, onProgress(200). A total of 0 only sets the length.
                        if (task.getBytesDownloaded() == 0) {
                            task.setLength(totalSize);
                            if (callback != null) {
                                if (totalSize > 0) {
                                    callback.onGetLength(task, totalSize);
                                    callback.onStart(task);
                                    callback.onProgress(task, currentSize);
                                }
                            }
                        } else {
                            if (callback != null) {
                                callback.onProgress(task, currentSize);
                            }
                        }
                    }
                });

                // Runs on the native thread, not the main thread, with the same raw sizes the
                // listener gets.
                PendingEventTracker.getInstance().updateTimes(url, currentSize, totalSize);
            }

            @Override
            public void onDownloadSpeed(long bytes) {
                TaggedLogger.logVerbose(StringDecoder.decode("HlavaAnireahgalegbiM"), new StringBuilder().append(StringDecoder.decode("FLopeDodeODe DS= d_l wdnSeAWpsCOaoN n")).append(bytes).toString());
            }
        });
        TaggedLogger.logVerbose(StringDecoder.decode("HlavaAnireahgalegbiM"), new StringBuilder().append(StringDecoder.decode("FLnkSDd Oa  sOo_lDaA=IwoT NWddC")).append(taskId).toString());
        // The id must be stored for cancelDownloadInternal and stop to reach the native transfer.
        // The task is added to tracking only after download returns.
        task.setTaskId(taskId);
        activeDownloads.add(task);
    }

    @Override
    public void uploadInternal(String fileName, String objectName, String contentType, int fileLength, String MD5, boolean sslEnable, FCSUploadCallback callback, FcsTask task) {
        long progress = fcsService.upload(fileName, objectName, contentType, fileLength, MD5, sslEnable, callback);
        task.setProgress(progress);
    }
}
