/*
 * Filters log calls and stamps each one with the time and the calling thread's id. It then hands
 * formatting and writing to a single background thread. init sets the path, level and size limits,
 * then queues onInit; later log and flush tasks go to the same executor, so they run after it and
 * in submission order. On the worker, each record gets a foreground flag and a network label, goes
 * to LogWs, is capped at 8192 chars and is passed to the subclass's write. Until init sets
 * logPath, log and flush do nothing.
 */
package com.netease.nimlib.log.logger;

import StringDecoder.StringDecoder;

import android.text.TextUtils;
import android.util.Log;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.app.AppForegroundWatcherCompat;
import com.netease.nimlib.log.LogWs;
import com.netease.nimlib.log.file.FileUtils;
import com.netease.nimlib.network.MixPushContext;
import com.netease.nimlib.network.info.NetworkStateInfo;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 日志基类：在日志中附加前后台与网络类型信息，异步写入。<br>
 * 前台是F，后台是B，无法获取用U替代<br>
 * 网络类型是2，3，4，5，W，U
 */
public abstract class AbstractLogger {
    /**
     * Minimum priority for the sink; records below it are still echoed to the console, because the
     * level check comes after the console print.
     */
    private int level = Log.DEBUG;  // 默认日志级别为DEBUG
    /**
     * Fallback shared instance, built on the first getInstance call.
     */
    private static AbstractLogger instance;

    /**
     * Full log file path built by init; while it is empty, log and flush return without queuing
     * anything.
     */
    String logPath;

    /**
     * Size limits used by FileLogger when trimming; init replaces zero or negative values with
     * defaults.
     */
    int maxFileSize;
    int maxTotalSize;
    /**
     * One worker thread, so init, write and flush tasks never overlap and run in the order they
     * were queued.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();

    /**
     * Optional gate checked for every record on the worker; null means records are always written.
     */
    private LogSwitch logSwitch;

    public interface LogSwitch {
        boolean isEnabled();
    }

    /**
     * 采取单例模式，创建唯一的 Logger 实例
     */
    public static AbstractLogger getInstance() {
        if (instance == null) {
            // The fallback prints each record with Log.i and ignores init and flush.
            instance = new AbstractLogger() {
                @Override
                public void onInit(boolean enableLog) {
                }

                @Override
                public void write(String output) {
                    Log.i(StringDecoder.decode("LogBase"), output);
                }

                @Override
                public void doFlush() {
                }
            };
        }
        return instance;
    }

    /**
     * Example: maxFileSize 0 and maxTotalSize -1 become 128 << 20 = 134217728 and 64 << 20 =
     * 67108864. onInit is queued rather than called, so it runs on the worker before any record
     * logged after init returns.
     */
    public void init(String logDirPath, String logFileName, int level, int maxFileSize, int maxTotalSize, boolean enableLog, LogSwitch logSwitch) {
        logPath = FileUtils.joinPath(logDirPath, logFileName);
        this.level = level;
        this.logSwitch = logSwitch;
        this.maxFileSize = maxFileSize;
        this.maxTotalSize = maxTotalSize;
        if (maxFileSize <= 0) {
            this.maxFileSize = 128 << 20;
        }
        if (maxTotalSize <= 0) {
            this.maxTotalSize = 64 << 20;
        }

        execute(() -> applySwitch(enableLog));
    }

    private void applySwitch(boolean enableLog) {
        onInit(enableLog);
    }

    /**
     * 将缓冲区的数据刷新到文件
     */
    public void flush() {
        // doFlush is queued behind pending writes, so it flushes everything logged before this
        // call.
        if (TextUtils.isEmpty(logPath)) {
            return;
        }
        execute(new Runnable() {
            @Override
            public void run() {
                doFlush();
            }
        });
    }

    /**
     * 向指定位置追加写入 log
     */
    public abstract void write(String content);

    /**
     * 在logger初始化时进行的一些操作
     */
    public abstract void onInit(boolean enableLog);

    /**
     * 将缓冲区的数据刷新到文件
     */
    public abstract void doFlush();

