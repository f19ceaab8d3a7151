/*
 * Buffers incoming chat room messages on a per-room handler thread and hands them to
 * ChatRoomEventNotifier in batches. enqueueMessages posts each batch to the handler from
 * ensureHandler, where it joins pendingMessages. If 300 ms or more have passed since the last
 * delivery, flush runs directly; otherwise flushTask is queued 300 ms out, and flushScheduled
 * keeps a second delayed flush from being queued while one is pending. Separately, a queue capped
 * at 500 recent UUIDs is filled by recordUuid and recordMessageUuids and read by containsUuid to
 * spot repeats. clearAll empties that queue, drops queued handler work, quits the handler thread
 * and zeroes the timing, so the next enqueue obtains a handler again and flushes at once.
 */
package com.netease.nimlib.chatroom;

import StringDecoder.StringDecoder;

import android.os.Handler;
import android.text.TextUtils;

import com.netease.nimlib.thread.HandlerThreadManager;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.util.DateUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 聊天室消息来包批量处理器。
 */
public class ChatRoomMessageBatcher {

    private final String roomId;

    /**
     * 记录近期收到的消息的UUID，用于去重。
     * 最多保存 500 条，超出时丢弃最早的记录。
     */
    private Queue<String> recentUuids = new ConcurrentLinkedQueue<>();

    /**
     * 待处理的消息缓冲区，类似数据帧输入
     */
    private List<IMMessageImpl> pendingMessages = Collections.synchronizedList(new ArrayList<IMMessageImpl>());

    /**
     * 最近一次分发消息帧的时间戳。
     */
    private long lastFlushTime = 0;

    /**
     * flushTask是否已被send到handler等待执行。
     */
    private boolean flushScheduled = false;

    private Handler handler;

    public ChatRoomMessageBatcher(String roomId) {
        this.roomId = roomId;
    }

    /**
     * 停止handler线程的消息分发，释放handler，清空暂存消息队列，重置分发时间与定时任务标记
     */
    private void resetState() {
        // Only called from clearAll, which holds the instance lock.
        TaggedLogger.info(StringDecoder.decode("CMatarsesaMmRgahoegone"), StringDecoder.decode("csaetsterls ragaesM"));
        if (handler != null) {
            // A null token removes every queued runnable, including pending enqueue posts and
            // flushTask, before the thread is quit.
            handler.removeCallbacksAndMessages(null);
            releaseHandler();
        }
        pendingMessages.clear();
        // Zero makes the next enqueue's elapsed-time check pass, so the first batch after a reset
        // is delivered immediately instead of waiting 300 ms.
        lastFlushTime = 0;
        // Without clearing this, a flushTask dropped above would leave the flag true and no later
        // delayed flush could ever be scheduled.
        flushScheduled = false;
        TaggedLogger.info(StringDecoder.decode("CMatarsesaMmRgahoegone"), StringDecoder.decode("csdaeseanelMegr s"));
    }

    /**
     * 分发消息帧并更新最新帧时间记录。
     */
    private void flush() {
        // An empty buffer returns early without touching lastFlushTime, so the 300 ms window still
        // counts from the last real delivery.
        if (pendingMessages.isEmpty()) {
            return;
        }
        // Listeners receive a snapshot, so the buffer can be cleared and refilled without changing
        // the list already handed out.
        List<IMMessageImpl> copy = new ArrayList<>(pendingMessages.size());
        copy.addAll(pendingMessages);
        pendingMessages.clear();
        ChatRoomEventNotifier.notifyMessagesReceived(copy);
        // 重新记录最新帧时间戳
        lastFlushTime = DateUtils2.currentTimeMillis();
    }

    /**
     * Lazily obtains the handler from HandlerThreadManager, keyed by a prefix plus roomId;
     * releaseHandler quits the thread under the same key. Both methods lock the instance, as
     * clearAll does.
     */
    private synchronized Handler ensureHandler() {
        TaggedLogger.info(StringDecoder.decode("CMatarsesaMmRgahoegone"), StringDecoder.decode("nrry TaH aoehnrdfi,ottielatstdyfn =") + handler);
        if (handler == null) {
            handler = HandlerThreadManager.getInstance().getHandler(StringDecoder.decode("RaemoMs_esog") + roomId);
        }
        TaggedLogger.info(StringDecoder.decode("CMatarsesaMmRgahoegone"), StringDecoder.decode("nroafndhTeeit yd"));
        return handler;
    }

