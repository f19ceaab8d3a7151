/*
 * Routes invocations to an InvocationDispatcher, either synchronously or asynchronously.
 * Asynchronous ones are tracked by id in holderMap until complete() stores the result and posts
 * the callback. Until the singleton exists and SdkContext reports ready, invocations with the
 * Deferred annotation are queued in pendingRequests. Non-blocking ones are wrapped in a
 * CallbackFuture and queued in waitingHolders. A listener registered by init() drains both queues
 * once the context becomes ready. complete, submit, post and callMethod need init() to have run
 * first, or they throw IllegalStateException.
 */
package com.netease.nimlib.invoke;

import app.livecall.TextBuilders;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.os.Handler;
import android.util.Pair;
import android.util.SparseArray;

import androidx.compose.runtime.fI;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.report.ReportManager;
import com.netease.nimlib.thread.HandlerThreadManager;
import com.netease.nimlib.util.TimeMonitor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 调用派发、分发基础框架
 * 在没有 init 时，相关的调用会被 cache 住。有两种 cache 策略：
 * 1. 注解过的，缓存住 Invocation 对象，init() 后补发；
 * 2. 其余不阻塞的，缓存住（CallbackFuture），init() 后补发。
 */
public class InvocationManager {
    /**
     * Built on the main handler from the constructor; it takes observer-style invocations before
     * normal dispatch and delivers events from dispatchAsync.
     */
    private final ObserverRegistry dispatcher;
    private final Handler handler;
    /**
     * Runs invocations: invoke for blocking calls, dispatch for asynchronous ones, plus remove and
     * cancel for tracked ones.
     */
    private final InvocationDispatcher cache;
    /**
     * Maps invocation id to the future the caller holds; all access synchronizes on this map, and
     * an entry lives from dispatch until finishInvocation or cancelPending removes it.
     */
    private final SparseArray<CallbackFuture> holderMap = new SparseArray<>();
    // 此处需要保证是有序的
    private static final List<Invocation> pendingRequests = new ArrayList<>();
    /**
     * Futures already handed to callers before readiness, replayed in insertion order by
     * drainWaitingHolders; guarded by its own monitor.
     */
    private static final List<CallbackFuture> waitingHolders = new ArrayList<>();
    /**
     * Null until init(); each init() call replaces it with a fresh manager.
     */
    private static InvocationManager instance;
    private final Set<Pair<String,String>> excludedPairs = new HashSet<>();
    private InvocationManager(Context context) {
        handler = HandlerThreadManager.newMainHandler(context);
        dispatcher = new ObserverRegistry(handler);
        // 调用请求分发
        cache = new InvocationDispatcher();
        initExcludedPairs();
    }

    private void postRunnable(Runnable runnable) {
        postWithHandler(runnable,null);
    }

    /**
     * With a null invocation, or one whose takeHandler() returns null, the runnable goes to the
     * main handler.
     */
    private void postWithHandler(Runnable runnable, Invocation invocation) {
        Handler invocationHandler = null;
        if (invocation != null) {
            invocationHandler = invocation.takeHandler();
        }
        Handler targetHandler = invocationHandler != null ? invocationHandler : handler;
        targetHandler.post(runnable);
    }


    /**
     * Looks up and removes the holder under the map lock, so a second completion or a racing
     * cancel finds nothing and does no work; a synchronous invocation never has a holder and is
     * ignored here.
     */
    private void finishInvocation(final Invocation invocation) {
        TaggedLogger.logDebug(StringDecoder.decode("IocngMroitvna"), StringDecoder.decode("en:o rcleit uexsut")+invocation);
        final CallbackFuture holder;
        synchronized (holderMap) {
            holder = holderMap.get(invocation.getId());
            holderMap.remove(invocation.getId());
        }
        if (holder != null) {
            // 填充返回数据
            holder.setResult(invocation.getResultCode(), invocation.getResultValue());
            cache.remove(invocation);
            // 回调
            Handler handler = invocation.takeHandler();
            Handler targetHandler = handler == null ? this.handler : handler;
            // Recorded only so the timeout log can show whether a custom handler was used.
            boolean hasHandler = handler != null;
            // The callback runs wrapped by TimeMonitor; onTimeout logs the reported value l, the
            // handler flag and the invocation.
            targetHandler.post(TimeMonitor.wrap(new Runnable() {
                @Override
                public void run() {
                    holder.notifyCallback();
                }
            }, Integer.MAX_VALUE, new TimeMonitor.TimeMonitorCallback() {
                @Override
                public void onTimeout(long l) {
                    String tag = StringDecoder.decode("IocngMroitvna");
                    StringBuilder builder = new StringBuilder();
                    TextBuilders.appendValue("en(xrattclul =puseeoisee", builder, l, " =clniagl");
                    fI.appendFlagAndLabel(builder, hasHandler, ") :");
                    TaggedLogger.logDebug(tag, builder.append(invocation).toString());
                }
            }));
        }
    }

