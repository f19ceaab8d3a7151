/*
 * Keeps a single long-lived connection service. One instance, created eagerly, owns a
 * ConnectionManager for the network link, a PushLoginManager for login state, and a
 * single-threaded PriorityExecutor that feeds a PacketDispatcher. Frames arriving from the link
 * are stamped with a receive time and passed to the dispatcher. Outgoing requests get a serial id
 * and are reported before they are sent. An AtomicInteger walks through the states init, init-ok,
 * running and release, so start and stop each run their body once per cycle, and restart is stop
 * followed by start. Most login work is posted to the main-thread handler of the stored context.
 */
package com.netease.nimlib.push;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.netease.nimlib.AuthState;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.abtest.AbTestConfig;
import com.netease.nimlib.abtest.model.SecretKeyConfig;
import com.netease.nimlib.biz.AuthRecord;
import com.netease.nimlib.biz.BizManager;
import com.netease.nimlib.biz.SerialIdGenerator;
import com.netease.nimlib.biz.dispatch.PacketDispatcher;
import com.netease.nimlib.biz.dispatch.PacketListener;
import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.ipc.IpcDispatcher;
import com.netease.nimlib.ipc.session.ChunkedPacket;
import com.netease.nimlib.ipc.session.IpcMessage;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.push.net.ConnectionManager;
import com.netease.nimlib.push.net.lbs.LbsAddress;
import com.netease.nimlib.push.probe.ProbeScheduler;
import com.netease.nimlib.push.response.ClientListResponse;
import com.netease.nimlib.report.MessageReporter;
import com.netease.nimlib.report.ReportSender;
import com.netease.nimlib.report.constant.ReportType;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.thread.HandlerThreadManager;
import com.netease.nimlib.thread.PriorityExecutor;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 长连接的实现
 */
public class PushService {

    private static final String LOG_TAG = StringDecoder.decode("PnetslCuih");

    /**推送状态*/
    private static final int STATE_INIT = 1;
    /**
     * Lifecycle states: start moves 1→2→3 and stop moves 3→4→1, so a stopped service can be
     * started again.
     */
    private static final int STATE_INIT_OK = 2;
    private static final int STATE_RUNNING = 3;
    private static final int STATE_RELEASE = 4;

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static PushService instance = new PushService();

    private PacketDispatcher dispatcher;
    /**
     * Receives errors, login responses, kick-outs and network changes; its init needs the
     * connector, so it is only wired up in start.
     */
    private final PushLoginManager sessionCache;//IPC-登录管理
    private AtomicInteger state;//推送状态
    private Context appContext;//APP上下文
    private ConnectionManager netConnector;//连接管理
    /**
     * Null until setIpcClient or onIpcConnected runs; while it is null, isConnected reports true.
     */
    private IpcMessage ipcClient;//IPC管理
    private PriorityExecutor taskQueue;//任务队列
    private SecretKeyConfig abTestConfig;//ABtest的配置
    /**
     * Created in start and dropped in stop, so getReporter returns null outside a running cycle.
     */
    private ProbeScheduler pushManager;

