/*
 * Runs push-token requests one at a time. enqueue adds a TokenRequest to a FIFO queue, and
 * dispatchNext posts to a main-thread Handler that starts the head request only when none is
 * current. A user request registers with vendor push and, when it named no vendor type, uploads
 * the received token. Any other request uploads the current type's pusher token and, on success,
 * marks push disabled. finishRequest posts a status to the request's Invocation, clears
 * currentRequest and dispatches the next request. A 30-second handler timeout finishes a
 * registration whose callback never arrives, and callbacks that come after it are ignored.
 */
package com.netease.nimlib.mixpush;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.SdkStatus;
import com.netease.nimlib.biz.BizManager;
import com.netease.nimlib.biz.SessionManager;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.task.ResponseCallback;
import com.netease.nimlib.invoke.Invocation;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.mixpush.request.RegisterPacketBuilder;
import com.netease.nimlib.mixpush.platform.PushManager;
import com.netease.nimlib.mixpush.model.PushTokenRecord;
import com.netease.nimlib.thread.HandlerThreadManager;
import com.netease.nimlib.util.NetworkUtils;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * 异步获取Push Token
 */
class PushTokenRequester {
    /**
     * Holder idiom: the JVM creates INSTANCE on first access to this class, under
     * class-initialisation locking.
     */
    public static class InstanceHolder {
        public static final PushTokenRequester INSTANCE = new PushTokenRequester();
    }

    /**
     * Created lazily by obtainHandler on first use.
     */
    private Handler handler;
    private Queue<PushTokenRequester.TokenRequest> requestQueue = new LinkedList<>();
    // 当前正在进行的任务
    private PushTokenRequester.TokenRequest currentRequest;

    /**
     * Pending timeout for the current user registration. It is nulled when the token arrives or
     * the request finishes, and both the timeout and the token callback compare it by identity to
     * spot stale runs.
     */
    private Runnable timeoutTask = null;

    private Handler obtainHandler() {
        if (handler == null) {
            handler = HandlerThreadManager.newMainHandler(MixPushManager.getContext());
        }
        return handler;
    }

    public PushTokenRequester() {
    }

    public static PushTokenRequester getInstance() {
        return PushTokenRequester.InstanceHolder.INSTANCE;
    }

    /**
     * Queues under the instance lock and then dispatches; dispatch is posted, so a request never
     * runs on the caller's thread.
     */
    public void enqueue(boolean fromUser, Invocation callback, int vendorType) {
        synchronized (this) {
            requestQueue.offer(new PushTokenRequester.TokenRequest(fromUser, callback, vendorType));
        }
        dispatchNext();
    }

    /**
     * When a request is already current the posted check does nothing, and the next request starts
     * from finishRequest instead.
     */
    private void dispatchNext() {
        obtainHandler().post(new Runnable() {
            @Override
            public void run() {
                synchronized (PushTokenRequester.this) {
                    if (currentRequest == null && !requestQueue.isEmpty()) {
                        currentRequest = requestQueue.poll();
                        processRequest();
                    }
                }
            }
        });
    }


