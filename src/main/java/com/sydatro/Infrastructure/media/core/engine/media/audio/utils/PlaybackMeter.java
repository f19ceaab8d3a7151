package com.sydatro.Infrastructure.media.core.engine.media.audio.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

/**
 * Counts the audio frames a node plays or passes on ({@link #primaryCount}, added by {@link #addFrames})
 * against the frames its sample rate says should have passed since {@link #start} ({@link #secondaryCount},
 * added once a second by the {@link Ticker} on its own thread). The node sets {@link #sampleRate} before
 * start, stops the ticker ({@code ticker.running = false}) and reads both counts when it reports them.
 */
public final class PlaybackMeter {
    /** How often the ticker adds the expected frames. */
    private static final long TICK_MS = 1000L;

    public volatile long primaryCount;
    public volatile long secondaryCount;
    public volatile int sampleRate;
    public final Ticker ticker = new Ticker(this);

    public synchronized void addFrames(int frames) {
        primaryCount += frames;
    }

    /** Starts (or restarts) the ticker from now. */
    public void start() {
        ticker.start();
    }

    public static final class Ticker implements Runnable {
        public final PlaybackMeter meter;
        public final HandlerThread thread = new HandlerThread("PlaybackMeter");
        public Handler handler;
        public volatile boolean running;
        private long lastTickMs;

        public Ticker(PlaybackMeter meter) {
            this.meter = meter;
        }

        void start() {
            if (handler == null) {
                thread.start();
                handler = new Handler(thread.getLooper());
            }
            handler.removeCallbacks(this);
            lastTickMs = SystemClock.elapsedRealtime();
            running = true;
            handler.postDelayed(this, TICK_MS);
        }

        @Override
        public void run() {
            if (!running) {
                return;
            }
            long now = SystemClock.elapsedRealtime();
            long expected = (long) meter.sampleRate * (now - lastTickMs) / 1000L;
            lastTickMs = now;
            synchronized (meter) {
                meter.secondaryCount += expected;
            }
            handler.postDelayed(this, TICK_MS);
        }
    }
}
