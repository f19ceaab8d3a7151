/*
 * Runs mixed-push enable and disable requests one at a time, in FIFO order. enqueue adds a request
 * under the object lock and posts a drain to a handler; the drain starts the next request only
 * when none is current. dispatchRequest checks login state, then either registers with the push
 * platform and uploads the returned token, or uploads the current pusher token to turn mixed push
 * off. Each path ends in finish, which posts the result code to the request's Invocation, clears
 * currentRequest and drains again.
 */
package com.netease.nimlib.mixpush;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.os.Handler;

import com.netease.nimlib.biz.BizManager;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.thread.HandlerThreadManager;
import com.netease.nimlib.invoke.Invocation;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.mixpush.platform.PushManager;
import com.netease.nimlib.mixpush.model.PushTokenRecord;
import com.netease.nimlib.plugin.UpdateTokenCallback;
import com.netease.nimlib.plugin.interact.IQChatInteract;
import com.netease.nimlib.plugin.interact.InteractRegistry;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

class PushRequestQueue {

    /**
     * Pending requests, guarded by this object's lock and polled only from the handler.
     */
    private Queue<PushRequest> requestQueue;
    /**
     * The request in progress; while it is non-null the drain starts nothing else, and finish
     * resets it to null.
     */
    private PushRequest currentRequest;
    /**
     * Non-null only while an enable request waits for its token; once cleared, a later token
     * callback for that request returns early.
     */
    private Runnable timeoutTask = null;
    private Handler handler;

    public PushRequestQueue() {
        this.requestQueue = new LinkedList<>();
    }

    /**
     * The holder class creates the single instance on the first call.
     */
    public static PushRequestQueue getInstance() {
        return SingletonHolder.instance;
    }

    public void enqueue(boolean forPush, Invocation invocation) {
        PushRequest pushRequest = new PushRequest(forPush, invocation);
        synchronized (this) {
            requestQueue.offer(pushRequest);
        }
        // A drain is posted even while a request runs; the drain checks currentRequest itself, so
        // extra posts do nothing.
        drainQueue();
    }

    private void drainQueue() {
        ensureHandler().post(new Runnable() {
            @Override
            public void run() {
                synchronized (PushRequestQueue.this) {
                    // Starting a request only when none is current keeps one request in flight at
                    // a time.
                    if (currentRequest == null && !requestQueue.isEmpty()) {
                        currentRequest = requestQueue.poll();
                        dispatchRequest();
                    }
                }
            }
        });
    }

    private Handler ensureHandler() {
        if (handler == null) {
            // Created on first call with MixPushManager's context, then reused for drains and
            // timeouts.
            handler = HandlerThreadManager.newMainHandler(MixPushManager.getContext());
        }
        return handler;
    }

    /**
     * Runs on the handler under the lock taken by the drain. Codes passed to finish: 2 when the
     * IQChat interact is missing, or when push type is 0 on enable; 1 when not logged in; 3 for a
     * null or invalid token; 8 when no token arrives within 30 seconds; otherwise the upload's
     * HTTP status.
     */
    private synchronized void dispatchRequest() {
        if (currentRequest == null) {
            TaggedLogger.e(StringDecoder.decode("MwasaunSrhiPxhcegtiM"), StringDecoder.decode("rbiin aluTlr sgTnaktusnnsn k uu"));
            return;
        }
        IQChatInteract interact = (IQChatInteract) InteractRegistry.getInstance().getInteract(IQChatInteract.class);
        if (interact == null) {
            Logger.info(StringDecoder.decode("rblhnutidi gesncnuqco a nnTt epupadkse e"));
            finish(2);
            return;
        }
        if (interact.getStatus() != StatusCode.LOGINED) {
            Logger.info(StringDecoder.decode(currentRequest.forPush ? "ealneb" : "dm   ixisi aoep,fidluabeslae fnfhroel:sn"));
            finish(1);
            return;
        }
        // A new one-permit semaphore for each dispatch; the upload takes it and the server
        // callback releases it.
        final Semaphore semaphore = new Semaphore(1);
        int pushType = MixPushManager2.getPushType();
        if (currentRequest.forPush) {
            Logger.debug(StringDecoder.decode("eibn ie bhlgx.nsue.m .pa"));
            if (pushType == 0) {
                Logger.info(StringDecoder.decode("eifrutxispe apme ba:lduun opslaoe nnhsr, "));
                finish(2);
                return;
            }

            // Captured so the token callback can tell whether it still belongs to the current
            // request.
            final PushRequest request = currentRequest;
            TokenCallback callback = new TokenCallback() {
                @Override
                public void onToken(final PushTokenRecord record) {
                    // Drops a token that arrives after the timeout or after another request became
                    // current, because finish has already reported this one.
                    if (timeoutTask == null || currentRequest != request) {
                        return;
                    }
                    // The timeout is removed first so it cannot finish this request a second time.
                    ensureHandler().removeCallbacks(timeoutTask);
                    timeoutTask = null;
                    if (record == null || record.isInvalid()) {
                        Logger.info(StringDecoder.decode("eifrtlmaaebs kl oupenunae inlns eo lx,d :h"));
                        finish(3);
                        return;
                    }
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                semaphore.tryAcquire(30, TimeUnit.SECONDS);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            interact.updatePushToken(record.getTokenName(), record.getToken(), new UpdateTokenCallback() {
                                @Override
                                public void onResult(BaseResponse response) {
                                    Logger.info(StringDecoder.decode("cit mpnlxetuntkmoio ur h sm eso"));
                                    semaphore.release();
                                    if (response.isHttpOk()) {
                                        PushTokenRecord.save(record);
                                        // Success saves the token and sets BizManager's mixed-push
                                        // flag, which MixPushManager2.onPushToken checks before
                                        // uploading later tokens.
                                        BizManager.setMixPushOn(true);
                                        Logger.info(StringDecoder.decode("eisapemc c n uelxhsssbu"));
                                    } else {
                                        Logger.info(StringDecoder.decode("eifed  r= ecmlop binaa,x rhsdreloue") + response.getHttpStatus());
                                    }
                                    // finish receives the HTTP status whether the upload succeeded
                                    // or not.
                                    finish(response.getHttpStatus());
                                }
                            });
                        }
                    };
                    // The upload runs on MixPushManager2's executor, off the handler thread.
                    MixPushManager2.executor.execute(runnable);
                }
            };

