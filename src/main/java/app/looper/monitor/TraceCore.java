package app.looper.monitor;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Method-trace ring buffer of the main thread, shared by the ANR tracer (TraceService,
 * TraceCollector) and the message monitor. Each slot holds one enter/exit record: bit 63 set for an
 * enter, bits 43..62 the method id, bits 0..42 the time in ms since {@link #baseTime}.
 *
 * <p>{@link #status}: Integer.MAX_VALUE until {@link #initialize()} has run, 1 once initialized,
 * 2 while started, -1 once stopped.
 */
public final class TraceCore {

    /** Slots in the ring buffer; the callers wrap their index at this size. */
    public static final int BUFFER_SIZE = 1000000;

    /** Callers hold this lock while changing {@link #status}. */
    public static final Object lock = new Object();

    public static volatile int status = Integer.MAX_VALUE;

    /** The ring buffer; allocated by {@link #initialize()}. */
    public static long[] buffer;

    /** Next slot to write; only the main thread writes. */
    public static volatile int index;

    /** True while the main thread is writing a record (guards against re-entry). */
    public static volatile boolean recording;

    public static final long mainThreadId = Looper.getMainLooper().getThread().getId();

    /** Uptime (ms) the record times are relative to. */
    public static final long baseTime = SystemClock.uptimeMillis();

    /** Time since {@link #baseTime}, refreshed by {@link #pendingTask} while tracing runs. */
    public static volatile long diffTime;

    /** Handler of the trace thread; {@link #pendingTask} runs on it. */
    public static Handler handler;

    /** Refreshes {@link #diffTime} every 5 ms while the trace status is above 0. */
    public static final Runnable pendingTask = new Runnable() {
        @Override
        public void run() {
            diffTime = SystemClock.uptimeMillis() - baseTime;
            if (status > 0 && handler != null) {
                handler.postDelayed(this, 5L);
            }
        }
    };

    /** Stops tracing when it was initialized but never started within the wait (see initialize). */
    public static final Runnable delayedTask = new Runnable() {
        @Override
        public void run() {
            synchronized (lock) {
                if (status == 1) {
                    status = -1;
                    buffer = null;
                }
            }
        }
    };

    /** Head of the list of open marks (one per traced message). */
    public static TraceNode nodeHead;

    private TraceCore() {
    }

    /**
     * Allocates the buffer, starts the trace thread and its time refresh. Called once, under
     * {@link #lock}, by the first traced message.
     */
    public static void initialize() {
        buffer = new long[BUFFER_SIZE];
        HandlerThread thread = new HandlerThread("trace-core");
        thread.start();
        handler = new Handler(thread.getLooper());
        diffTime = SystemClock.uptimeMillis() - baseTime;
        handler.post(pendingTask);
    }

    /** Stops tracing: no more records are written; a started trace is not restarted. */
    public static void stop() {
        synchronized (lock) {
            status = -1;
            if (handler != null) {
                handler.removeCallbacks(pendingTask);
            }
        }
    }

    /** Writes one record (enter or exit, method id 0, the current time) into slot idx. */
    public static void record(int idx, boolean isIn) {
        long[] buf = buffer;
        if (buf == null || idx < 0 || idx >= buf.length) {
            return;
        }
        long time = (SystemClock.uptimeMillis() - baseTime) & 0x7ffffffffffL;
        buf[idx] = (isIn ? Long.MIN_VALUE : 0L) | time;
    }

    /**
     * Links a new mark at the current buffer position into the list of open marks and returns it.
     * Without a buffer the mark is returned unlinked (not valid).
     */
    public static TraceNode mark(String source) {
        TraceNode node = new TraceNode(index, source);
        if (buffer == null) {
            node.valid = false;
            return node;
        }
        synchronized (lock) {
            node.next = nodeHead;
            nodeHead = node;
        }
        return node;
    }

    /**
     * The records from the mark's position up to the current index (wrapping around the ring), or
     * an empty array when the mark is no longer valid or there is no buffer.
     */
    public static long[] copyData(TraceNode start) {
        long[] buf = buffer;
        if (start == null || !start.valid || buf == null) {
            return new long[0];
        }
        int from = start.index;
        int to = index;
        if (from < 0 || from >= buf.length || to < 0 || to > buf.length) {
            return new long[0];
        }
        if (from <= to) {
            long[] out = new long[to - from];
            System.arraycopy(buf, from, out, 0, out.length);
            return out;
        }
        long[] out = new long[buf.length - from + to];
        System.arraycopy(buf, from, out, 0, buf.length - from);
        System.arraycopy(buf, 0, out, buf.length - from, to);
        return out;
    }

    /** A position in the buffer where a traced message began. */
    public static final class TraceNode {
        public final int index;
        public final String source;
        public boolean valid = true;
        public TraceNode next;

        public TraceNode(int index, String source) {
            this.index = index;
            this.source = source;
        }
    }
}
