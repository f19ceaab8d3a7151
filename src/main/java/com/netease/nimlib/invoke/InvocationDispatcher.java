/*
 * Routes invocations to service implementations through reflection. The constructor maps each
 * service interface's simple name to a ServiceEntry that holds an instance of its implementation,
 * plugin-provided types included. dispatch posts the work to one of two handler threads, chosen by
 * priority, and that work calls invoke. invoke finds the entry by the invocation's class name,
 * binds the invocation to AttachmentParser around the reflective call, and turns thrown exceptions
 * into a failure result that is posted again. When an implementation returns a PendingFuture, it
 * is kept in pending under the invocation id, so cancel can abort it and remove can drop it.
 */
package com.netease.nimlib.invoke;

import app.livecall.TextBuilders;

import StringDecoder.StringDecoder;

import android.os.Handler;
import android.util.SparseArray;

import com.netease.nimlib.biz.impl.AuthServiceImpl;
import com.netease.nimlib.biz.impl.CustomizedAPIServiceImpl;
import com.netease.nimlib.biz.impl.EventSubscribeServiceImpl;
import com.netease.nimlib.biz.impl.FriendServiceImpl;
import com.netease.nimlib.biz.impl.MiscServiceImpl;
import com.netease.nimlib.biz.impl.MockTestServiceImpl;
import com.netease.nimlib.biz.impl.MsgServiceImpl;
import com.netease.nimlib.biz.impl.NIMAIServiceImpl;
import com.netease.nimlib.biz.impl.NosServiceImpl;
import com.netease.nimlib.biz.impl.PassthroughServiceImpl;
import com.netease.nimlib.biz.impl.RedPacketServiceImpl;
import com.netease.nimlib.biz.impl.RobotServiceImpl;
import com.netease.nimlib.biz.impl.SettingsServiceImpl;
import com.netease.nimlib.biz.impl.SystemMessageServiceImpl;
import com.netease.nimlib.biz.impl.TeamServiceImpl;
import com.netease.nimlib.biz.impl.UserServiceImpl;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.plugin.PluginManager;
import com.netease.nimlib.report.ReportManager;
import com.netease.nimlib.thread.HandlerThreadManager;
import com.netease.nimlib.util.TimeMonitor;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.ai.NIMAIService;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.event.EventSubscribeService;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.generic.CustomizedAPIService;
import com.netease.nimlib.sdk.misc.MiscService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.passthrough.PassthroughService;
import com.netease.nimlib.sdk.redpacket.RedPacketService;
import com.netease.nimlib.sdk.robot.RobotService;
import com.netease.nimlib.sdk.settings.SettingsService;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.test.MockTestService;
import com.netease.nimlib.sdk.uinfo.UserService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 请求调度器，分发请求到实现层
 */
class InvocationDispatcher {
    /**
     * Each registered interface gets one entry. It fills a cache of the interface's declared
     * methods, keyed by name and parameter types, and invokes the matching method on the provider
     * instance.
     */
    public static class ServiceEntry {
        private final Class<?> serviceClass;
        private final ConcurrentHashMap<String, Method> methodCache = new ConcurrentHashMap<String, Method>();
        private AttachmentParser provider;

