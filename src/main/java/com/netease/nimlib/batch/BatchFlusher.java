/*
 * Accumulates items on a per-tag handler thread and hands them to the subclass in batches of at
 * most batchSize. A batch goes out at once when the interval since the last flush has passed or
 * the buffer is full; otherwise a delayed flushTask sends it later. Buffer and timer state is
 * meant to be touched from that handler thread: addItems posts its work there, and flushBatch
 * reschedules itself while leftovers remain.
 */
package com.netease.nimlib.batch;

import StringDecoder.StringDecoder;

import android.os.Handler;

import com.netease.nimlib.SdkStatus;
import com.netease.nimlib.thread.HandlerThreadManager;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.util.DateUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BatchFlusher<T> {

    private final String tag;

    private final int intervalMs;

    private Handler handler;

    private List<T> items = new CopyOnWriteArrayList<>();

    private final int batchSize;

    /**
     * Starts at 0, so the first addItems flushes at once unless intervalMs exceeds the current
     * clock value.
     */
    private long lastFlushTime = 0;

    /**
     * True while flushTask is queued; prevents posting duplicate delayed flushes.
     */
    private boolean scheduled = false;

    public BatchFlusher(int intervalMs, String tag, int batchSize) {
        this.intervalMs = intervalMs;
        this.tag = tag;
        this.batchSize = batchSize;
    }

    private Handler ensureHandler() {
        if (handler == null) {
            handler = HandlerThreadManager.getInstance().getHandler(tag);
        }
        return handler;
    }

    public void addItems(final List<T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        // 在独立线程里累计，不阻塞调用线程
        ensureHandler().post(new Runnable() { // async
            @Override
            public void run() {
                BatchFlusher.this.items.addAll(items); // cache
                long now = DateUtils2.currentTimeMillis();
                // Example: with intervalMs 1000, batchSize 50, the last flush 300 ms ago and 10
                // items buffered, the code waits for the timer; with 50 buffered or 1200 ms
                // elapsed, it flushes now.
                if (now - lastFlushTime < intervalMs && BatchFlusher.this.items.size() < batchSize) {
                    // 时间间隔未到且未超过batch长度，设置定时
                    if (!scheduled) {
                        TaggedLogger.logVerbose(tag, StringDecoder.decode("+onoy ay,ledusc=fpa aezRdeb n dt ,nic easithl+") + BatchFlusher.this.items.size());
                        ensureHandler().postDelayed(flushTask, intervalMs);
                        scheduled = true;
                    } else {
                        TaggedLogger.logVerbose(tag, StringDecoder.decode(" ao i w,zcjh  c es amce b este en=c ") + BatchFlusher.this.items.size());
                    }
                } else {
                    // 超过间隔或长度，直接处理
                    if (scheduled) {
                        TaggedLogger.logVerbose(tag, StringDecoder.decode("-eR-nnmyrfen eaitulvobo "));
                        ensureHandler().removeCallbacks(flushTask);
                        scheduled = false;
                    }
                    TaggedLogger.logDebug(tag, StringDecoder.decode("d tc=il tihoasy Nyo,fedmezieacmie") + BatchFlusher.this.items.size() + StringDecoder.decode(", time=") + (now - lastFlushTime) + StringDecoder.decode("ms"));
                    flushBatch();
                }
            }
        });
    }

    public void reset() {
        ensureHandler().removeCallbacks(flushTask);
        // Dropping the handler makes the next call fetch it again from HandlerThreadManager; reset
        // itself runs on the caller's thread, not the handler's.
        handler = null;
        items.clear();
        lastFlushTime = 0;
        scheduled = false;
    }

    /**
     * Receives each non-empty batch on the handler thread; anything it throws is logged and
     * swallowed by flushBatch.
     */
    public abstract void getItems(List<T> items);

    private void flushBatch() {
        List<T> list = new ArrayList<>();
        if (items.size() <= batchSize) {
            list.addAll(items);
            items.clear();
        } else {
            // Example: 120 buffered items with batchSize 50 hand over 50 and keep 70, which the
            // delayed flushTask scheduled below will drain.
            list.addAll(items.subList(0, batchSize));
            // 复制剩余部分，避免子列表一直引用已处理的元素
            items = new CopyOnWriteArrayList<>(items.subList(batchSize, items.size()));
        }
        TaggedLogger.logDebug(tag, StringDecoder.decode("r ylt) ils=dfj(oiceto oba iN.os,  ntyfyezade") + list.size() + StringDecoder.decode(",bi e(hsa.cej )stz=Oe cc") + items.size());
        if (list.isEmpty()) {
            return;
        }
        try {
            getItems(list);
        } catch (Throwable e) {
            TaggedLogger.logError(tag, StringDecoder.decode("d Nrfo:roiretoy") + e, e);
        }
        lastFlushTime = DateUtils2.currentTimeMillis();
        if (!items.isEmpty() && !scheduled) {
            ensureHandler().postDelayed(flushTask, intervalMs);
            scheduled = true;
        }
    }

    private Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            ensureHandler().removeCallbacks(flushTask);
            scheduled = false;
            TaggedLogger.logDebug(tag, StringDecoder.decode("!iyec=f bsNacitead.com d y, er z vh!leeoo") + items.size());
            // 检查SDK登录状态，未登录时不处理
            synchronized (SdkStatus.class) {
                // When the status is UNLOGIN the buffer is kept and nothing is rescheduled, so
                // items wait until the next addItems triggers a flush.
                if (SdkStatus.getStatus() != StatusCode.UNLOGIN) {
                    flushBatch();
                }
            }
        }
    };
}