    private String foregroundFlag() {
        // A null result means the state is unknown, and the fallback label is used.
        Boolean foreground = AppForegroundWatcherCompat.isAppForeground();
        if (foreground == null) {
            return StringDecoder.decode("U");
        }
        return foreground ? StringDecoder.decode("F") : StringDecoder.decode("B");
    }

    private String networkType() {
        // A null NetworkStateInfo or null type becomes 0. It matches no case, like any unlisted
        // code, and falls through to the default label.
        NetworkStateInfo networkInfo = MixPushContext.getInstance().getNetworkStateInfo();
        Integer type = networkInfo == null ? null : networkInfo.getNetworkType();
        int networkType = type == null ? 0 : type;
        switch (networkType) {
            case 1:
                return StringDecoder.decode("2");
            case 2:
                return StringDecoder.decode("3");
            case 3:
                return StringDecoder.decode("4");
            case 4:
                return StringDecoder.decode("5");
            case 10:
                return StringDecoder.decode("W");
        }
        return StringDecoder.decode("U");
    }

    /**
     * Each two-argument overload passes a null Throwable, and each level forwards to log with its
     * android.util.Log priority.
     */
    public void verbose(String tag, String msg) {
        verbose(tag, msg, null);

    }

    public void verbose(String tag, String msg, Throwable tr) {
        log(Log.VERBOSE, tag, msg, tr);
    }

    public void debug(String tag, String msg) {
        debug(tag, msg, null);
    }

    public void debug(String tag, String msg, Throwable tr) {
        log(Log.DEBUG, tag, msg, tr);
    }

    public void info(String tag, String msg) {
        info(tag, msg, null);
    }

    public void info(String tag, String msg, Throwable tr) {
        log(Log.INFO, tag, msg, tr);
    }

    public void warn(String tag, String msg) {
        warn(tag, msg, null);
    }

    public void warn(String tag, String msg, Throwable tr) {
        log(Log.WARN, tag, msg, tr);
    }

    public void error(String tag, String msg) {
        error(tag, msg, null);
    }

    public void error(String tag, String msg, Throwable tr) {
        log(Log.ERROR, tag, msg, tr);
    }

    public void log(final int priority, String tag, String msg, Throwable tr) {
        // These checks run on the caller's thread, so dropped records cost no executor task.
        if (!SdkContext.shouldWriteLog()) {
            return;
        }
        if (TextUtils.isEmpty(logPath) || TextUtils.isEmpty(msg)) {
            return;
        }

        // Time and thread id are captured before queuing, so they describe the caller, not the
        // worker.
        final long timestamp = System.currentTimeMillis();
        final long tid = Thread.currentThread().getId();

        final Runnable task = new Runnable() {
            @Override
            public void run() {
                try {
                    String time = LogFormatter.formatTime(timestamp);
                    // The console echo comes before the level and switch filtering; tr may be null
                    // here.
                    if (com.netease.nimlib.log.util.LogUtils.isConsoleLogEnabled()) {
                        Log.println(priority, tag, tid + StringDecoder.decode("/") + msg + "\n" + LogFormatter.stackTraceOf(tr));
                    }

                    // Example: with level INFO (4), a DEBUG (3) record is dropped from the sink,
                    // while WARN (5) is kept.
                    if (level > priority || (logSwitch != null && !logSwitch.isEnabled())) {
                        return;
                    }

                    String text = LogFormatter.format(tag, time, String.format(StringDecoder.decode("[%]%ss%|/s%][s"), tid, foregroundFlag(), networkType(), msg), tr);

                    // LogWs gets the full text, before the length cap below.
                    LogWs.sendLog(text);

                    // Only the sink copy is capped: a 10000-char text keeps its first 8192 chars
                    // plus a suffix.
                    if (text.length() > 8192) {
                        text = text.substring(0, 8192) + StringDecoder.decode(" u.c dartne..t()");
                    }
                    write(text);
                } catch (Throwable e) {
                    Log.e(StringDecoder.decode("LogBase"), StringDecoder.decode("w toeoLgrirrer"), e);
                }
            }
        };
        try {
            // Executor.execute can reject a task; the catch keeps log from throwing to its
            // callers.
            execute(task);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void execute(Runnable task) {
        this.executor.execute(task);
    }
}