    /**
     * Sends the invocation to observers as an event; it always uses the main handler, even when
     * the invocation carries its own.
     */
    private void dispatchAsync(final Invocation invocation) {
        TaggedLogger.logDebug(StringDecoder.decode("IocngMroitvna"), StringDecoder.decode("oyitf n :on")+invocation);
        Runnable task = TimeMonitor.wrap(new Runnable() {
            @Override
            public void run() {
                // 分发
                ObserverRegistry dispatcher = InvocationManager.getDispatcher(InvocationManager.this);
                dispatcher.dispatchEvent(invocation);
            }
        }, Integer.MAX_VALUE, new TimeMonitor.TimeMonitorCallback() {
            @Override
            public void onTimeout(long l) {
                String tag = StringDecoder.decode("IocngMroitvna");
                StringBuilder builder = new StringBuilder();
                TextBuilders.appendValue("oy=( ainesntleopf", builder, l, ") :");
                TaggedLogger.logDebug(tag, builder.append(invocation).toString());
            }
        });
        handler.post(task);
    }

    /**
     * 获取事件分发
     */
    public static ObserverRegistry getDispatcher(InvocationManager manager) {
        return manager.dispatcher;
    }

    // 补发 init 之前缓存的注解调用
    public static void flushPending() {
        drainPendingRequests();
    }

    // 补发 init 之前缓存的 CallbackFuture
    public static void flushWaiting() {
        drainWaitingHolders();
    }


    /**
     * Guards the static entry points that dereference instance.
     */
    private static void checkInitialized() {
        if (instance == null) {
            throw new IllegalStateException(StringDecoder.decode("SiKtt !dDoinne "));
        }
    }

    /**
     * The listener flushes pendingRequests before waitingHolders, then unregisters itself, so the
     * replay runs once per init() call.
     */
    public static void init(Context context) {
        instance = new InvocationManager(context);
        SdkContext.addListener(new SdkContext.Listener() {
            @Override
            public void onStateChanged(boolean ready) {
                if (ready) {
                    TaggedLogger.logDebug(StringDecoder.decode("IocngMroitvna"), StringDecoder.decode("Syygc edsKpnideaanorre rt tplDs, naani"));
                    flushPending();
                    flushWaiting();
                    SdkContext.removeListener(this);
                }
            }
        });
    }

    /**
     * 处理调用
     */
    private Object invokeInternal(Invocation invocation) {
        // A call consumed by the observer registry returns null at once and is not reported to
        // ReportManager.
        boolean observerCall = dispatcher.handleObserverCall(invocation);
        if(observerCall){
            return null;
        }

        ReportManager.getInstance().onRequestStart(invocation);
        boolean captureLooper = invocation.isCaptureLooper();
        // The blocking path returns the dispatcher's value directly and records the request end
        // here; the asynchronous path records no end in this method.
        if (captureLooper) {
            Object ret = cache.invoke(invocation);
            ReportManager.getInstance().onRequestEnd(invocation);
            return ret;
        } else {
            // 创建 Invocation Holder 以跟踪 Invocation
            CallbackFuture future;
            // dispatch runs inside the lock, so a completion arriving on another thread waits in
            // finishInvocation until the future is registered and is never lost.
            synchronized (holderMap) {
                future = new CallbackFuture(invocation);
                holderMap.put(invocation.getId(), future);
                cache.dispatch(invocation);
            }
            return future;
        }
    }

    /**
     * Returns false when no future is tracked (already finished, already cancelled or
     * synchronous). The entry is removed before cancelling, so a late completion is dropped. True
     * only if cache.cancel did not throw.
     */
    private boolean cancelPending(Invocation invocation) {
        synchronized (holderMap) {
            CallbackFuture future = holderMap.get(invocation.getId());
            if (future == null) {
                return false;
            }
            holderMap.remove(invocation.getId());
        }
        boolean cancel;
        try {
            cache.cancel(invocation);
            cancel = true;
        } catch (Throwable e) {
            cancel = false;
        }
        return cancel;
    }

    /**
     * 执行方法，包装调用
     */
    public static Object invoke(Invocation invocation) {
        TaggedLogger.logDebug(StringDecoder.decode("IocngMroitvna"), StringDecoder.decode("ino:ev k")+invocation);
        // Example when not ready: a method marked Deferred is queued and returns null; a
        // non-blocking one returns a CallbackFuture now and is dispatched on readiness; a blocking
        // one tries to initialize the context.
        if (instance == null || !SdkContext.isReady()) {
            if (isDeferred(invocation)) {
                synchronized (pendingRequests) {
                    TaggedLogger.logDebug(StringDecoder.decode("IocngMroitvna"), StringDecoder.decode("So,gesdnrnps ybievrot  r K:ideDae n ")+invocation);
                    pendingRequests.add(invocation);
                }
                return null;
            } else if (!invocation.isCaptureLooper()) {
                TaggedLogger.logDebug(StringDecoder.decode("IocngMroitvna"), StringDecoder.decode("So,gc edcKanlne  nlrss ia apdD t nyy:i")+invocation);
                // 不允许 Block 的话，缓存
                CallbackFuture callback = new CallbackFuture(invocation);
                synchronized (waitingHolders) {
                    waitingHolders.add(callback);
                }
                return callback;
            }
            TaggedLogger.logDebug(StringDecoder.decode("IocngMroitvna"), StringDecoder.decode("So,ataia id     yaetcdsnk l yys:lnswdec KDarr")+invocation);
            // Only the blocking path reaches here, since a caller waiting for a value cannot be
            // served later.
            if (!SdkContext.isReady()) {
                SdkContext.ensureInitialized();
            }
            // Re-checked after ensureInitialized, because initialization may still leave the
            // context unready or instance null; the caller then gets null.
            if (instance == null || !SdkContext.isReady()) {
                TaggedLogger.logDebug(StringDecoder.decode("IocngMroitvna"), StringDecoder.decode("So,at:n li acfiyahrlsewKnisnyD  s i t c ad")+invocation);
                return null;
            }
            TaggedLogger.logDebug(StringDecoder.decode("IocngMroitvna"), StringDecoder.decode("Senan ,lfK  srci ahyiswiadi sD ac ty:l")+invocation);
        }
        return instance.invokeInternal(invocation);
    }

