/*
 * Runs submitted Runnables on a ThreadPoolExecutor whose work queue is a PriorityBlockingQueue
 * ordered by PriorityRunnable.compare, so waiting tasks are taken by priority rather than by
 * arrival. Every task enters through submit wrapped in a PriorityRunnable, and plain execute uses
 * priority 0. start creates the pool, while stop and shutdownWithTimeout detach it under the
 * object's lock and shut it down outside it. Tasks submitted while no live pool is attached are
 * dropped without error until start runs again. PoolConfig supplies sizes and idle timeout, and
 * NamedThreadFactory names the threads.
 */
package com.netease.nimlib.thread;

import StringDecoder.StringDecoder;

import unnamed.MiscUtils;

import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.util.task.PriorityRunnable;

import unnamed.ReflectionUtils;

import java.util.Collection;
import java.util.Comparator;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 带优先级的线程池
 */

public class PriorityExecutor implements Executor {

    private static String logTag = StringDecoder.decode("TuxksEcroeat");

    /**
     * Runs the command synchronously on the caller's thread, with no queueing or priority.
     */
    public static final Executor directExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };

    /**
     * Core 3, max 5, 30000 ms idle timeout; core threads may also time out, so an idle pool
     * shrinks to zero threads.
     */
    public static PoolConfig poolConfig = new PoolConfig(3, 5, 30 * 1000, true); // 3-5线程，空闲超过30秒需要回收

    /**
     * One thread whose core thread never times out, so tasks run one at a time in priority order.
     */
    public static PoolConfig singleThreadConfig = new PoolConfig(1, 1, 30 * 1000, false); // 单线程模型

    private final PoolConfig config;

    private final String threadName;

    private ExecutorService executor;

    /**
     * 传入优先级比较器
     */
    Comparator<Runnable> comparator = new Comparator<Runnable>() {
        @Override
        public int compare(Runnable lhs, Runnable rhs) {
            // The casts hold because submit is the only path into the pool and it always wraps the
            // task in PriorityRunnable.
            return PriorityRunnable.compare((PriorityRunnable) lhs, (PriorityRunnable) rhs);
        }
    };

    public PriorityExecutor(String threadName, PoolConfig config) {
        this(threadName, config, true);
    }

    public PriorityExecutor(String threadName, PoolConfig config, boolean autoStart) { // 默认自动启动
        this.threadName = threadName;
        this.config = config;
        if (autoStart) {
            start();
        }
    }

    /**
     * 开始初始化线程池，可选调用
     */
    public void start() {
        synchronized (this) {
            // Also rebuilds after stop, since stop nulls the field; a live pool is kept as is.
            if (this.executor == null || this.executor.isShutdown()) {
                this.executor = this.createExecutor(this.config);
            }
        }
    }

    /**
     * 非阻塞的退出
     */
    public void stop() {
        ExecutorService oldExecutor = null;

        synchronized (this) {
            if (this.executor != null) {
                oldExecutor = this.executor;
                this.executor = null;
            }
        }

        // shutdown lets queued tasks finish but does not wait for them.
        if (oldExecutor != null && !oldExecutor.isShutdown()) {
            oldExecutor.shutdown();
        }

    }

    /**
     * 阻塞的安全退出
     */
    public void shutdownWithTimeout(long timeoutMills) {
        // The budget is split over two waits; with 1000 ms each wait is 501 ms, so the call blocks
        // about 1002 ms at most.
        long timeout = timeoutMills / 2L + 1L;
        ExecutorService oldExecutor = null;

        synchronized (this) {
            if (this.executor != null) {
                oldExecutor = this.executor;
                this.executor = null;
            }
        }

        if (oldExecutor != null && !oldExecutor.isShutdown()) {
            oldExecutor.shutdown();

            try {
                if (!oldExecutor.awaitTermination(timeout, TimeUnit.MILLISECONDS)) {
                    TaggedLogger.logTrace(logTag, StringDecoder.decode("e ttaou einirwndocoxdendmths rtue t"));
                    // shutdownNow interrupts running workers and drops queued tasks; the second
                    // wait only logs if they still have not ended.
                    oldExecutor.shutdownNow();
                    if (!oldExecutor.awaitTermination(timeout, TimeUnit.MILLISECONDS)) {
                        TaggedLogger.logTrace(logTag, StringDecoder.decode("e n mctdeeddnrwro auttnuohiooxesNt wti"));
                    }
                }
            } catch (InterruptedException e) {
                oldExecutor.shutdownNow();
                // Restores the interrupt flag cleared by the thrown InterruptedException so the
                // caller can still see it.
                Thread.currentThread().interrupt();
                TaggedLogger.logTrace(logTag, StringDecoder.decode("sATir nr totnenietetdnpwndiAumudotrhia:aw") + Thread.currentThread().isInterrupted());
            } catch (Throwable e) {
                TaggedLogger.logTrace(logTag, StringDecoder.decode("sATipuAix dnedt hieomoatwirtnanneo:ntwc") + e);
            }
        }

    }

    /**
     * 获取当前线程池中剩余任务数量
     */
    public int getQueueSize() {
        // Read without the lock; the local copy keeps the type check and getQueue on the same pool
        // even if stop runs meanwhile.
        ExecutorService executorService = this.executor;
        int queueSize = 0;
        if (executorService != null && executorService instanceof ThreadPoolExecutor) {
            Collection<Runnable> queue = ((ThreadPoolExecutor) executorService).getQueue();
            if (queue != null) {
                queueSize = queue.size();
            }
            TaggedLogger.logInfo(StringDecoder.decode("r ipu u=esseo ees enzq") + queueSize);
        }
        return queueSize;
    }

    /**
     * 接受任务，没有指定优先级的任务优先级为0
     */
    @Override
    public void execute(Runnable command) {
        submit(new PriorityRunnable(command, 0));
    }

    /**
     * 执行指定优先级任务
     *
     * @param command  任务
     * @param priority 优先级
     */
    public void executeWithPriority(Runnable command, int priority) {
        submit(new PriorityRunnable(command, priority));
    }

    /**
     * 实际的任务执行
     */
    private void submit(PriorityRunnable task) {
        synchronized (this) { // 需要同步，防止并发
            // Checked under the same lock that stop and start hold when swapping the field, so no
            // task is handed to a pool they have already detached; such tasks are discarded
            // silently.
            if (this.executor == null || this.executor.isShutdown()) {
                return;
            }
            this.executor.execute(task);
        }
    }

    /**
     * 创建线程池，默认添加了优先级比较器
     */
    private ExecutorService createExecutor(PoolConfig config) {
        // The PriorityBlockingQueue is unbounded, and ThreadPoolExecutor adds threads beyond
        // corePoolSize only when an offer fails, so at most corePoolSize threads run.
        // keepAliveTime is in milliseconds, and DiscardPolicy drops rejected tasks silently.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(config.corePoolSize, config.maxPoolSize, (long) config.keepAliveTime, TimeUnit.MILLISECONDS, new PriorityBlockingQueue(11, this.comparator), new PriorityExecutor.NamedThreadFactory(this.threadName), new ThreadPoolExecutor.DiscardPolicy());
        configureExecutor(executor, config.allowCoreTimeout);
        return executor;
    }

    private static final void configureExecutor(ThreadPoolExecutor executor, boolean allowCoreTimeout) {
        setCoreThreadTimeOut(executor, allowCoreTimeout);
    }

    private static final void setCoreThreadTimeOut(ThreadPoolExecutor executor, boolean allowCoreThreadTimeout) {
        executor.allowCoreThreadTimeOut(allowCoreThreadTimeout);
    }

    public static class PoolConfig {
        public int corePoolSize;
        public int maxPoolSize;
        public int keepAliveTime;
        public boolean allowCoreTimeout;

        public PoolConfig(int coreSize, int maxSize, int timeout, boolean allowCoreTimeout) {
            this.corePoolSize = coreSize;
            this.maxPoolSize = maxSize;
            this.keepAliveTime = timeout;
            this.allowCoreTimeout = allowCoreTimeout;
        }
    }

    public static class NamedThreadFactory implements ThreadFactory {

        private final ThreadGroup group;

        private final AtomicInteger threadCounter;

        private final String namePrefix;

        public NamedThreadFactory(String threadName) {
            this.threadCounter = new AtomicInteger(1);
            SecurityManager s = System.getSecurityManager();
            // Threads join the security manager's group when one is installed, otherwise the
            // creating thread's group.
            this.group = (s != null) ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
            this.namePrefix = MiscUtils.concat("#", ReflectionUtils.stringValue(threadName));
        }

        @Override
        public Thread newThread(Runnable r) {
            // Names are the prefix followed by a counter starting at 1; stack size 0 leaves the
            // size to the VM.
            Thread t = new Thread(this.group, r, this.namePrefix + this.threadCounter.getAndIncrement(), 0L);
            // New threads inherit daemon status and priority from their creator, so both are reset
            // to non-daemon and normal priority 5.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }

            if (t.getPriority() != 5) {
                t.setPriority(5);
            }

            return t;
        }

    }

}