    private synchronized void releaseHandler() {
        TaggedLogger.info(StringDecoder.decode("CMatarsesaMmRgahoegone"), StringDecoder.decode("cetaesharalT drtr"));
        HandlerThreadManager.getInstance().quitThread(StringDecoder.decode("RaemoMs_esog") + roomId);
        handler = null;
        TaggedLogger.info(StringDecoder.decode("CMatarsesaMmRgahoegone"), StringDecoder.decode("cee hadnlTdarer"));
    }

    /**
     * 检查消息 UUID 是否近期已收到。
     *
     * @param uuid 消息的唯一标识符。
     * @return 如果 UUID 已存在，返回 true，否则返回 false。
     */
    public boolean containsUuid(String uuid) {
        // Linear scan over at most 500 entries.
        return recentUuids.contains(uuid);
    }

    private void clearRecentUuids() {
        recentUuids.clear();
    }

    public synchronized void clearAll() {
        clearRecentUuids();
        resetState();
    }

    /**
     * 在handler线程中将消息加入缓冲区，并根据规则触发 flush：
     * 1. 若距上一次分发已超过 300 毫秒：立即执行一次 flush。
     * 2. 否则：若尚未安排 flushTask，则延迟 300 毫秒执行，以聚合更多消息。
     */
    public void enqueueMessages(final List<IMMessageImpl> messages) {
        // Null or empty input is logged and ignored; nothing is posted.
        if (messages == null || messages.isEmpty()) {
            TaggedLogger.error(StringDecoder.decode("CMatarsesaMmRgahoegone"), StringDecoder.decode("naseioRggphaeyomet mmafsteiso ssessCy Mt"));
            return;
        }
        TaggedLogger.info(StringDecoder.decode("CMatarsesaMmRgahoegone"), StringDecoder.decode("naseiios.tmmehgsCe oaysfsRzaMo tsege= ") + messages.size());

        // The buffering and the flush decision run on the handler thread, so addAll, flush and
        // flushTask run one after another there.
        ensureHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    TaggedLogger.info(StringDecoder.decode("CMatarsesaMmRgahoegone"), StringDecoder.decode("nasasyMcaha ieefgsohtcRestg smomoeeC"));
                    pendingMessages.addAll(messages);
                } catch (ConcurrentModificationException e) {
                   TaggedLogger.error(StringDecoder.decode("CMatarsesaMmRgahoegone"), StringDecoder.decode("nh s aerfo imrcatsos eot:ryreg om") + e.getMessage());
                    return;
                }

                // Example: lastFlushTime 1000 and now 1350 gives 350, so flush runs now; now 1200
                // gives 200, so a delayed flush is queued unless one already is.
                if (DateUtils2.currentTimeMillis() - lastFlushTime >= 300) {
                    TaggedLogger.info(StringDecoder.decode("CMatarsesaMmRgahoegone"), StringDecoder.decode("nas=NCe YReUhgEo>iaost tQFMmsEyfRoC"));
                    flush();
                } else {
                    TaggedLogger.info(StringDecoder.decode("CMatarsesaMmRgahoegone"), StringDecoder.decode("nasaliosDtmhyhgeCe ooysfPRaaMo tstse= ") + flushScheduled);
                    if (flushScheduled) {
                        return;
                    }
                    ensureHandler().postDelayed(flushTask, 300);
                    flushScheduled = true;
                }

            }
        });
    }

    /**
     * 记录消息的 UUID
     */
    public void recordMessageUuids(List<IMMessageImpl> messages) {
        if (messages == null || messages.isEmpty()) return;
        for (IMMessageImpl message : messages) {
            // The oldest entry is dropped before adding once size reaches 500, so the queue stays
            // at 500. A repeated UUID is appended again and takes another slot.
            if (recentUuids.size() >= 500) {
                recentUuids.poll();
            }
            recentUuids.add(message.getUuid());
        }
    }

    public void recordUuid(String uuid) {
        // Empty or null UUIDs are skipped here.
        if (TextUtils.isEmpty(uuid)) return;
        if (recentUuids.size() >= 500) {
            recentUuids.poll();
        }
        recentUuids.add(uuid);
    }

    private Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            TaggedLogger.info(StringDecoder.decode("CMatarsesaMmRgahoegone"), StringDecoder.decode("nnuunai bRynetolfr"));
            // 执行 flush 操作，处理所有缓冲的消息
            ensureHandler().removeCallbacks(flushTask);
            flush();
            flushScheduled = false;
        }
    };
}
