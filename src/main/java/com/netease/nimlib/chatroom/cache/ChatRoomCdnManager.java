/*
 * Keeps one shared CdnPoller per chat room id and gathers the results the pollers report. Each
 * poller is created in acquire as an anonymous subclass whose callbacks write into the manager's
 * shared state: per-id request results go to statsMap, fetch failures to reportCount, and
 * running/stopped changes to activeCount. When activeCount is positive a single-thread scheduler
 * runs, calling flushStats every cdnRequestDataInterval milliseconds; flushStats packs the
 * counters into a CdnRequestData, resets them and passes it to ChatRoomEventNotifier. release and
 * releaseAll restart pollers, drop them, and stop the scheduler once no sessions remain.
 */
package com.netease.nimlib.chatroom.cache;

import StringDecoder.StringDecoder;

import android.text.TextUtils;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.chatroom.ChatRoomEventNotifier;
import com.netease.nimlib.chatroom.ChatRoomPacketBuilder;
import com.netease.nimlib.chatroom.model.ChatRoomStats;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.push.packet.property.LoginPacket;
import com.netease.nimlib.sdk.chatroom.model.CdnRequestData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomCdnInfo;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ChatRoomCdnManager {
    /**
     * Chat room id to poller; entries are added only in acquire and removed only in release and
     * releaseAll.
     */
    private final ConcurrentHashMap<String, CdnPoller> cdnSessions = new ConcurrentHashMap();
    /**
     * Results keyed by the id given to onRequestResult; its own monitor guards both adding results
     * and the snapshot-and-clear in flushStats.
     */
    private final ConcurrentHashMap<String, ChatRoomStats> statsMap = new ConcurrentHashMap();
    /**
     * Count of running pollers as reported through onStateChanged; it decides when the scheduler
     * starts and stops.
     */
    private final AtomicInteger activeCount = new AtomicInteger(0);
    /**
     * Fetch failures since the last flush, reset by getAndSet(0) in flushStats.
     */
    private final AtomicInteger reportCount = new AtomicInteger(0);
    /**
     * Replaced by a new executor whenever startScheduler finds it null or shut down.
     */
    private ScheduledExecutorService scheduler;
    private static final ChatRoomCdnManager instance = new ChatRoomCdnManager();

    private ChatRoomCdnManager() {
    }

    public static ChatRoomCdnManager getInstance() {
        return instance;
    }

    private void flushStats() {
        CdnRequestData cdnRequestData;

        // Building the data and clearing the map under the lock that onRequestResult also takes
        // means no addResult can run between the two steps.
        synchronized(this.statsMap) {
            cdnRequestData = new CdnRequestData(this.statsMap, this.reportCount.getAndSet(0));
            this.statsMap.clear();
        }

        // The notification happens outside the lock, so pollers reporting results are not held up
        // by the listener.
        ChatRoomEventNotifier.notifyCdnRequest(cdnRequestData);
    }

    public synchronized CdnPoller acquire(String chatRoomId, LoginPacket packet) {
        TaggedLogger.debug(StringDecoder.decode("CerrnndHegdnaMaal"), StringDecoder.decode("teamepoat=ro roddro ,Icu  et") + chatRoomId);
        // An empty id or a null packet creates no poller and returns null.
        if (TextUtils.isEmpty(chatRoomId) || packet == null) {
            TaggedLogger.debug(StringDecoder.decode("CerrnndHegdnaMaal"), StringDecoder.decode("cr ntacp daareleeoet cu"));
            return null;
        } else {
            CdnPoller exists = (CdnPoller)this.cdnSessions.get(chatRoomId);
            if (exists != null) {
                // Refresh the existing poller with the values of the new packet
                final ChatRoomCdnInfo cdnInfo = exists.getCdnInfo();
                // applyPacket overwrites only the fields present in the packet, except the
                // timestamp, which drops to 0 when key 3 is absent.
                applyPacket(cdnInfo, packet);
                exists.applyCdnInfo(cdnInfo);
                return exists;
            } else {
                ChatRoomCdnInfo info = ChatRoomPacketBuilder.parseCdnInfo(packet);
                CdnPoller poller = new CdnPoller(chatRoomId, info) {
                    @Override
                    public synchronized void onRequestResult(String id, boolean success, int roundtripTime) {
                        if (TextUtils.isEmpty(id)) {
                            return;
                        }

                        synchronized (statsMap) {
                            ChatRoomStats stats = (ChatRoomStats)statsMap.get(id);
                            if (stats == null) {
                                stats = new ChatRoomStats();
                                statsMap.put(id, stats);
                            }

                            stats.addResult(success, roundtripTime);
                        }
                    }

                    @Override
                    public synchronized void onFetchFailed() {
                        reportCount.incrementAndGet();
                    }

                    @Override
                    public void onStateChanged(boolean running) {
                      // Locking the manager makes the count change and the scheduler start or stop
                      // one step with respect to acquire and release.
                      synchronized (ChatRoomCdnManager.this) {
                        // Example: two pollers running, one stops gives 1 and the scheduler stays;
                        // the other stops gives 0 and it is shut down. A negative count means more
                        // stop than start events; it is logged and the scheduler stopped.
                        int counter = running ? activeCount.incrementAndGet() : activeCount.decrementAndGet();
                        if (counter == 0) {
                            stopScheduler();
                            activeCount.set(0);
                        } else if (counter > 0) {
                            startScheduler();
                        } else {
                            TaggedLogger.error(StringDecoder.decode("CerrnndHegdnaMaal"), StringDecoder.decode("pae it s,Altngilpnu0unoltosm o onnl=mahgl ") + counter);
                            stopScheduler();
                        }
                      }

                    }
                };
                this.cdnSessions.put(chatRoomId, poller);
                return poller;
            }
        }
    }

    public synchronized void release(String chatRoomId) {
        if (TextUtils.isEmpty(chatRoomId)) {
            return;
        }

        CdnPoller poller = (CdnPoller)this.cdnSessions.get(chatRoomId);
        if (poller == null) {
            return;
        }

        // The poller is restarted before it is dropped; activeCount changes only through its own
        // state callbacks.
        poller.restart();
        this.cdnSessions.remove(chatRoomId);
        // The scheduler stops when the last session goes, whatever activeCount holds.
        if (this.cdnSessions.isEmpty()) {
            this.stopScheduler();
        }

    }

    /**
     * 停止定时任务
     */
    public void stopScheduler() {
        //单独捕获异常
        if (this.scheduler != null && !this.scheduler.isShutdown()) {
            // shutdown lets a flush already running finish but starts no further scheduled runs;
            // any exception is ignored.
            try {
                this.scheduler.shutdown();
            } catch (Throwable tr) {
            }

        }
    }

    /**
     * 开启定时任务，定时上报CDN拉取统计
     */
    public void startScheduler() {
        // Calling start again while a live executor exists does nothing.
        if (this.scheduler != null && !this.scheduler.isShutdown()) {
            return;
        }

        // Read on each start and used as both the initial delay and the period in milliseconds,
        // e.g. 30000 gives a first flush 30 s after start; a value of zero or less makes
        // scheduleAtFixedRate throw.
        int flushInterval = SdkContext.getOptions().cdnRequestDataInterval;
        this.scheduler = Executors.newScheduledThreadPool(1);
        this.scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                ChatRoomCdnManager.this.flushStats();
            }
        }, (long)flushInterval, (long)flushInterval, TimeUnit.MILLISECONDS);
    }

    private void applyPacket(ChatRoomCdnInfo event, LoginPacket packet) {
        if (packet.has(1)) {
            // Any positive value enables; 0 or a negative value disables.
            event.setEnable(packet.getInt(1) > 0);
        }

        if (packet.has(2)) {
            String cdnUrls = packet.getString(2);
            if (!TextUtils.isEmpty(cdnUrls)) {
                // An empty string leaves the previous URL array in place.
                String[] cdnArr = cdnUrls.split(StringDecoder.decode("\\|"));
                event.setCdnUrlArray(cdnArr);
            }
        }

        if (packet.has(3)) {
            event.setTimestamp(packet.getLong(3));
        } else {
            event.setTimestamp(0L);
        }

        if (packet.has(4)) {
            // Key 4 is in seconds and is widened to long before the multiply, e.g. 5 becomes 5000
            // ms.
            event.setPollingInterval((long)packet.getInt(4) * 1000L);
        }

        if (packet.has(6)) {
            event.setDecryptKey(packet.getString(6));
        }

        if (packet.has(7)) {
            event.setTimeOut(packet.getInt(7));
        }

    }

    /**
     * Looks up an existing poller only and never creates one.
     */
    public synchronized CdnPoller get2(String chatRoomId) {
        return TextUtils.isEmpty(chatRoomId) ? null : (CdnPoller)this.cdnSessions.get(chatRoomId);
    }

    /**
     * 释放所有CDN的流量拉取任务，停止定时任务
     */
    public synchronized void releaseAll() {
        // The method holds the manager's lock, so acquire and release cannot change the map during
        // this loop.
        Collection<CdnPoller> sessions = this.cdnSessions.values();
        Iterator iterator = sessions.iterator();

        while(iterator.hasNext()) {
            CdnPoller session = (CdnPoller)iterator.next();
            if (session != null) {
                session.restart();
            }
        }

        // Only the sessions are cleared; pending stats and reportCount stay until the next flush.
        this.cdnSessions.clear();
        this.stopScheduler();
    }

    /**
     * These static accessors return the live internal objects, so callers change the manager's
     * state directly.
     */
    public static ConcurrentHashMap getStatsMap(ChatRoomCdnManager manager) {
        return manager.statsMap;
    }

    public static AtomicInteger getReportCount(ChatRoomCdnManager manager) {
        return manager.reportCount;
    }

    public static AtomicInteger getActiveCount(ChatRoomCdnManager manager) {
        return manager.activeCount;
    }

    /**
     * Flushes at once, outside the scheduler's timing.
     */
    public static void triggerFlush(ChatRoomCdnManager manager) {
        manager.flushStats();
    }
}
