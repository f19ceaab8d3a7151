/*
 * Polls a list of CDN URLs at a fixed rate and turns each response into chat room messages that
 * are stored in timed batches. Polling runs on a one-thread scheduler, and runPoll leads to
 * tryCdnUrls, fetchFromUrl and nextCdnUrl. nextCdnUrl fills each URL with a time slot: the
 * estimated server time rounded down to a multiple of the polling interval, so each slot is
 * fetched once. A parsed response replaces the shared message buffer, and batches are then posted
 * to a private HandlerThread as RoomActionTask objects carrying a start index and batch size.
 * runBatch hands those values to removeMessages, which stores one batch and posts the next 300 ms
 * later. Timing settings found in a response are applied on the main thread through updateConfig
 * and applyCdnInfo, which restart the scheduler.
 */
package com.netease.nimlib.chatroom.cache;

import strutil.StringBuilderUtils;

import StringDecoder.StringDecoder;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import app.dispatch4.FieldAppender;

import numfmt.NumberAppender;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.chatroom.ChatRoomMessageFactory;
import com.netease.nimlib.chatroom.ChatRoomPacketBuilder;
import com.netease.nimlib.chatroom.ChatRoomRepository;
import com.netease.nimlib.thread.HandlerThreadManager;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.net.http.HttpRequester;
import com.netease.nimlib.report.constant.ReportEvent2;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomCdnInfo;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.util.DateUtils2;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.live.tasks.SwitchRunnable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.live.room2.RoomActionTask;

/**
 * 聊天室CDN消息拉取器，定时拉取CDN上的数据并解析后放入内存缓存，
 * 然后分批（每批间隔300ms）发往外层并保存。
 */
public abstract class CdnPoller {
    private static final String TAG = StringDecoder.decode("CelrnnaddH");
    /**
     * elapsedRealtime minus server time, so elapsedRealtime minus this estimates current server
     * time in ms. It is zero until setServerTime runs.
     */
    private long serverTimeOffset;
    private String chatRoomId; // 聊天室ID

    // cdn 配置项
    private ChatRoomCdnInfo cdnInfo;
    /**
     * Number of 300 ms slots the messages are spread over, not messages per batch; setMessages
     * derives the per-batch count from it.
     */
    private long batchSize; // 分批发送到包数
    /**
     * Round-robin position in the URL array, wrapped modulo the array length before each use.
     */
    private int cdnIndex = 0;

    // 拉取缓冲区
    private final List<IMMessageImpl> messages;

    // 轮询
    private long lastFetchTime = 0;
    /**
     * Recreated by each startScheduler and set to null by stopScheduler.
     */
    private ScheduledExecutorService scheduler;

    // 消息发送工作线程
    private HandlerThread handlerThread;
    /**
     * Guards handler so posting and cancelling cannot race with quitThread setting it to null.
     */
    private final Object handlerLock = new Object();
    private Handler handler;
    /**
     * Latest batch task posted, kept so setMessages and quitThread can cancel it.
     */
    private Runnable retryTask;

    public CdnPoller(String chatRoomId, ChatRoomCdnInfo cdnInfo) {
        this.chatRoomId = chatRoomId;
        this.messages = new ArrayList<>(1024);
        this.handlerThread = new HandlerThread(StringBuilderUtils.appendPair("CelrnnaddH", new StringBuilder(), chatRoomId));
        this.handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
        // Starts the scheduler right away if the CDN config is enabled.
        applyCdnInfo(cdnInfo);
    }

    public abstract void onFetchFailed();

    public abstract void onStateChanged(boolean started);

    public abstract void onRequestResult(String cdnUrl, boolean success, int costTime);

    /**
     * 供定时拉取任务调用
     */
    public static void runPoll(CdnPoller poller) {
        poller.tryCdnUrls();
    }

    /**
     * 供分批发送任务调用
     */
    public static void runBatch(CdnPoller poller, int fromIndex, int count) {
        poller.removeMessages(fromIndex, count);
    }