            // 30秒内未拿到token则按超时结束
            timeoutTask = new Runnable() {
                @Override
                public void run() {
                    Logger.info(StringDecoder.decode("eitn ee bhlmxt suium opa"));
                    finish(8);
                }
            };
            // Example: if registration starts now and no token arrives by 30000 ms later,
            // finish(8) runs on the handler; a token arriving after that is dropped by the check
            // in onToken.
            ensureHandler().postDelayed(timeoutTask, 30 * 1000);
            MixPushConfig config = MixPushManager.getConfig();
            Context context = MixPushManager.getContext();

            // Chooses platforms the same way as MixPushManager2.initialize.
            if (config != null && config.autoSelectPushType) {
                PushManager.registerAllWithCallback(context, callback);
            } else {
                PushManager.registerWithCallback(context, pushType, callback);
            }
        } else {
            Logger.debug(StringDecoder.decode("dm .ieau. .psb bniiehslgx"));
            // Disabling sends the pusher token for the current push type, with no timeout.
            String token = MixPushManager.getPusherToken(pushType);
            final PushTokenRecord record = new PushTokenRecord(pushType, token, StringDecoder.decode(""));
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        semaphore.tryAcquire(30, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    interact.updatePushToken(record.getTokenName(), record.getToken(), new UpdateTokenCallback() {
                        @Override
                        public void onResult(BaseResponse response) {
                            semaphore.release();
                            Logger.info(StringDecoder.decode("cit mpnlxetuntkmoio ur h sm eso"));
                            if (response.isHttpOk()) {
                                // On success the saved record is cleared, BizManager's flag is
                                // turned off, and the token is reset through refresh.
                                PushTokenRecord.save(null);
                                BizManager.setMixPushOn(false);
                                MixPushManager2.refresh();
                                Logger.info(StringDecoder.decode("dm ixclhasbuiscupss ee s"));
                            } else {
                                Logger.info(StringDecoder.decode("dm  ols,d aoahrbic riex fsederiup=le") + response.getHttpStatus());
                            }
                            finish(response.getHttpStatus());
                        }
                    });
                }
            };
            MixPushManager2.executor.execute(runnable);
        }
    }

    /**
     * Called from the handler, the timeout or an upload callback; synchronized so that it and the
     * drain see the same currentRequest.
     */
    private synchronized void finish(int code) {
        if (currentRequest == null) {
            TaggedLogger.e(StringDecoder.decode("MwasaunSrhiPxhcegtiM"), StringDecoder.decode("rknkl isyr lu sTpnegai bluTtsaunn"));
            return;
        }
        // Clearing timeoutTask makes any late onToken for this request return early.
        timeoutTask = null;
        if (currentRequest.callback != null) {
            // The Invocation, when present, gets the code; a null callback is only logged.
            currentRequest.callback.setResultCode(code).post();
            Logger.debug(StringDecoder.decode(currentRequest.forPush ? "ealneb" : "dm lsbh dpiase nexiu"));
        } else {
            Logger.info(StringDecoder.decode("ra n lTuglkuhwnist :inn") + String.format(StringDecoder.decode("[%,s%s] "), currentRequest.forPush, currentRequest.callback));
        }
        currentRequest = null;
        // The next request starts in a later handler message, not inside this call.
        drainQueue();
    }

    /**
     * Loaded on the first getInstance call, which creates the single instance at that point.
     */
    public static class SingletonHolder {
        public static final PushRequestQueue instance = new PushRequestQueue();
    }

    /**
     * One queued call: forPush true enables, false disables; callback receives the code from
     * finish and may be null.
     */
    public class PushRequest {

        final boolean forPush;
        final Invocation callback;


        public PushRequest(boolean forPush, Invocation callback) {
            this.forPush = forPush;
            this.callback = callback;
        }
    }
}