    private synchronized void processRequest() {
        if (currentRequest == null) {
            TaggedLogger.e(StringDecoder.decode("MwasaunSrhiPxhcegtiM"), StringDecoder.decode("rbiin aluTlr sgTnaktusnnsn k uu"));
            return;
        }

        // When not logged in and offline, only requests with vendorType -1 end at once with status
        // 1; retries with an explicit vendor type carry on.
        if (SdkStatus.getStatus() != StatusCode.LOGINED
                && !NetworkUtils.isNetworkAvailable(SdkContext.getContext())) {
            if (currentRequest.vendorType == -1) {
                Logger.info(StringDecoder.decode(currentRequest.fromUser ? "ealneb" : "dm   ixisi aoep,fidluabeslae fnfhroel:sn"));
                finishRequest(1);
                return;
            }
        }

        // A new semaphore per request, so its tryAcquire succeeds at once; it does not wait on
        // PushTokenManager's shared permit.
        final Semaphore semaphore = new Semaphore(1);

        if (currentRequest.fromUser) {

            int pushType = currentRequest.vendorType;
            // Only requests that took their type from getPushType upload the token they receive.
            final boolean autoRegistered = (pushType == -1);
            if (pushType == -1) {

                pushType = PushTokenManager.getPushType();
            }

            Logger.debug(StringDecoder.decode("eibn ie bhlgx.nsue.m .pa"));
            // No configured push type: the request finishes with status 2 without registering.
            if (pushType == 0) {
                Logger.info(StringDecoder.decode("eifrutxispe apme ba:lduun opslaoe nnhsr, "));
                finishRequest(2);
            } else {

                // Captured so the callback can tell whether this request is still the current one.
                final PushTokenRequester.TokenRequest request = currentRequest;
                final TokenCallback tokenCallback = new TokenCallback() {
                    @Override
                    public void onToken(final PushTokenRecord pushToken) {

                        synchronized (PushTokenRequester.this) {
                            // A null timeoutTask means the timeout already finished this request,
                            // and a different currentRequest means a later one is running; either
                            // way the token is dropped.
                            if (timeoutTask == null || currentRequest != request) {
                                //已超时
                                return;
                            }
                            obtainHandler().removeCallbacks(timeoutTask);
                            timeoutTask = null;
                        }

                        // An empty or invalid token finishes the request with status 3.
                        if (pushToken == null || pushToken.isInvalid()) {

                            Logger.info(StringDecoder.decode("eifrtlmaaebs kl oupenunae inlns eo lx,d :h"));
                            finishRequest(3);
                            return;
                        }
                        // Auto-registered tokens are uploaded before finishing. A retry with an
                        // explicit vendor type finishes with 200 without contacting the server.
                        if (autoRegistered) {
                            AsyncTask.execute(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        semaphore.tryAcquire(30, TimeUnit.SECONDS);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    SessionManager.getInstance().send(new ResponseCallback(
                                            new RegisterPacketBuilder(pushToken)) {
                                        @Override
                                        public void onResponse(BaseResponse response) {
                                            Logger.info(StringDecoder.decode("cit mpnlxetuntkmoio ur h sm eso"));

                                            semaphore.release();
                                            if (response.isHttpOk()) {
                                                PushTokenRecord.saveUploaded(pushToken);
                                                // A successful upload also stores the token and
                                                // marks push enabled.
                                                BizManager.setPushEnabled(true);
                                                Logger.info(StringDecoder.decode("eis emuuaus=p,b T sxhhnsc esepyclp") + pushToken.getPushTypeValue() + StringDecoder.decode(",khupso=nT e") + pushToken.getToken());

                                            } else {
                                                Logger.info(StringDecoder.decode("eifed  r= ecmlop binaa,x rhsdreloue") + response.getHttpStatus());
                                            }

                                            // The HTTP status becomes the Invocation result code,
                                            // whether or not it was OK.
                                            finishRequest(response.getHttpStatus());
                                        }
                                    });
                                }
                            });
                        } else {
                            finishRequest(200);
                        }
                    }
                };

                // Finishes with status 8 after 30 seconds. The identity check skips a timeout
                // whose request already ended, since finishRequest nulls the field without
                // removing the posted runnable.
                timeoutTask = new Runnable() {
                    @Override
                    public void run() {

                        synchronized (PushTokenRequester.this) {
                            if (timeoutTask != this) {
                                return;
                            }
                            Logger.info(StringDecoder.decode("eitn ee bhlmxt suium opa"));

                            finishRequest(8);
                        }
                    }
                };
                // Posted before registration starts, so a token callback that arrives
                // synchronously finds timeoutTask set instead of being treated as late.
                obtainHandler().postDelayed(timeoutTask, 30 * 1000);

                MixPushConfig mixPushConfig = MixPushManager.getConfig();
                // Manual mode asks the app for the token, using the same callback and timeout.
                if (mixPushConfig != null && mixPushConfig.manualProvidePushToken) {
                    PushManager.requestManualToken(pushType, tokenCallback);
                    return;
                }

                final Context context = MixPushManager.getContext();
                if (mixPushConfig != null && mixPushConfig.autoSelectPushType) {
                    PushManager.registerAllWithCallback(context, tokenCallback);
                } else {
                    PushManager.registerWithCallback(context, pushType, tokenCallback);
                }
            }
        } else {

            // Non-user path: uploads the pusher token for the configured type without a vendor
            // registration step.
            int pushType = PushTokenManager.getPushType();
            Logger.debug(StringDecoder.decode("dm .ieau. .psb bniiehslgx"));
            String token = MixPushManager.getPusherToken(pushType);
            final PushTokenRecord pushToken = new PushTokenRecord(pushType, token, StringDecoder.decode(""));
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        semaphore.tryAcquire(30, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    SessionManager.getInstance().send(new ResponseCallback(new RegisterPacketBuilder(pushToken)) {
                        @Override
                        public void onResponse(BaseResponse response) {

                            semaphore.release();
                            Logger.info(StringDecoder.decode("cit mpnlxetuntkmoio ur h sm eso"));

                            // On success the saved upload is cleared, push is marked disabled and
                            // PushTokenManager's chosen token is reset.
                            if (response.isHttpOk()) {
                                PushTokenRecord.saveUploaded(null);
                                BizManager.setPushEnabled(false);
                                PushTokenManager.resetToken();
                                Logger.info(StringDecoder.decode("dm ixclhasbuiscupss ee s"));
                            } else {
                                Logger.info(StringDecoder.decode("dm  ols,d aoahrbic riex fsederiup=le") + response.getHttpStatus());
                            }

                            finishRequest(response.getHttpStatus());
                        }
                    });
                }
            });
        }
    }


    // 完成一个请求
    private synchronized void finishRequest(int status) {
        // With no current request it only logs and returns, so a second finish for the same
        // request cannot dispatch twice.
        if (currentRequest == null) {
            TaggedLogger.e(StringDecoder.decode("MwasaunSrhiPxhcegtiM"), StringDecoder.decode("rknkl isyr lu sTpnegai bluTtsaunn"));
            return;
        }
        // Nulling this makes a still-posted timeout runnable see that it has been replaced and do
        // nothing.
        timeoutTask = null;

        Invocation callback = currentRequest.callback;
        if (callback != null) {
            // Result codes seen here are 1 (offline), 2 (no push type), 3 (invalid token), 8
            // (timeout), 200, or the server's HTTP status.
            callback.setResultCode(status).post();
            Logger.debug(StringDecoder.decode(currentRequest.fromUser ? "ealneb" : "dm lsbh dpiase nexiu"));
        } else {
            Logger.info(StringDecoder.decode("ra n lTuglkuhwnist :inn") + String.format(StringDecoder.decode("[ll]sn %u,"), currentRequest.fromUser));
        }
        currentRequest = null;
        // Starts the next queued request now that currentRequest is free.
        dispatchNext();
    }

    /**
     * One queued request; vendorType -1 means use the configured push type and upload the token
     * received.
     */
    public class TokenRequest {
        final Invocation callback;
        final boolean fromUser;
        final int vendorType;

        public TokenRequest(boolean fromUser, Invocation callback, int vendorType) {
            this.fromUser = fromUser;
            this.callback = callback;
            this.vendorType = vendorType;
        }
    }
}