    private void updateConfig(int timeout, long pollingInterval) {
        // A positive timeout is written into the live config and does not restart polling.
        if (timeout > 0) {
            cdnInfo.setTimeOut(timeout);
        }

        if (pollingInterval > 0 && pollingInterval != cdnInfo.getPollingInterval()) {
            // A changed interval goes through a clone with timestamp 0, so applyCdnInfo keeps the
            // old server time and restarts the schedule at the new rate.
            ChatRoomCdnInfo newCdnInfo = cdnInfo.deepClone();
            newCdnInfo.setPollingInterval(pollingInterval);
            newCdnInfo.setTimestamp(0);
            applyCdnInfo(newCdnInfo);
        }
    }

    public void applyCdnInfo(ChatRoomCdnInfo newCdnInfo) {
        ChatRoomCdnInfo oldCdnInfo = cdnInfo;
        // A null argument reapplies the current config, which still restarts the scheduler.
        cdnInfo = newCdnInfo == null ? oldCdnInfo : newCdnInfo;
        TaggedLogger.logDebug(TAG, StringDecoder.decode("ud lcipir tee =,ntanoavfdn") + cdnInfo.getPollingInterval());

        // Always stops first, so a disabled config leaves polling stopped.
        stopScheduler();
        if (!cdnInfo.isEnable()) {
            return;
        }

        if (newCdnInfo != null && newCdnInfo.getTimestamp() > 0) {
            // A positive timestamp resets the server-time offset. Otherwise the old config's
            // timestamp is carried over.
            setServerTime(cdnInfo.getTimestamp());
        } else if (oldCdnInfo != null) {
            cdnInfo.setTimestamp(oldCdnInfo.getTimestamp());
        }

        int timeout = cdnInfo.getTimeOut();
        if (timeout <= 0) {
            // 设置一个合理的超时时间，拉取间隔除以2计算（四舍五入，单位秒），再转化为毫秒
            long pollingInterval = cdnInfo.getPollingInterval();
            // Example: an interval of 5000 gives (6000 / 2000) * 1000 = 3000 ms, and 3000 gives
            // 2000 ms. An interval of 500 gives 0.
            timeout = (int) ((pollingInterval + 1000) / (2 * 1000) * 1000);
        }

        cdnInfo.setTimeOut(timeout);
        startScheduler();
    }

    public ChatRoomCdnInfo getCdnInfo() {
        // Returns a deep clone so callers cannot change the live config.
        return cdnInfo.deepClone();
    }

    private boolean shouldPoll(long pollTime) {
        // True only for a strictly later slot, so each slot is polled once.
        return pollTime > lastFetchTime;
    }

    public void restart() {
        // Afterwards handler is null, so postDelayedBatch posts no further batches.
        stopScheduler();
        quitThread();
    }

    private boolean fetchNow() {
        return fetchFromUrl(null);
    }

    private void tryCdnUrls() {
        // The first attempt uses the current slot. If that slot was already fetched, no URL is
        // built and the call counts as success, so no retry happens.
        boolean fetchSuccess = fetchNow();
        String[] cdnUrlArray = cdnInfo.getCdnUrlArray();
        // Example: with 3 URLs a failed first fetch gets up to 2 retries on the next URLs in
        // rotation. With 1 URL it gets one retry on the same URL.
        int maxTryTimes = Math.min(2, cdnUrlArray == null ? 0 : cdnUrlArray.length);

        int fetchCount = 0;
        long pollTime;
        boolean shouldPoll;
        // 最多重试两次，已进入新的拉取周期时不再重试
        while (!fetchSuccess && fetchCount < maxTryTimes) {
            pollTime = getPollTime();
            shouldPoll = shouldPoll(pollTime);
            if (shouldPoll) {
                break;
            }

            // Retries reuse lastFetchTime, which nextCdnUrl set to the slot just tried, so the
            // same slot is fetched again.
            fetchSuccess = fetchFromUrl(lastFetchTime);
            ++fetchCount;
        }

        // Reached after every attempt failed, or after a new slot began before one succeeded.
        if (!fetchSuccess) {
            onFetchFailed();
        }
    }