        public ServiceEntry(Class<?> clazz, Class<? extends AttachmentParser> provider) {
            this.serviceClass = clazz;
            try {
                // newInstance needs an accessible no-argument constructor; if it fails, the error
                // is only printed and provider stays null.
                this.provider = provider.newInstance();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        /**
         * The key is the method name, then each parameter type's simple name, each after a
         * separator. Overloads such as send(String) and send(String, int) therefore get distinct
         * keys, but types that differ only by package collide.
         */
        private String methodKey(Method method) {
            StringBuilder sb = new StringBuilder();
            sb.append(method.getName());
            Class<?>[] types = method.getParameterTypes();
            for (Class<?> argType : types) {
                sb.append(StringDecoder.decode("_"));
                sb.append(argType.getSimpleName());
            }
            return sb.toString();
        }

        /**
         * The cache is filled on demand, and any error during the scan is ignored, so the cache
         * may stay partly filled.
         */
        private void cacheMethods() {
            try {
                if (serviceClass == null) {
                    return;
                }

                for (Method method : serviceClass.getDeclaredMethods()) {
                    // putIfAbsent keeps the first method for a key, so a colliding key never
                    // replaces an entry already cached.
                    methodCache.putIfAbsent(methodKey(method), method);
                }
            } catch (Throwable e) {
                // ignore
            }
        }

        public Object invoke(Invocation invocation) throws Throwable {
            // The cached Method comes from the interface and is invoked on the provider, so the
            // provider must implement that interface.
            Method m = methodCache.get(methodKey(invocation.getMethod()));
            if (m == null) {
                // A cache miss triggers a full rescan and then a second lookup, so only the first
                // call for a method pays for the scan.
                cacheMethods();
                m = methodCache.get(methodKey(invocation.getMethod()));
            }
            // Exceptions thrown inside the implementation arrive wrapped in
            // InvocationTargetException; the dispatcher's invoke unwraps them.
            return m.invoke(provider, invocation.getArgs());
        }
    }

    /**
     * The map is keyed by simple name, so registering a second class with the same simple name
     * replaces the first. It is written only in the constructor.
     */
    private final Map<String, ServiceEntry> serviceMap = new HashMap<String, ServiceEntry>();
    /**
     * Keyed by invocation id; every access locks on this object.
     */
    private final SparseArray<PendingFuture> pending = new SparseArray<PendingFuture>();
    private final Handler mainHandler = HandlerThreadManager.getInstance().getHandler(StringDecoder.decode("btceure_oxk"));
    private final Handler workerHandler = HandlerThreadManager.getInstance().getHandler(StringDecoder.decode("btkrxg_ucoie_heh"));

    public InvocationDispatcher() {
        register(AuthService.class, AuthServiceImpl.class);
        register(MsgService.class, MsgServiceImpl.class);
        register(TeamService.class, TeamServiceImpl.class);
        register(SystemMessageService.class, SystemMessageServiceImpl.class);
        register(UserService.class, UserServiceImpl.class);
        register(FriendService.class, FriendServiceImpl.class);
        register(NosService.class, NosServiceImpl.class);
        register(SettingsService.class, SettingsServiceImpl.class);
        register(EventSubscribeService.class, EventSubscribeServiceImpl.class);
        register(RobotService.class, RobotServiceImpl.class);
        register(RedPacketService.class, RedPacketServiceImpl.class);
        register(MockTestService.class, MockTestServiceImpl.class);
        register(MiscService.class, MiscServiceImpl.class);
        register(PassthroughService.class, PassthroughServiceImpl.class);
        register(CustomizedAPIService.class, CustomizedAPIServiceImpl.class);
        register(NIMAIService.class, NIMAIServiceImpl.class);

        // register:插件Service
        for (Map.Entry<Class<?>, Class<? extends AttachmentParser>> entry : PluginManager.getInstance().getAttachmentTypeMap().entrySet()) {
            register(entry.getKey(), entry.getValue());
        }

        TaggedLogger.logDebug(StringDecoder.decode("TcrnxEaes"), StringDecoder.decode("r  elgrpo=elase ecttmii vsoi,esrcdeztet") + serviceMap.size());
    }

    private void register(Class<?> clazz, Class<? extends AttachmentParser> provider) {
        serviceMap.put(clazz.getSimpleName(), new ServiceEntry(clazz, provider));
    }

    /**
     * 选择执行调用的线程Handler，优先级大于0时使用workerHandler
     */
    public Handler selectHandler(Invocation invocation) {
        // A priority of 1 or more selects workerHandler; 0 and negative priorities use
        // mainHandler.
        return invocation.getPriority() > 0 ? workerHandler : mainHandler;
    }

    /**
     * 分发到实现模块，当实现模块请求耗时时将进行监控
     */
    public void dispatch(final Invocation invocation) {
        // The whole run is wrapped in TimeMonitor with a threshold of 2147483647 ms, and the
        // callback logs the elapsed time with the invocation.
        Runnable runnable = TimeMonitor.wrap(new Runnable() {
            @Override
            public void run() {
                Object target = invoke(invocation);

                // The end of the request is reported only when the invocation enables reporting.
                if (invocation.isReportEnabled()) {
                    ReportManager.getInstance().onRequestEnd(invocation);
                }

                // Only PendingFuture results are stored, because only those can be aborted later
                // by cancel. Other return values are not kept.
                if (target != null && target instanceof PendingFuture) {
                    synchronized (pending) {
                        pending.put(invocation.getId(), (PendingFuture) target); // 等待调用结束后回调
                    }
                }
            }
        }, 2147483647L, new TimeMonitor.TimeMonitorCallback() {
            @Override
            public void onTimeout(long timeout) {
                String tag = StringDecoder.decode("TcrnxEaes");
                StringBuilder builder = new StringBuilder();
                TextBuilders.appendWrapped("eeepec=extalus(", builder, timeout, ") ");
                TaggedLogger.logDebug(tag, builder.append(invocation).toString());
            }
        });
        // Runs asynchronously on the selected handler thread, and dispatch returns at once.
        selectHandler(invocation).post(runnable);
    }

    /**
     * 取消请求
     */
    public void cancel(Invocation invocation) {
        // The future is fetched and removed while the lock is held, but abort runs outside it. The
        // cancel report is sent whether or not a future was pending.
        TaggedLogger.logDebug(StringDecoder.decode("TcrnxEaes"), StringDecoder.decode("aotb r") + invocation);
        AbortableFuture future;
        synchronized (pending) {
            future = pending.get(invocation.getId());
            pending.remove(invocation.getId());
        }
        if (future != null) {
            future.abort();
        }
        ReportManager.getInstance().onRequestCancel(invocation);
    }

    public void remove(Invocation invocation) {
        synchronized (pending) {
            pending.remove(invocation.getId());
        }
    }

    /**
     * 使用反射调用实现方法，执行中对象不断绑定和解绑
     *
     * @return 反射调用结果
     */
    public Object invoke(final Invocation invocation) {
        // The key is the simple name of the Method's declaring class, which must equal a
        // registered interface's simple name. An unknown name returns null without setting any
        // failure.
        ServiceEntry entry = serviceMap.get(invocation.getClassName());
        if (entry == null) {
            return null;
        }

        // The binding is undone in finally, so it is cleared even when the call throws.
        AttachmentParser.bind(invocation);
        Object result;
        try {
            TaggedLogger.logDebug(StringDecoder.decode("TcrnxEaes"), StringDecoder.decode("excete u") + invocation);
            long beginTime = TimeMonitor.start();
            result = entry.invoke(invocation);
            TimeMonitor.stop(beginTime, 2147483647L, new TimeMonitor.TimeMonitorCallback() {
                @Override
                public void onTimeout(long timeout) {
                    String tag = StringDecoder.decode("TcrnxEaes");
                    StringBuilder builder = new StringBuilder();
                    TextBuilders.appendWrapped("ecuxts=c(eeot", builder, timeout, ") ");
                    TaggedLogger.logDebug(tag, builder.append(invocation).toString());
                }
            });
        } catch (Throwable e) {
            // The reflective wrapper is unwrapped so that the log and the failure result carry the
            // implementation's own exception.
            if (e instanceof InvocationTargetException) {
                if (e.getCause() != null) {
                    e = e.getCause();
                }
            }
            TaggedLogger.logError(StringDecoder.decode("TcrnxEaes"), StringDecoder.decode("excete u") + invocation + StringDecoder.decode(" oinxpeetc"), e);
            // The invocation gets code 1000 with the exception and is resubmitted through post.
            // Returning null means dispatch stores no pending future.
            invocation.setFailure(e).post(); // 反射调用出现异常
            return null;
        } finally {
            AttachmentParser.unbind();
        }
        return result;
    }

    /**
     * This exposes the live array, not a copy, so any code that uses it must lock on the same
     * object to match the locking here.
     */
    public static SparseArray getPending(InvocationDispatcher dispatcher) {
        return dispatcher.pending;
    }
}