    private void initExcludedPairs() {
        excludedPairs.add(new Pair<>(StringDecoder.decode("MciegresvS"), StringDecoder.decode("rCtPioeetnstssaurAgmaremhrectt")));
        excludedPairs.add(new Pair<>(StringDecoder.decode("MciegresvS"), StringDecoder.decode("rIegetrielMegstsMaresiF")));
    }

    /**
     * Each queued invocation is offered only to handleObserverCall, in arrival order, and its
     * outcome is discarded. Clearing under the same lock keeps concurrent invoke() additions from
     * being lost or replayed twice.
     */
    private static void drainPendingRequests() {
        synchronized (pendingRequests) {
            for (Invocation request : pendingRequests) {
                TaggedLogger.logDebug(StringDecoder.decode("IocngMroitvna"), StringDecoder.decode("reb nelg:irnpspaeve o yrd")+request);
                getDispatcher(instance).handleObserverCall(request);
            }
            pendingRequests.clear();
        }
    }

    /**
     * Each holder is registered under its original id before dispatch, so the future the caller
     * already holds receives the result. The lock order is waitingHolders, then holderMap.
     */
    private static void drainWaitingHolders() {
        synchronized (waitingHolders) {
            for (CallbackFuture holder : waitingHolders) {
                Invocation invocation = holder.getInvocation();
                TaggedLogger.logDebug(StringDecoder.decode("IocngMroitvna"), StringDecoder.decode("resn:pyapnr ialaidcnt etn yg nocas")+invocation);
                // Reported here rather than in invoke(), because the request only truly starts
                // now.
                ReportManager.getInstance().onRequestStart(invocation);
                synchronized (instance.holderMap) {
                    instance.holderMap.put(invocation.getId(), holder);
                    instance.cache.dispatch(invocation);
                }
            }
            waitingHolders.clear();
        }
    }

    /**
     * 完成 Invocation
     */
    public static void complete(Invocation invocation) {
        checkInitialized();
        instance.finishInvocation(invocation);
    }

    /**
     * Delivers a finished invocation's result (Invocation.post, after setSuccess / setFailure / setResultCode).
     */
    public static void submit(Invocation invocation) {
        complete(invocation);
    }

    /**
     * Always runs on the main handler created in init().
     */
    public static void post(Runnable runnable) {
        checkInitialized();
        instance.postRunnable(runnable);
    }

    /**
     * 需要在没有 init 的时候就被缓存住的方法，必须要通过针对 class 或者 method 上的 Deferred 注解来实现
     */
    private static boolean isDeferred(Invocation invocation) {
        // The annotation counts on either the declaring class or the method itself.
        return invocation.getMethod().getDeclaringClass().getAnnotation(Deferred.class) != null
                || invocation.getMethod().getAnnotation(Deferred.class) != null;
    }

    /**
     * 取消操作
     */
    public static boolean cancelInvocation(Invocation invocation) {
        // Once ready, cancellation goes through holderMap. Before that, only waitingHolders is
        // searched linearly by id and the first match is removed; pendingRequests are not
        // searched.
        if (instance != null && SdkContext.isReady()) {
            return instance.cancelPending(invocation);
        }
        synchronized (waitingHolders) {
            for (int i = 0; i < waitingHolders.size(); i++) {
                CallbackFuture holder = waitingHolders.get(i);
                if (holder.getInvocation().getId() == invocation.getId()) {
                    waitingHolders.remove(i);
                    TaggedLogger.logDebug(StringDecoder.decode("IocngMroitvna"), StringDecoder.decode("anys dcttaarsiero btpc i:n gnanon")+invocation);
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * 方法调用
     */
    public static void callMethod(String methodKey, Object arg) {
        // Wraps the single argument in a one-element array and sends it through observer dispatch
        // on the main handler; the invocation is never added to holderMap.
        checkInitialized();
        Invocation invocation = new Invocation();
        invocation.setMethodKey(methodKey).setArgs(new Object[]{arg});
        instance.dispatchAsync(invocation);
    }
}