    private boolean handleHttpError(HttpRequester.HttpResponse<String> httpResponse) {
        if (httpResponse == null) {
            return false;
        }

        // Only 404 is handled. A positive time value in the JSON body is used first, then the
        // parsed header value. Either one resyncs server time and returns true.
        switch (httpResponse.statusCode) {
            case  HttpURLConnection.HTTP_NOT_FOUND: // 404
               String result = httpResponse.body;
               if (!TextUtils.isEmpty(result)) {
                   try {
                       JSONObject json = new JSONObject(result);

                       long timestamp = json.optLong(StringDecoder.decode("tpieatmms"));
                       if (timestamp > 0) {
                           setServerTime(timestamp);
                           return true;
                       }
                   } catch (JSONException ignored) {
                   }
               }

               // 使用 Date 头
               long timestamp = DateUtils2.parseTimestamp(httpResponse.headerValue, 0L);
               if (timestamp > 0) {
                   setServerTime(timestamp);
                   return true;
               }
               break;
            default:
                break;
        }

        return false;
    }

    private void postConfig(final int timeout, final long pollingInterval) {
        TaggedLogger.logDebug(TAG, String.format(StringDecoder.decode("cUlcw,:APoPnsdgn hte:spr %o Pa,ilmksesctew%Pneednsi "), timeout, pollingInterval));
        // Runs updateConfig on the main thread, which keeps the shutdown and replacement of the
        // scheduler off the scheduler's own thread.
        HandlerThreadManager.newMainHandler(SdkContext.getAppContext()).post(new Runnable() {
            @Override
            public void run() {
                updateConfig(timeout, pollingInterval);
            }
        });
    }

    private boolean fetchFromUrl(Long pollTime) {
        String nextCdnUrl = nextCdnUrl(pollTime);
        TaggedLogger.logDebug(TAG, StringDecoder.decode("p Mulr=l,glus") + nextCdnUrl + StringDecoder.decode(",em=uTl ir") + pollTime);

        // Also reached when the slot was already fetched; true stops tryCdnUrls from retrying.
        if (TextUtils.isEmpty(nextCdnUrl)) {
            return true;
        }

        HttpRequester.HttpResponse<String> httpResponse = requestUrl(nextCdnUrl);
        if (httpResponse == null) {
            return false;
        }

        if (httpResponse.statusCode != HttpURLConnection.HTTP_OK) {
            StringBuilder debug = new StringBuilder();
            debug.append(StringDecoder.decode("fosap dml e, =ollgjt bui"));
            FieldAppender.appendString(debug, httpResponse.body, ", code=");
            NumberAppender.appendInt(debug, httpResponse.statusCode, ", =e");
            TaggedLogger.logDebug(TAG, debug.append(httpResponse.error).toString());
            if (handleHttpError(httpResponse)) {
                // After a 404 resync, lastFetchTime becomes the corrected server time itself, not
                // a slot multiple.
                lastFetchTime = getElapsedTime();
            }
            return false;
        }

        String result = httpResponse.body;
        JSONObject json = null;
        JSONArray data = null;
        try {
            json = new JSONObject(result);
            // Example: a value of 3 gives 3000 ms, so batchSize = 10 slots. With no value, an
            // earlier positive batchSize is kept, otherwise it is 1.2 intervals divided by 300.
            long c = json.optInt(StringDecoder.decode("c")) * 1000L;
            if (c > 0) {
                batchSize = c / 300L;
            } else if (batchSize <= 0) {
                batchSize = (int) (cdnInfo.getPollingInterval() * 1.2) / 300L;
            }

            data = parseData(json);
        } catch (Throwable e) {
            // do nothing
        }

        if (data == null) {
            // Bodies that fail to parse are swallowed and still count as success, so they are not
            // retried.
            return true;
        }

        List<IMMessageImpl> list = toMessages(data);
        setMessages(list);

        if (json != null && json.has(StringDecoder.decode("psi"))) {
            // This value is multiplied by 1000 and posted as the polling interval, with the other
            // field as the timeout.
            long i = json.optLong(StringDecoder.decode("psi")) * 1000L;
            int t = json.optInt(StringDecoder.decode("pmt"));
            postConfig(t, i);
        }

        return true;
    }

    public void stopScheduler() {
        if (scheduler == null) {
            return;
        }

        if (!scheduler.isShutdown()) {
            try {
                // shutdown lets a running fetch finish but runs no further ones.
                scheduler.shutdown();
            } catch (Throwable ignored) {

            }
        }
        scheduler = null;
        // onStateChanged(false) fires only when a scheduler existed.
        onStateChanged(false);
    }

