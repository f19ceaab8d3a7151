/*
 * Runs probe tasks only while they are still current. A task is dropped, with an error log, when
 * more time than the AbTestConfig network timeout has passed since it was created, or when the
 * device's network type differs from the type recorded at creation. Otherwise its probe is
 * started. Each instance owns one single-thread executor that accepts tasks wrapped in
 * FollowHolder, while runProbe runs the freshness check on the caller's thread. Any throwable from
 * the checks or the probe is caught and logged.
 */
package com.netease.nimlib.push.probe;

import StringDecoder.StringDecoder;

import android.os.SystemClock;

import runnables.FollowHolder;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.abtest.AbTestConfig;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.util.NetworkUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 单线程探测调度器
 */
public class ProbeScheduler {

    /**
     * A single worker thread, so submitted work runs one item at a time in submission order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void runProbe(ProbeTask probeTask) {
        probeIfFresh(probeTask);
    }

    // Skips tasks that are too old or whose network type has changed since creation.
    private static void probeIfFresh(final ProbeTask task) {
        try {
            long now = SystemClock.elapsedRealtime();
            long interval = AbTestConfig.getNetworkTimeout();
            // Uses the elapsed-realtime clock, the same one behind createdTime, so wall-clock
            // changes don't affect a task's age. Example: created at 10000, now 15000, interval
            // 3000 gives an age of 5000, which is over 3000, so the task is skipped. An age
            // exactly equal to the interval still runs.
            if (now - task.getCreatedTime() > interval) {
                TaggedLogger.e(StringDecoder.decode("WttbsleoklaenkcoToreCSr"),
                        String.format(StringDecoder.decode("S tsa kse s%%xe%p e-i y ud>e:ps cseildn %s vig o"), task, now, task.getCreatedTime(), interval));
                return;
            }
            int networkType = NetworkUtils.getNetworkType(SdkContext.getContext());
            if (networkType != task.getNetworkType()) {
                TaggedLogger.e(StringDecoder.decode("WttbsleoklaenkcoToreCSr"),
                        String.format(StringDecoder.decode("S trc s% tg>noydkdon%u %itepws  ppies:ee -gnah  k"), task, task.getNetworkType(), networkType));
                return;
            }
            task.probe();
        } catch (Throwable t) {
            TaggedLogger.e(StringDecoder.decode("WttbsleoklaenkcoToreCSr"), StringDecoder.decode("Enek uessna cdopTexihctli"), t);
        }
    }

    public void submit(ProbeTask task) {
        // The task is handed to the executor wrapped in a FollowHolder built with the value 11.
        executor.submit(new FollowHolder(task, 11));
    }

    public void shutdown() {
        try {
            // Work already submitted still runs, but later submit calls are rejected by the
            // executor.
            executor.shutdown();
        } catch (Throwable t) {
            TaggedLogger.e(StringDecoder.decode("WttbsleoklaenkcoToreCSr"), StringDecoder.decode("Entpsc euondnihwito x"), t);
        }
    }
}