    private PushService() {
        state = new AtomicInteger(STATE_INIT);

        sessionCache = new PushLoginManager();

        // The link callback bridges connection events into the login manager and the dispatcher;
        // connect and disconnect events are ignored here.
        netConnector = new ConnectionManager(new ConnectionManager.LinkCallback() {
            @Override
            public void onConnected() {}

            @Override
            public void onDisconnected() {}

            // Exceptions from the login manager are logged and swallowed, so handling an error
            // report cannot throw back into the connection code.
            private void notifyError(int code, Throwable e) {
                try {
                    sessionCache.onError(code, e);
                } catch (Throwable ex) {
                    TaggedLogger.d(StringDecoder.decode("coer"), StringDecoder.decode("hon dcnaeglornenrina c throcee"), ex);
                }
            }

            @Override
            public void onError(final int code, final Throwable e) {
                // Errors are handled on the main thread: directly if already there, otherwise
                // posted to the main handler.
                if (isMainThread()) {
                    notifyError(code, e);
                } else {
                    // 切到主线程处理
                    Context context = appContext != null ? appContext : SdkContext.getContext();
                    // With no context from start or from the SDK there is no handler to post to,
                    // so the error is dropped.
                    if (context == null) {
                        return;
                    }
                    HandlerThreadManager.getMainHandler(context).post(new Runnable() {
                        @Override
                        public void run() {
                            notifyError(code, e);
                        }
                    });
                }
            }

            @Override
            public void onPacketSent(BaseResponse.Frame response) {
                // Stamps the packet with elapsedRealtime before dispatch so later handlers see
                // when it arrived; a null frame is still passed to the dispatcher.
                if (response != null && response.packet != null) {
                    response.packet.setReceivedTime(SystemClock.elapsedRealtime());
                }
                dispatcher.dispatch(response);
            }
        }, null);

        // A single-threaded queue, so dispatched responses are handled one at a time and in order;
        // it is started only in start and stopped only in stop.
        taskQueue = new PriorityExecutor(StringDecoder.decode("Repsnseo"), PriorityExecutor.singleThreadConfig,false);

        PacketListener listener = new PacketListener() {
            @Override
            public boolean onResponse(BaseResponse response) {
                // Successful responses need no extra handling here and are reported as consumed.
                return true;
            }

            @Override
            public boolean onError(BaseResponse response) {
                // Without a packet there is nothing to report, so returning false leaves the error
                // unhandled.
                if (response == null || response.getPacket() == null) {
                    return false;
                }
                try {
                    ReportSender.reportPacketError(response.getPacket(), response.getHttpStatus(), ReportType.RESPONSE);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return true;
            }
        };

        dispatcher = new PacketDispatcher(taskQueue, listener);
    }

    public static PushService getInstance() {
        return instance;
    }

    private boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public ProbeScheduler getReporter() {
        return pushManager;
    }

    /**
     * start 多次调用是安全的,对应 release 如果还需要重连,必须重新调用 start
     */
    public void start(final Context context) {
        // Only the caller that moves the state from init to init-ok continues; repeated calls
        // while running or mid-cycle return at once, which makes start safe to call many times.
        if (!state.compareAndSet(STATE_INIT, STATE_INIT_OK)) {
            return;
        }

        TaggedLogger.logError(StringDecoder.decode("petlrip  uatuhtnssc"));

        // When no valid login info is held, a status that forbids auto-login is only logged;
        // otherwise auth data kept by BizManager is restored into SdkContext unless it has already
        // been consumed.
        LoginInfo loginInfo = SdkContext.getLoginInfo();
        if (loginInfo == null || !loginInfo.valid()) {
            StatusCode statusCode = AuthState.getStatus();
            if (statusCode != null && statusCode.wontAutoLogin()) {
                Logger.e(StringDecoder.decode("s tt sa=u") + statusCode + StringDecoder.decode(",'endeoarg vn  tionlrnoc ofydi"));
            } else {
                AuthRecord ipcInfo = BizManager.getAuthRecord();
                if (ipcInfo != null) {
                    Logger.e(StringDecoder.decode("petc lf tdIo ipktonacnhuU l nu eshisitl gn i c =ranec") + ipcInfo.getData());
                    if (ipcInfo.isConsumed()) {
                        Logger.e(StringDecoder.decode("petc ilgnpcenii   l rksgtdi l tnacotlunas  magIhchuUauesn"));
                    } else {
                        Logger.e(StringDecoder.decode("petr nlreou nyos ic l antvhcsongptfiiurea d"));
                        SdkContext.setAuthData(ipcInfo.getData());
                    }
                }
            }
        }
        // The AB test config survives stop, so the default session is loaded only when none has
        // been set yet, either by an earlier start or by setAbTestConfig.
        if (abTestConfig == null) {
            this.abTestConfig = AbTestConfig.getDefaultSession();
            TaggedLogger.d(LOG_TAG, StringDecoder.decode("petg o  lreeccht sosna5r= tfoidrsa1ptbru sa  utssmn tsc  pe") + abTestConfig);
        }
        // The context must be stored before the handlers in login, scheduleLogin and
        // onIpcConnected use it, and the queue is started before the login manager is initialised
        // with the connector.
        appContext = context;
        taskQueue.start();
        sessionCache.init(context, netConnector);
        pushManager = new ProbeScheduler();
        // Running is set last, so resume and stop ignore the service until the setup above has
        // finished.
        state.compareAndSet(STATE_INIT_OK, STATE_RUNNING);
    }

    public void login(LoginInfo loginInfo) {
        login(loginInfo, false);
    }

    /**
     * Posted to the main thread; isRetry is passed through, while the other two flags are always
     * false here.
     */
    public void login(final LoginInfo loginInfo, final boolean isRetry) {
        HandlerThreadManager.getMainHandler(appContext).post(new Runnable() {
            @Override
            public void run() {
                sessionCache.doLogin(loginInfo, false, false, isRetry);
            }
        });
    }

    public void onLoginResponse(ClientListResponse response) {
        // IpcDispatcher is notified before the login manager processes the response.
        IpcDispatcher.onLoginResponse();
        sessionCache.onResponse(response);
    }

    public void cleanup() {
        sessionCache.keepAliveManager();
    }

    public void scheduleLogin() {
        // Logs out on the main thread, then after 100 ms restarts only if no login account remains
        // and the status is UNLOGIN; otherwise it just logs the status and account. Both runnables
        // go to the same main handler, so the logout runs before the delayed check.
        HandlerThreadManager.getMainHandler(appContext).post(new Runnable() {
            @Override
            public void run() {
                TaggedLogger.logError(StringDecoder.decode("doooD.ul g.S tK."));
                sessionCache.logout();
            }
        });
        HandlerThreadManager.getMainHandler(appContext).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(SdkContext.getLoginAccount()) && AuthState.getStatus() == StatusCode.UNLOGIN) {
                    TaggedLogger.logError(StringDecoder.decode("doe.gtS,.u.t slDtro r Kao"));
                    PushService.this.restart();
                } else {
                    TaggedLogger.logError(StringDecoder.decode("doas rag ul!cteD tn nKntrcoc!ndgeuaors  eortlit! f teth Sc d,ea") + AuthState.getStatus() + StringDecoder.decode(",tn=aoc uc") + SdkContext.getLoginAccount());
                }
            }
        }, 100);
    }

    public void restart() {
        // Reuses the stored context: from running this is a full shutdown and setup, from init
        // only start does anything, and from init-ok or release both calls return at once.
        stop();
        start(appContext);
    }

    public void resume() {
        // Only a running service forwards resume to the connector.
        if (state.get() == STATE_RUNNING) {
            netConnector.resume();
        }
    }

    /**
     * 停止长连接
     */
    public void stop() {
        // Only the thread that moves running to release tears down. The link is shut before the
        // login manager is released, the queue stops after both, and the state returns to init so
        // start can run again.
        if (!state.compareAndSet(STATE_RUNNING, STATE_RELEASE)) {
            return;
        }
        TaggedLogger.logError(StringDecoder.decode("pedcu tinsnhsl wotuh"));
        netConnector.shutdown();
        sessionCache.release();
        if (pushManager != null) {
            pushManager.shutdown();
            pushManager = null;
        }
        taskQueue.stop();
        TaggedLogger.flush();
        state.compareAndSet(STATE_RELEASE, STATE_INIT);
    }

    /**
     * 设置IPC客户端
     * @param ipcClient IPC客户端
     */
    public static IpcMessage setIpcClient(PushService service, IpcMessage ipcClient) {
        service.ipcClient = ipcClient;
        return ipcClient;
    }

    public boolean isConnected() {
        // Reports connected whenever no IPC client has been set.
        return ipcClient == null || ipcClient.isConnected();
    }

    public void onClose() {
        TaggedLogger.flush();
        sessionCache.onNetworkChanged();
    }

    public boolean isNetConnected() {
        return netConnector != null && netConnector.isConnected();
    }

    public void onNetworkChanged() {
        netConnector.onNetworkChanged();
    }

    public void checkIpc() {
        if (!AuthState.isReady()) {
            IpcDispatcher.bind();
        }
    }

    public void send(BaseRequest request) {
        if (netConnector == null) {
            TaggedLogger.logError(StringDecoder.decode("Lnlseiuet hqewui k ilnntenn eRlCdss"));
            return;
        }
        // Each request gets a fresh serial id before it is reported and sent, so the report and
        // the send carry the same id.
        request.getPacket().setSerialId(SerialIdGenerator.next(true));
        ReportSender.reportRequest(request);
        netConnector.send(request);
    }

    public void send(ChunkedPacket packet) {
        if (netConnector == null) {
            TaggedLogger.logError(StringDecoder.decode("Lnlseelnnsnti kua dtPnie il hkcwCe"));
            return;
        }
        // No serial id is assigned here; the packet is reported through MessageReporter and then
        // sent.
        MessageReporter.getInstance().reportPacketSent(packet);
        netConnector.send(packet);
    }

    /** Hands a response made here (not read from the link) to its callbacks and the SDK's own listener. */
    public void dispatchResponse(BaseResponse response) {
        PacketDispatcher.dispatchTo(dispatcher, response);
    }

    public void dispatchFrame(BaseResponse.Frame frame) {
        // Unlike dispatchResponse, this goes through the same dispatch path as frames read from
        // the link.
        dispatcher.dispatch(frame);
    }

    public boolean isOnline() {
        return sessionCache.isAutoLogin();
    }

    public String getSessionId() {
        if (sessionCache == null) {
            return null;
        }
        return sessionCache.getToken();
    }

    public void setSessionState(int retryCode) {
        sessionCache.onLinkFailure(retryCode);
    }

    public void onIpcConnected(final IpcMessage client) {
        // All IPC wiring runs on the main thread: the client is stored, handed to the login
        // manager, and its connection state is copied to the connector.
        HandlerThreadManager.getMainHandler(appContext).post(new Runnable() {
            @Override
            public void run() {
                PushService.setIpcClient(PushService.this, client);
                sessionCache.onIpcMessage(client);
                netConnector.setIpcConnected(client.isConnected());
                TaggedLogger.flush();
            }
        });
    }

    /**
     * 踢下线
     */
    public void reconnect(
            final int subCode, final int errorCode, final String tokenIp, final int kickType) {
        TaggedLogger.logError(StringDecoder.decode("Si.k.k t  ncuKDoo."));
        // The login manager records the kick first, then the service restarts, and afterwards, on
        // the main thread, the status becomes NET_BROKEN only when enableLoseConnection is set.
        sessionCache.onKickOut(subCode, errorCode, tokenIp, kickType);
        TaggedLogger.logError(StringDecoder.decode("Si . ,.cs tDuKektto rrnoak."));
        restart();
        // Same context fallback as in onError; without a context the status update is skipped.
        Context context = appContext != null ? appContext : SdkContext.getContext();
        if (context == null) {
            return;
        }
        HandlerThreadManager.getMainHandler(context).post(new Runnable() {
            @Override
            public void run() {
                TaggedLogger.logError(StringDecoder.decode("S.oaCoapeenhnecCiLig.nc)eel ( s=benotOnoKDstt") + SdkContext.getOptions().enableLoseConnection);
                if (SdkContext.getOptions().enableLoseConnection) {//run in mainThread
                    sessionCache.setStatus(StatusCode.NET_BROKEN, true);
                }
            }
        });
    }

    /*** AB测试 start ***/
    public void setAbTestConfig(SecretKeyConfig config) {
        TaggedLogger.d(StringDecoder.decode("PnetslCuih"), StringDecoder.decode("seTbbtaA5T=e t1t51sse") + config);
        // A null config is replaced by a new default one, so getAbTestValue and setAbTestTime
        // always have an object to work with.
        if (config == null) {
            //默认AB测试配置
            abTestConfig = new SecretKeyConfig();
        } else {
            abTestConfig = config;
        }
    }

    public void setAbTestTime(long abTestTime) {
        TaggedLogger.d(StringDecoder.decode("PnetslCuih"), StringDecoder.decode("u1ttAel5TaRptdybtTser etLT=") + abTestTime);
        // Ignored until a config exists, set either by start or by setAbTestConfig.
        if (abTestConfig == null) {
            return;
        }
        abTestConfig.setUpdateTime(abTestTime);
    }

    public SecretKeyConfig getAbTestConfig() {
        return abTestConfig;
    }

    public String getAbTestValue() {
        if (abTestConfig == null) {
            return StringDecoder.decode("");
        }
        return abTestConfig.getKey();
    }
    /***AB测试 end ***/

    public String getAddress() {
        return netConnector == null ? StringDecoder.decode("") : netConnector.getServerAddress();
    }

    public LbsAddress getCurrentAddress() {
        return netConnector == null ? null : netConnector.getLbsAddress();
    }

    public LbsAddress.AddressType getLbsServer() {
        // Returns null when there is no connector or no LBS address yet.
        if (netConnector == null) {
            return null;
        }
        if (netConnector.getLbsAddress() == null) {
            return null;
        }
        return netConnector.getLbsAddress().getType();
    }

    public void enable() {
        sessionCache.resetConnect(true);
    }
}