    private void startScheduler() {
        scheduler = Executors.newScheduledThreadPool(1);
        // First run is immediate, then one run every polling interval in ms.
        scheduler.scheduleAtFixedRate(new SwitchRunnable(this, 15), 0, cdnInfo.getPollingInterval(), TimeUnit.MILLISECONDS);
        onStateChanged(true);
    }

    /**
     * 设置服务器时间戳
     */
    public void setServerTime(long timestamp) {
        // 记录本地开机时长与服务器时间的差值
        serverTimeOffset = SystemClock.elapsedRealtime() - timestamp;
    }

    private long getElapsedTime() {
        return SystemClock.elapsedRealtime() - serverTimeOffset;
    }

    private HttpRequester.HttpResponse<String> requestUrl(String nextCdnUrl) {
        long currentTimeStamp = SystemClock.elapsedRealtime();
        HttpRequester.HttpResponse<String> hr = HttpRequester.executeWithTimeout(nextCdnUrl, null, cdnInfo.getTimeOut(), ReportEvent2.CDN_POLL);
        long elapsed = SystemClock.elapsedRealtime() - currentTimeStamp;

        String host = StringDecoder.decode("");
        try {
            host = new URL(nextCdnUrl).getHost();
        } catch (MalformedURLException ignored) {
            // When the host cannot be read, the response is returned without calling
            // onRequestResult.
            return hr;
        }

        if (TextUtils.isEmpty(host)) {
            return hr;
        }

        // Success means a non-null 200 response. The elapsed wall time of the request is cast to
        // int ms.
        onRequestResult(host, hr != null && hr.statusCode == HttpURLConnection.HTTP_OK, (int) elapsed);
        return hr;
    }

    private long getPollTime() {
        if (cdnInfo == null) {
            TaggedLogger.logError(TAG, StringDecoder.decode("innaro ctfwlT aUslilNit ellchneu xeemu"));
            return 0;
        }

        long elapsedTime = getElapsedTime();
        long pollingInterval = cdnInfo.getPollingInterval();
        // Rounds down to the interval. Example: 2,003,000 with a 5000 interval gives 2,000,000.
        return (elapsedTime / pollingInterval) * pollingInterval;
    }

    private String nextCdnUrl(Long pollTime) {
        String[] cdnUrlArray = cdnInfo.getCdnUrlArray();
        if (cdnUrlArray == null || cdnUrlArray.length == 0) {
            TaggedLogger.logError(TAG, StringDecoder.decode("innaro ctfwlT aUslilNit ellchneu xeemu"));
            return StringDecoder.decode("");
        }

        // Wrapping here keeps the index valid if the URL array has shrunk since the last call.
        cdnIndex = cdnIndex % cdnUrlArray.length;

        String replaceValue;
        if (pollTime == null) {
            replaceValue = String.valueOf(getPollTime());
        } else {
            replaceValue = String.valueOf(pollTime);
        }

        // Only scheduled polls (null pollTime) skip a slot already fetched. Retries pass an
        // explicit time and go through.
        if (pollTime == null && !shouldPoll(Long.valueOf(replaceValue))) {
            return StringDecoder.decode("");
        }

        // Marked before the request, so a failed request still counts the slot as fetched and only
        // tryCdnUrls retries it.
        lastFetchTime = Long.valueOf(replaceValue);
        String url = cdnUrlArray[cdnIndex++];

        // The slot time replaces the placeholder token in the URL template.
        return url.replace(StringDecoder.decode("#miet"), replaceValue);
    }

    private JSONArray parseData(JSONObject json) throws JSONException {
        boolean encrypted = json.optBoolean(StringDecoder.decode("e"));
        // A false flag means the data string is JSON text as is. Otherwise the data and the
        // configured key are both Base64-decoded and AES-decrypted through ChatRoomPacketBuilder.
        if (!encrypted) {
            String unencryptedData = json.getString(StringDecoder.decode("daat"));
            return new JSONArray(unencryptedData);
        }

        byte[] encryptedData = Base64.decode(json.getString(StringDecoder.decode("daat")), Base64.DEFAULT);
        byte[] decryptedData = ChatRoomPacketBuilder.decryptAes(encryptedData, Base64.decode(cdnInfo.getDecryptKey(), Base64.DEFAULT));
        // Decrypted bytes are turned into text with the platform default charset.
        return new JSONArray(new String(decryptedData));
    }

    private List<IMMessageImpl> toMessages(JSONArray json) {
        if (json == null || json.length() == 0) {
            return new ArrayList<>(0);
        }

        int length = json.length();
        List<IMMessageImpl> list = new ArrayList<>(length);
        for (int i = 0; i < length; ++i) {
            try {
                JSONObject item = json.getJSONObject(i);
                // Null items and items that fail to parse are skipped, so the list can be shorter
                // than the array.
                if (item == null) {
                    TaggedLogger.logDebug(TAG, StringDecoder.decode("egsydso por=ratjofr o mrnm maIm y,") + chatRoomId);
                    continue;
                }

                IMMessageImpl message = ChatRoomMessageFactory.parseMessage(item, true);
                if (message != null) {
                    // Each parsed message's uuid is registered with the room store before it is
                    // queued.
                    ChatRoomRepository.getInstance().getRoomStore(chatRoomId).addUuid(message.getUuid());
                    list.add(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return list;
    }

    private void setMessages(List<IMMessageImpl> list) {
        // An empty result keeps the previous buffer and any batches still pending.
        if (list == null || list.isEmpty()) {
            return;
        }

        // 清除之前的状态
        synchronized (handlerLock) {
            if (handler != null) {
                // Cancels the pending batch so an older chain cannot keep reading the buffer that
                // is about to be replaced.
                handler.removeCallbacks(retryTask);
            }
        }
        synchronized (messages) {
            messages.clear();
            messages.addAll(list);
        }

        // 计算批次
        int pageSize = (int) (((messages.size() - 1) / batchSize) + 1);
        TaggedLogger.logDebug(TAG, StringDecoder.decode("da ha=lpbS,Caetodkcrsl") + pageSize);
        postDelayedBatch(0, pageSize, 0);
    }


    /**
     * 发送一批数据，之后间隔300ms发送下一批
     */
    private void removeMessages(int fromIndex, int pages) {
        int nextFrom;
        synchronized (messages) {
            // An index outside the buffer ends the chain. Example: with 95 messages and 10 per
            // batch, the tenth call stores 90 to 95, and the next call at 95 stops.
            if (fromIndex >= messages.size() || fromIndex < 0) {
                return;
            }

            int toIndex = Math.min(messages.size(), fromIndex + pages);
            // 保存消息
            storeMessages(messages.subList(fromIndex, toIndex));
            nextFrom = toIndex;
        }

        postDelayedBatch(nextFrom, pages, 300);
    }

    private void storeMessages(List<IMMessageImpl> subList) {
        if (subList == null || subList.isEmpty()) {
            return;
        }

        // Gets a copy because subList is a view of the buffer that setMessages may later clear.
        ChatRoomMessageFactory.recordMessages(new ArrayList<>(subList));
        ChatRoomRepository.getInstance().getRoomStore(chatRoomId).saveAll(subList);
    }

    /**
     * @param fromIndex     下次开始
     * @param pageCount     每次发送的条数
     * @param delayedMillis 延迟时间(ms)
     */
    private void postDelayedBatch(int fromIndex, int pageCount, long delayedMillis) {
        // Assigned before the handler check so retryTask always names the newest task to cancel.
        retryTask = new RoomActionTask(this, fromIndex, pageCount);
        if (handler == null) {
            return;
        }

        synchronized (handlerLock) {
            // Checked again under the lock because quitThread may have set handler to null in
            // between.
            if (handler == null) {
                return;
            }

            handler.postDelayed(retryTask, delayedMillis);
        }
    }

    public void quitThread() {
        if (handlerThread == null) {
            return;
        }

        // Repeat calls return early because handlerThread is set to null here.
        handlerThread.quit();
        handlerThread = null;
        if (handler == null) {
            return;
        }

        synchronized (handlerLock) {
            // Cancels the pending batch before dropping the handler so no further batch runs on
            // it.
            handler.removeCallbacks(retryTask);
            handler = null;
        }
    }
}
