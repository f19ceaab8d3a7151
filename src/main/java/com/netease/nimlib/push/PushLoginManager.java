/*
 * Drives the client's login over a push connection. It picks a server address from one of three
 * sources (an LBS lookup, a default address cache or a high-availability route), builds and sends
 * a login packet, and arms a timeout task. It then turns the server's reply, a timeout or a link
 * failure into a StatusCode. The methods share statusRef, pendingRequest, autoLogin, connectType
 * and retryCount. Entry points are login/doLogin, the ReconnectScheduler callbacks and the
 * connection callbacks onError, onLoginResponse and onLinkFailure. init must run first, because
 * connect returns false while the connection is null.
 */
package com.netease.nimlib.push;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import com.netease.nim.highavailable.NativeHighAvailableGetLbsResponseCallback;
import com.netease.nimlib.AuthState;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.PathUtils;
import com.netease.nimlib.abtest.AbTestConfig;
import com.netease.nimlib.app.AppStatus;
import com.netease.nimlib.biz.BizManager;
import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.ipc.IpcDispatcher;
import com.netease.nimlib.ipc.session.IpcMessage;
import com.netease.nimlib.job.JobScheduler;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.net.trace.TraceRecorder;
import com.netease.nimlib.network.NetworkRequester;
import com.netease.nimlib.network.NetworkState;
import com.netease.nimlib.plugin.interact.IMixPushInteract;
import com.netease.nimlib.plugin.interact.InteractRegistry;
import com.netease.nimlib.push.lbs.LbsConfig;
import com.netease.nimlib.push.lbs.LbsConnectionManager;
import com.netease.nimlib.push.lbscache.DefaultLbsAddressCache;
import com.netease.nimlib.push.lbscache.HighAvailableRoute;
import com.netease.nimlib.push.net.ConnectionManager;
import com.netease.nimlib.push.net.lbs.LbsAddress;
import com.netease.nimlib.push.net.lbs.LbsManager;
import com.netease.nimlib.push.network.ReconnectScheduler;
import com.netease.nimlib.push.packet.Packet;
import com.netease.nimlib.push.packet.body.LoginPacket;
import com.netease.nimlib.push.request.LbsRequest;
import com.netease.nimlib.push.request.LogoutRequest;
import com.netease.nimlib.push.response.ClientListResponse;
import com.netease.nimlib.report.LoginReporter;
import com.netease.nimlib.report.PerfReporter2;
import com.netease.nimlib.report.ReportSender;
import com.netease.nimlib.report.extension.EventExtensionItem;
import com.netease.nimlib.report.constant.ReportEvent;
import com.netease.nimlib.report.constant.ReportType;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.callback.Callback2;
import com.netease.nimlib.thread.HandlerThreadManager;
import com.netease.nimlib.util.DateUtils2;
import com.netease.nimlib.util.DeviceInfo2;
import com.netease.nimlib.util.NetworkUtils;
import com.netease.nimlib.util.PingUtils;

import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * 提供登录相关服务
 * */
public class PushLoginManager implements ReconnectScheduler.ReconnectListener {

    // 当前状态
    private final AtomicReference<StatusCode> statusRef = new AtomicReference<>(StatusCode.UNLOGIN);

    // 自动登陆标记位，false表示只登录一次
    private boolean autoLogin = true;

    // 令牌，是登录成功的凭证
    private volatile String token = null;

    // 连接类型
    private LbsAddress.AddressType connectType = LbsAddress.AddressType.LBS;

    // 资源
    private Handler handler;
    /**
     * Used for PathUtils setup, network-type lookups and content-provider queries; release sets it
     * to null, and queryProvider then returns null.
     */
    private Context context;
    /**
     * The login request in flight. startLogin sets it; a response, cancelPendingRequest or
     * handleFailure clears it. The timeout task and isAutoLogin read it through a local copy.
     */
    private LbsRequest pendingRequest;
    /**
     * Wraps the same ConnectionManager and handles high-availability addresses: switching, adding,
     * removing and recording failed connects.
     */
    private LbsConnectionManager dispatcher;
    private ConnectionManager connection;
    /**
     * Used only for the reachability probe in handleFailure.
     */
    private NetworkRequester networkRequester;
    /**
     * Created in init with this object as its listener, so it calls back into isReconnecting and
     * onReconnectRequested.
     */
    private ReconnectScheduler keepAliveManager;
    /**
     * Counts qualifying link failures in onLinkFailure while connectType is LBS; resetConnect sets
     * it back to 0.
     */
    private int retryCount = 0;

    // 登录请求超时检测
    private final HeartbeatTask heartbeatTask = new HeartbeatTask() {

        // Fires when no login response arrived within the armed timeout; startLogin posts it and
        // onLoginResponse, cancelPendingRequest and handleFailure remove it.
        @Override
        public void run() {
            // Recorded on every firing, even when nothing is pending.
            TraceRecorder.getInstance().recordTimeout();

            // Read once into a local so that a concurrent clear of the field cannot change the
            // request partway through.
            LbsRequest request = pendingRequest;

            // A null request means the login was already answered or cancelled, so the address
            // bookkeeping below is skipped.
            if (request == null) {
                return;
            }

            // Only while LOGINING is a 408 frame built from the request's packet and dispatched as
            // if the server had replied, and the connection reset.
            if (statusRef.get() == StatusCode.LOGINING) {
                TaggedLogger.logError(StringDecoder.decode("lqstuti usotg enemor03 ie"));
                LoginReporter.getInstance().reportTimeout();
                BaseResponse.Frame response = BaseResponse.Frame.wrap(request.getPacket(), (short) 408);
                PushService.getInstance().dispatchFrame(response);

                if (connection != null) {
                    connection.resetConnection();
                }
            }

            LbsAddress address = request.getLbs();
            if (address == null) {
                return;
            }
            // High-availability addresses are handed to the dispatcher with the connection's
            // current address, or null once release has cleared the connection, and the method
            // stops here.
            if (address.isHighAvailable()) {
                if (connection != null) {
                    boolean ret = dispatcher.handleSwitch(connection.getAddress(), false);
                    TaggedLogger.d(StringDecoder.decode("AgnaarhteMu"), String.format(StringDecoder.decode("oon%nnhski%Cest esc%scQ : iiFudn"), ret, statusRef, request));
                } else {
                    boolean ret = dispatcher.handleSwitch(null, false);
                    TaggedLogger.e(StringDecoder.decode("AgnaarhteMu"), String.format(StringDecoder.decode("oonlnl kii %Qc:tsiiCunFl Cd uennksh s%nc=ite =s%enl"), ret, statusRef, request));
                }
                return;
            }

            // Cache-backed addresses move their source on to its next candidate; an LBS address is
            // left alone.
            switch (address.getType()) {
                case DEFAULT_CACHE:
                    DefaultLbsAddressCache.getInstance().advanceAddress(address);
                    break;
                case HIGH_AVAILABLE:
                    HighAvailableRoute.getInstance().advanceAddress(address);
                    break;
                default:
                    break;
            }
        }
    };

    /** The reconnect scheduler, null before init and after release. */
    public ReconnectScheduler keepAliveManager() {
        return keepAliveManager;
    }

    /**
     * 重置重连次数
     */
    public void resetRetryCount() {
        // A no-op before init or after release.
        if (keepAliveManager != null) {
            keepAliveManager.resetRetryCount();
        }
    }

    /**
     * Returns true only when a login request is pending and its address is a high-availability
     * one; it returns false when either is missing.
     */
    public boolean isAutoLogin() {
        LbsRequest request = pendingRequest;
        if (request == null) {
            return false;
        }
        LbsAddress address = request.getLbs();
        if (address == null) {
            return false;
        }
        return address.isHighAvailable();
    }

    /**
     * 初始化
     *
     * @param context    上下文
     * @param connection 目标服务器连接
     */
    public void init(Context context, ConnectionManager connection) {
        this.context = context;
        this.connection = connection;
        // The dispatcher shares the connection given here, so both act on the same link.
        this.dispatcher = new LbsConnectionManager(connection);
        this.networkRequester = new NetworkRequester();
        this.keepAliveManager = new ReconnectScheduler(this);

        // 如果登录信息有效，则在SDK初始化之后立刻登录
        if (isLoginInfoValid()) {
            // An automatic login (reconnect true), so autoLogin stays true and the stored token is
            // not cleared.
            login(SdkContext.getLoginInfo(), true, false);
        }
    }

    /**
     * 登录信息是否有效
     */
    private boolean isLoginInfoValid() {
        // Both a missing LoginInfo and one whose valid() is false count as invalid; connect and
        // reconnectCurrent stop on this.
        return SdkContext.getLoginInfo() != null && SdkContext.getLoginInfo().valid();
    }

    /**
     * 释放资源
     */
    public synchronized void release() {
        // Synchronized on the same monitor as connect, so teardown and a connect attempt do not
        // interleave. Clearing the login info makes any later connect return false.
        SdkContext.setLoginInfo(null);
        this.context = null;
        this.connection = null;
        this.dispatcher = null;

        // Both helpers are stopped before being dropped; the null checks make a second release
        // harmless for them.
        if (networkRequester != null) {
            networkRequester.release();
            networkRequester = null;
        }

        if (keepAliveManager != null) {
            keepAliveManager.stop();
            keepAliveManager = null;
        }

    }

    /**
     * 获取登录token
     */
    public String getToken() {
        return token;
    }

    /**
     * Delegates to the scheduler; after release it does nothing.
     */
    public void onNetworkChanged() {

        if (keepAliveManager == null) {
            return;
        }

        keepAliveManager.reconnect();
    }


    public void logout() {

        // The token and login info are cleared first, so a reconnect started during logout finds
        // invalid info and connect returns false.
        token = null;

        SdkContext.setLoginInfo(null);

        // The pending login is cancelled before the link closes, so its caller receives a 408
        // frame instead of waiting for the timeout.
        cancelPendingRequest();

        // 登出时关闭连接
        if (connection != null) {
            connection.close(true, StringDecoder.decode("noaouotml rgl"));
        }

        PushService.getInstance().send(new LogoutRequest());

        // Goes through setStatus, which ignores the change while the current status's
        // wontAutoLogin holds.
        setStatus(StatusCode.UNLOGIN);

        JobScheduler.getInstance().stop(SdkContext.getContext());
    }

    private void cancelPendingRequest() {
        try {
            // Read once into a local; the whole body is guarded by the catch below, so a failure
            // while reporting is only logged.
            BaseRequest request = pendingRequest;
            if (request != null) {
                TaggedLogger.logError(StringDecoder.decode("l isci sogolne"));
                // Must be read before pendingRequest is nulled, because isAutoLogin looks at that
                // field.
                boolean switchPending = isAutoLogin();
                pendingRequest = null;
                // Removing the timeout task keeps it from firing for a request that is already
                // answered here.
                getHandler().removeCallbacks(heartbeatTask);
                LoginReporter reporter = LoginReporter.getInstance();
                ReportEvent event = ReportEvent.CANCEL;
                // The cancel is reported with code 415, while the frame dispatched to the caller
                // carries 408.
                reporter.reportPayload(415, event);
                BaseResponse.Frame response = BaseResponse.Frame.wrap(request.getPacket(), (short) 408);
                PushService.getInstance().dispatchFrame(response);
                // Only when the cancelled request targeted a high-availability address is the
                // dispatcher's pending switch consumed.
                if (switchPending && dispatcher != null) {
                    dispatcher.consumeSwitchPending();
                }
                ReportSender.reportPacketErrorDetail(request.getPacket(), 415, ReportType.LOGIN, event);
            }
        } catch (Throwable t) {
            TaggedLogger.e(StringDecoder.decode("AgnaarhteMu"), StringDecoder.decode("lo ooreoLgnlurroCigtes"), t);
        }
    }

    /**
     * Called after a successful LBS login, from the fallback branches of connect and after
     * onLinkFailure switches type.
     */
    public void resetConnect(boolean doReset) {
        String tag = StringDecoder.decode("AgnaarhteMu");
        TaggedLogger.d(tag, StringDecoder.decode("rLCeF:ntkslptnueciaToi") + doReset);

        // The failure count restarts on every call.
        retryCount = 0;

        // true goes back to LBS lookups; false keeps whatever connectType onLinkFailure just
        // chose.
        if (doReset) {
            this.connectType = LbsAddress.AddressType.LBS;
        }
    }

    /**
     * The scheduler's reconnect hook. It returns whether a connect attempt was started.
     */
    @Override
    public boolean isReconnecting() {

        // With this guard enabled, an attempt already in CONNECTING is not restarted.
        if (AbTestConfig.isConnectingGuardEnabled() && statusRef.get() == StatusCode.CONNECTING) {
            return false;
        }

        // A login in progress or already done needs no reconnect.
        if (statusRef.get() == StatusCode.LOGINING || statusRef.get() == StatusCode.LOGINED) {
            return false;
        }

        LoginReporter.getInstance().postLogin(SdkContext.getLoginInfo(), true, true);

        // doReset is false here, so cache and high-availability addresses keep their own timeout.
        return connect(false);
    }

    /**
     * Runs for error status 2 from onError and sends a login over the current link after
     * bookkeeping for its address.
     */
    private void reconnectCurrent() {

        if (!isLoginInfoValid()) {
            return;
        }

        LbsAddress address = connection == null ? null : connection.getAddress();
        if (address == null) {
            // With no known address, the login goes out with a null address. The timeout task then
            // returns right after its 408 step and does no address bookkeeping.
            TaggedLogger.e(StringDecoder.decode("AgnaarhteMu"), StringDecoder.decode("otbwciscltrdntierih AeerssudEtnsLnnotieodnoahkn Cu"));
            startLogin(null);
            return;
        }

        // A default-cache address is marked failed in the cache; any other type is removed from
        // the dispatcher. The login is still sent with that address.
        switch (address.getType()) {
            case DEFAULT_CACHE:
                DefaultLbsAddressCache.getInstance().markFailed(address.host, address.port);
                startLogin(address);
                break;
            case HIGH_AVAILABLE:
            case LBS:
            default:
                dispatcher.removeAddress(address);
                startLogin(address);
                break;
        }
    }

    /**
     * Copies the response's packet, body and code into a frame and sends it over IPC, so the
     * waiting caller sees the failure.
     */
    public void reportLoginFailure(ClientListResponse response) {
        // 上报回调结果
        BaseResponse.Frame frame = new BaseResponse.Frame();
        frame.packet = response.getPacket();
        frame.body = response.getResponse();
        frame.status = response.getCode();
        IpcDispatcher.sendFrame(frame);
    }

    /**
     * The category maps to a status: 2 gives FORBIDDEN, 3 gives KICK_BY_OTHER_CLIENT and any other
     * value gives KICKOUT.
     */
    public void onKickOut(int category, int bizLevel, String reason, int prefer) {

        // The token is dropped before the status change, so listeners told of the kick already see
        // a null token.
        token = null;

        StatusCode code = StatusCode.KICKOUT;
        if (category == 2) {
            code = StatusCode.FORBIDDEN;
        } else if (category == 3) {
            code = StatusCode.KICK_BY_OTHER_CLIENT;
        }

        code.setDesc(reason);

        // The kick details are stored before setStatus notifies listeners, so they can read them.
        AuthState.setKickBizLevel(bizLevel);
        AuthState.setKickPrefer(prefer);

        setStatus(code);
    }

    /**
     * Status 0 goes through full failure handling, 2 leads to a login over the current link, and
     * any other value is ignored.
     */
    public void onError(int status, Throwable t) {

        switch (status) {
            case 0:
                TaggedLogger.d(StringDecoder.decode("coer"), StringDecoder.decode("oca Eo tNnhIDooEnSceTnCg DinNOnt deCc"));
                handleFailure(t);
                break;
            case 2:
                TaggedLogger.d(StringDecoder.decode("coer"), StringDecoder.decode("oca EenO ntDoochEiNtNcn gnn dTCeoC"));
                reconnectCurrent();
                break;
            default:
                break;
        }


    }

    /**
     * 收到398时，延迟后重新登录
     */
    public void handleRetryLogin(ClientListResponse response) {

        // Only a 398 reply is handled here. onLoginResponse calls this before it resets autoLogin,
        // so the value read below is still the one from the last login call.
        short code = response.getHttpStatus();
        if (code != 398) {
            return;
        }

        LoginInfo info = SdkContext.getLoginInfo();
        String data = SdkContext.getAppKey();
        boolean autoLogin = this.autoLogin;

        // A retry happens only for a one-shot login (autoLogin false) with valid info that has not
        // yet had a 398 retry for this app key and account. The delay is nextInt(10000)+5000, so
        // 5000 to 14999 ms.
        if (!autoLogin && info != null && info.valid() && !SdkContext.isRetryHandled(398, data, info.getAccount())) {
            HandlerThreadManager.getMainHandler(context).postDelayed(() -> retryLogin(info, response), new Random().nextInt(10000) + 5000);
        } else if (!autoLogin) {
            reportLoginFailure(response);
        }

        // Marking the pair as handled means a second 398 for the same account goes to
        // reportLoginFailure instead of retrying again.
        if (info != null && info.valid()) {
            SdkContext.markRetryHandled(398, data, info);
        } else {
            TaggedLogger.logError(String.format(StringDecoder.decode("ce  noaotisic  teggnleflinanoc,v% snid  idrolr m"), (short) 398));
        }

    }

    /**
     * Used as the probe callback in handleFailure, where the reconnect argument receives the probe
     * result.
     */
    private static void logConnectDetail(LbsAddress address, boolean reconnect) {
        TaggedLogger.d(StringDecoder.decode("AgnaarhteMu"), StringDecoder.decode("oterrdoBtkdnoki:nonCncsres lchnCe kekweeroiAnn") + LbsAddress.describe(address) + StringDecoder.decode(" coide:Censtn") + reconnect);
    }

    /**
     * Passes logout=false, which reaches connect as doReset=false.
     */
    public void login(LoginInfo info, boolean reconnect, boolean supplement) {

        doLogin(info, reconnect, supplement, false);
    }

    /**
     * Throws IllegalArgumentException for null or invalid info, before any state changes. The
     * logout flag only becomes connect's doReset.
     */
    public void doLogin(LoginInfo info, boolean reconnect, boolean supplement, boolean logout) {

        if (info == null || !info.valid()) {
            throw new IllegalArgumentException(StringDecoder.decode("Loanig ivf!lsindnIi o"));
        }

        // A reconnect keeps the current token; a fresh login clears it.
        if (reconnect) {
            TaggedLogger.logError(StringDecoder.decode("dunn ittaSgoo  aucl ,oKDco=") + info.getAccount() + StringDecoder.decode(",Cpoym=es Tteuilcnt") + info.getCustomClientType());
        } else {
            token = null;
            TaggedLogger.logError(StringDecoder.decode("dmocua ouaslnnoau  ,g rln=tiec") + info.getAccount() + StringDecoder.decode(",Cpoym=es Tteuilcnt") + info.getCustomClientType());
        }

        LoginReporter.getInstance().postLogin(info, reconnect, supplement);

        // If already logged in, the old login info is dropped and the push service restarted
        // before the new login proceeds.
        if (statusRef.get() == StatusCode.LOGINED) {

            TaggedLogger.logError(StringDecoder.decode("SuGucKiDt= ,asOeDLntEu csoN r stIrtnca ") + SdkContext.getLoginAccount() + StringDecoder.decode(",!te !er!s "));

            SdkContext.setLoginInfo((LoginInfo) null);
            PushService.getInstance().restart();
        }

        // Set directly instead of through setStatus. This skips the guard that keeps a status
        // whose wontAutoLogin holds, and no listener is told of it.
        statusRef.set(StatusCode.UNLOGIN);

        // 重置autoLogin状态
        this.autoLogin = reconnect;

        // 保存LoginInfo
        SdkContext.setLoginInfo(info, reconnect);

        PathUtils.init(context, SdkContext.getAppKey());

        PingUtils.logNetworkInfo();

        // The result of connect is ignored; a false return has already been logged inside it.
        connect(logout);
    }

    /**
     * 注册一个lbs回调
     */
    private void registerLbsCallback() {
        // The callback reads the connection field when an address arrives, not when it is
        // registered, so a later release makes it log and return.
        LbsManager.getInstance().addCallback(new Callback2() {
            public void onAddress(LbsAddress address) {
                ConnectionManager connection = PushLoginManager.this.connection;
                TaggedLogger.logError(StringDecoder.decode("csnvtn rocreee ") + address + StringDecoder.decode(",rl =e")
                        + !AppStatus.isForeground());
                if (connection == null) {
                    TaggedLogger.e(StringDecoder.decode("AgnaarhteMu"), StringDecoder.decode("gdnkinn celdlk Allesiusnta enrtCllbkio ==aLC"));
                    return;
                }
                // The LBS address goes straight to the connection; the login itself is sent later,
                // from the connection side.
                connection.connect(address);
            }

            @Override
            public void onCallback(Object o) {
                onAddress((LbsAddress) o);
            }
        });
    }

    /**
     * 收到399时，重新获取lbs后再登录
     */
    public void onResponse(ClientListResponse response) {

        // Only a 399 reply triggers a fresh LBS lookup followed by a new login.
        if (response.getHttpStatus() != 399) {
            return;
        }

        LoginInfo info = SdkContext.getLoginInfo();
        String data = SdkContext.getAppKey();
        // Captured now, because onLoginResponse sets autoLogin to true right after this returns
        // and the LBS answer arrives later.
        boolean wasAutoLogin = autoLogin;

        LbsManager.getInstance().addCallback(new NativeHighAvailableGetLbsResponseCallback() {
            // Same as retryLogin, but the failure log carries the LBS callback's code.
            private void onLbsRetry(LoginInfo info, int code, ClientListResponse response) {
                try {
                    login(info, false, true);
                } catch (Throwable t) {
                    Logger.error(String.format(StringDecoder.decode("rni%eawrmneairl ls o  t hrygortu"), code), t);
                    reportLoginFailure(response);
                }
            }

            @Override
            public void onGetLbsResponse(int code, String lbsHost) {

                // Deliveries arriving while no retry is pending are ignored. Otherwise the
                // callback removes itself and clears the flag, so at most one delivery per retry
                // is acted on.
                if (!SdkContext.isLbsRetryPending()) {
                    return;
                }

                LbsManager.getInstance().removeCallback(this);
                SdkContext.setLbsRetryPending(false);

                // Same rule as for 398: one retry for a one-shot login per app key and account,
                // posted to the main thread without a delay.
                if (!wasAutoLogin && info != null && info.valid()
                        && !SdkContext.isRetryHandled(399, SdkContext.getAppKey(), info.getAccount())) {
                    HandlerThreadManager.getMainHandler(context).post(() -> onLbsRetry(info, code, response));
                } else if (!wasAutoLogin) {
                    reportLoginFailure(response);
                }

                if (info != null && info.valid()) {
                    SdkContext.markRetryHandled(399, data, info);
                } else {
                    TaggedLogger.logError(String.format(StringDecoder.decode("ce  noaotisic  teggnleflinanoc,v% snid  idrolr m"), (short) 398));
                }
            }
        });

        // The flag is set before the lookup is requested, so an answer that comes back right away
        // is not ignored.
        SdkContext.setLbsRetryPending(true);

        LbsManager.getInstance().requestLbs();
    }

    /**
     * Synchronized with release. It returns false only for invalid login info or a missing
     * connection; every other path returns true, even when the attempt is only queued behind an
     * LBS callback.
     */
    private synchronized boolean connect(boolean doReset) {

        if (!isLoginInfoValid()) {
            TaggedLogger.logError(StringDecoder.decode("coaiiana ic i!c anhltoetnucfevss nn l ,d"));
            return false;
        }

        ConnectionManager connection = this.connection;
        if (connection == null) {
            TaggedLogger.logError(StringDecoder.decode("ann=!eCn l=hiunetluio= c!lc,tntlk"));
            return false;
        }

        // Any earlier link is reset before a new attempt starts.
        connection.resetConnection();

        // Uses clearCache false, so this does nothing while the current status's wontAutoLogin
        // holds.
        setStatus(StatusCode.CONNECTING, false);

        ReconnectScheduler keepAliveManager = this.keepAliveManager;
        if (keepAliveManager != null) {
            keepAliveManager.start(context);
        }

        LbsConnectionManager dispatcher = this.dispatcher;
        // When the dispatcher starts the attempt itself, connectType is not consulted.
        if (dispatcher != null && dispatcher.connect()) {
            return true;
        }

        // LBS registers a callback that connects when an address arrives. The other two types
        // connect directly when their flag is on and an address exists; otherwise they fall back
        // to LBS and reset connectType.
        switch (connectType) {
            case LBS:
                registerLbsCallback();
                break;
            case DEFAULT_CACHE: {
                if (AbTestConfig.isDefaultCacheEnabled()) {
                    LbsAddress hostAddress = DefaultLbsAddressCache.getInstance().nextAddress();
                    if (hostAddress == null) {
                        TaggedLogger.d(StringDecoder.decode("AgnaarhteMu"), StringDecoder.decode("WTcpleKa nEa  slcACtiOodf SaBs k lsrEkonbdt"));
                        resetConnect(true);
                        registerLbsCallback();
                    } else {
                        // doReset comes from doLogin's logout flag; true shortens this address's
                        // timeout.
                        connectDefaultCache(hostAddress, doReset);
                    }
                } else {
                    TaggedLogger.d(StringDecoder.decode("AgnaarhteMu"), StringDecoder.decode("WTcpeLle  scnlEtitdOa ifftoeKcesbb lsE ElnakoaW CSksbaaBk"));
                    resetConnect(true);
                    registerLbsCallback();
                }
            }
            break;
            case HIGH_AVAILABLE: {
                if (AbTestConfig.isHighAvailableEnabled()) {
                    LbsAddress hostAddress = HighAvailableRoute.getInstance().getAddress();
                    if (hostAddress == null) {
                        TaggedLogger.d(StringDecoder.decode("AgnaarhteMu"), StringDecoder.decode("Ql ndCkakI  rlpAa eclfo  adctUsbtnioss"));
                        resetConnect(true);
                        registerLbsCallback();
                    } else {
                        sendConnectionRequest(hostAddress, doReset);
                    }
                } else {
                    TaggedLogger.d(StringDecoder.decode("AgnaarhteMu"), StringDecoder.decode("Ql indIc clUkskalpilasbfaaaQfon Et   sLieCcteub"));
                    resetConnect(true);
                    registerLbsCallback();
                }
            }
            break;
            default:
                break;
        }

        return true;
    }

    /**
     * Handles the server's login reply. A non-200 code maps through statusOfResCode, and
     * wontAutoLogin on the result decides whether retries stop.
     */
    public void onLoginResponse(ClientListResponse response) {

        short resCode = response.getHttpStatus();
        boolean success = resCode == 200;
        StatusCode code = StatusCode.statusOfResCode(resCode);
        // The timeout task is removed first, so it cannot fire and dispatch a second 408 for a
        // request that has already been answered.
        getHandler().removeCallbacks(heartbeatTask);

        LbsRequest request = pendingRequest;
        if (request != null) {
            LbsAddress address = request.getLbs();
            if (address != null) {
                // On a high-availability failure the link is reset. A failure that allows
                // auto-login and is not 399 first offers a switch; when the dispatcher switches,
                // the method returns before pendingRequest is cleared or the status changes. 399
                // is left to onResponse.
                if (address.isHighAvailable()) {
                    if (success) {
                        dispatcher.addAddress(address);
                    } else {
                        connection.resetConnection();
                        if (code.wontAutoLogin()) {
                            reportLoginFailure(response);
                        } else if (resCode != 399) {
                            if (dispatcher.handleSwitch(address, true)) {
                                return;
                            }
                            reportLoginFailure(response);
                        }
                    }
                } else {
                    switch (address.getType()) {
                        case LBS:
                            if (success) {
                                LbsManager.getInstance().onAddressSucceeded(address);
                                // A successful LBS login zeroes retryCount and keeps the type at
                                // LBS.
                                resetConnect(true);
                            }
                            break;
                        case DEFAULT_CACHE:
                            if (success) {
                                DefaultLbsAddressCache.getInstance().markSuccess(address.host, address.port);
                                break;
                            }
                            // Only timeout-like codes (408, 415) move the cache on; for example, a
                            // 403 leaves the same address first in line.
                            if (resCode != 408 && resCode != 415) {
                                break;
                            }
                            DefaultLbsAddressCache.getInstance().advanceAddress(address);
                            break;
                        case HIGH_AVAILABLE:
                            if (success) {
                                HighAvailableRoute.getInstance().markSuccess(address.host, address.port);
                                break;
                            }
                            if (resCode != 408 && resCode != 415) {
                                break;
                            }
                            HighAvailableRoute.getInstance().advanceAddress(address);
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        // Cleared before the retry hooks run, because they may start a new login that sets a new
        // request.
        pendingRequest = null;

        if (success) {
            // The token is taken only from a 200 reply.
            token = response.getLoginData().getToken();
            SdkContext.onLoginSucceeded();
        }

        // Both hooks return at once unless the code is 398 or 399, and both read autoLogin before
        // it is reset below.
        handleRetryLogin(response);
        onResponse(response);

        // A failed one-shot login stops the scheduler and forgets the credentials, so nothing
        // retries it in the background.
        if (!autoLogin && !success) {
            ReconnectScheduler keepAliveManager = this.keepAliveManager;
            if (keepAliveManager != null) {
                keepAliveManager.stop();
            }
            SdkContext.setLoginInfo((LoginInfo) null);
        }

        // Later logins started by the scheduler count as automatic until doLogin sets this again.
        autoLogin = true;

        // For codes that end auto-login, the link is reset and the credentials dropped whatever
        // autoLogin was.
        if (code.wontAutoLogin()) {
            ConnectionManager connection = this.connection;
            if (connection != null) {
                connection.resetConnection();
            }
            SdkContext.setLoginInfo((LoginInfo) null);
        }

        setStatus(code);

        if (code == StatusCode.LOGINED) {
            JobScheduler.getInstance().start(SdkContext.getContext());
        }

        // With the lose-connection option, FORBIDDEN is reported and then replaced by UNLOGIN.
        // clearCache true lets that second change pass the guard in setStatus.
        if (SdkContext.getOptions().enableLoseConnection && code == StatusCode.FORBIDDEN) {
            setStatus(StatusCode.UNLOGIN, true);
        }
    }

    /**
     * 连接时超时以2/3收敛
     */
    private void sendConnectionRequest(LbsAddress address, boolean doReset) {

        // When doReset is true the address timeout becomes two thirds of the configured connect
        // timeout. The multiplication comes first, in long: 30000 gives 20000 and 10000 gives
        // 6666.
        TaggedLogger.d(StringDecoder.decode("AgnaarhteMu"), String.format(StringDecoder.decode("csu% iov%t:c rsqeene  srnc"), address, doReset));

        if (doReset) {
            address.setTimeout(AbTestConfig.getConnectTimeout() * 2L / 3L);
        }
        connection.connect(address);
    }

    private void connectDefaultCache(LbsAddress address, boolean doReset) {

        // Same two-thirds rule as sendConnectionRequest; only the log line differs.
        TaggedLogger.d(StringDecoder.decode("AgnaarhteMu"), String.format(StringDecoder.decode("cse:nvc%eosetcsnbeer  w ks t%ro"), address, doReset));

        if (doReset) {
            address.setTimeout(AbTestConfig.getConnectTimeout() * 2L / 3L);
        }
        connection.connect(address);
    }

    /**
     * 从Provider中读取账号login数据
     */
    public String loadAccountData(String name) {

        // The name is only logged; the provider lookup uses a fixed key. It returns null when
        // there is no context, no row or any error.
        TaggedLogger.d(StringDecoder.decode("AgnaarhteMu"), StringDecoder.decode("gixnaEtcaDneit mucgotonycL ") + name);

        String data = queryProvider(StringDecoder.decode("KDLTYG_IXAEMYO_G_NET_CEIN"));

        if (data == null) {
            TaggedLogger.d(StringDecoder.decode("AgnaarhteMu"), StringDecoder.decode("gix yiuDnnmvtte aegcllnolaLuE"));
        }

        return data;
    }

    /**
     * 从Provider中读取登录鉴权数据
     */
    public String loadAuthData(String name) {

        // Same as loadAccountData but with the key for the authentication data.
        TaggedLogger.d(StringDecoder.decode("AgnaarhteMu"), StringDecoder.decode("giooyicDnumntkeeacgc tnoa LnT") + name);

        String data = queryProvider(StringDecoder.decode("KDLKT_EYI_CEIYG_ONMAOTEG_NN"));

        if (data == null) {
            TaggedLogger.d(StringDecoder.decode("AgnaarhteMu"), StringDecoder.decode("giouto lcnlglneDkyaLueTnvnma ie"));
        }

        return data;
    }

    /**
     * 从Provider中读取数据
     */
    private String queryProvider(String key) {
        // Any Throwable is swallowed and turned into a null result.
        try {
            if (context == null) {
                return null;
            }

            // The URI is built from the app's package name plus fixed parts, so each app queries a
            // provider inside its own package.
            String uriString = String.format(StringDecoder.decode("c/is/gts%s//nn:es%otrtn/%"), context.getPackageName() + StringDecoder.decode(".veidrprcp.eiee.rfcornep"), StringDecoder.decode("PRMASA"), key);
            Uri uri = Uri.parse(uriString);

            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                // Only the first column of the first row is read; an empty or null cursor gives
                // null.
                if (cursor != null && cursor.moveToFirst()) {
                    String data = cursor.getString(0);

                    TaggedLogger.d(StringDecoder.decode("AgnaarhteMu"), String.format(StringDecoder.decode("gef g  cet%.humnl  ftagveotoses rl  %p"), key, data != null ? data.length() : 0));
                    return data;
                }
            } finally {
                // The finally block closes the cursor on every path out of the query, the early
                // return included.
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return null;
    }

    /**
     * Runs on the main handler after a 398 delay. A throw from login, such as invalid info, is
     * logged and reported as a failure to the caller.
     */
    private void retryLogin(LoginInfo info, ClientListResponse response) {
        try {
            login(info, false, true);
        } catch (Throwable t) {
            Logger.error(String.format(StringDecoder.decode("rni%eawrmneairl ls o  t hrygortu"), (short) 398), t);
            reportLoginFailure(response);
        }
    }

    /**
     * Uses clearCache false, so a status whose wontAutoLogin holds is kept.
     */
    private void setStatus(StatusCode code) {
        setStatus(code, false);
    }

    /**
     * Records the new status and tells the scheduler, AuthState and IPC listeners. Unchanged codes
     * are ignored.
     */
    public void setStatus(StatusCode code, boolean clearCache) {
        if (statusRef.get() == code) {
            return;
        }

        // Without clearCache, a status whose wontAutoLogin holds stays until a call with
        // clearCache true or the direct set in doLogin.
        if (clearCache == false && statusRef.get().wontAutoLogin()) {
            return;
        }

        // The scheduler stops before the status is stored, so it does not try to reconnect after a
        // code that ends auto-login.
        if (code.wontAutoLogin()) {
            if (keepAliveManager != null) {
                keepAliveManager.stop();
            }
        }

        statusRef.set(code);

        // The scheduler hears of the change before outside listeners do.
        if (keepAliveManager != null) {
            keepAliveManager.onStatusChanged(code);
        }

        // 通知外部listener
        dispatchStatus(code);

        TaggedLogger.logError(StringDecoder.decode("SuesaKh gt  c noattsD") + code);

        // Logs are flushed only on these three statuses.
        if (code == StatusCode.LOGINED || code == StatusCode.NET_BROKEN || code == StatusCode.UNLOGIN) {
            TaggedLogger.flush();
        }

    }

    /**
     * Updates the status kept in AuthState and sends it to the other process.
     */
    private void dispatchStatus(StatusCode code) {
        AuthState.setStatus(code);
        IpcDispatcher.sendStatus(code);
    }

    /**
     * Counts only failures while connectType is LBS, the network is up and the code is 408, 415 or
     * 1000. For example, with a threshold of 3 the third such failure switches type.
     */
    public void onLinkFailure(int code) {
        TaggedLogger.d(StringDecoder.decode("AgnaarhteMu"), String.format(StringDecoder.decode("itFtnclsea%nCsi p:L%imcnu eknroT"), connectType, code));
        if (connectType == LbsAddress.AddressType.LBS && NetworkState.isAvailable(SdkContext.getContext())
                && (code == 408 || code == 415 || code == 1000)) {
            retryCount++;
            TaggedLogger.d(StringDecoder.decode("AgnaarhteMu"), String.format(StringDecoder.decode("itFteiurn:nlcanienLTs%mpoCc k"), retryCount));
            // 失败次数达到阈值后切换连接类型
            if (retryCount >= AbTestConfig.getLbsFailureThreshold()) {
                // High availability is preferred over the default cache. If neither flag is on,
                // connectType stays LBS but the count still resets.
                if (AbTestConfig.isHighAvailableEnabled()) {
                    TaggedLogger.d(StringDecoder.decode("AgnaarhteMu"), String.format(StringDecoder.decode("itFthCTis mk QnCcrateooLicwptlcU:n nniIue")));
                    connectType = LbsAddress.AddressType.HIGH_AVAILABLE;
                } else if (AbTestConfig.isDefaultCacheEnabled()) {
                    TaggedLogger.d(StringDecoder.decode("AgnaarhteMu"), String.format(StringDecoder.decode("itFthSrLotBen:oTpn caiKiwEitnsm e kCWuCcOcTEln")));
                    connectType = LbsAddress.AddressType.DEFAULT_CACHE;
                }
                // false keeps the new connectType and restarts the count for it.
                resetConnect(false);
            }
        }
    }

    /**
     * Sends the login over the current link and arms the timeout; address may be null, as
     * reconnectCurrent shows.
     */
    private void startLogin(LbsAddress address) {
        setStatus(StatusCode.LOGINING);

        LoginReporter.getInstance().recordConnectTime();

        // Created before the packet so that a build failure can still carry its packet and channel
        // id in the fake reply.
        pendingRequest = new LbsRequest(address);
        LoginPacket packet = buildLoginPacket();
        // A null packet means required provider data was missing. A 398 reply is built locally and
        // dispatched as if the server had sent it, and no timeout is armed.
        if (packet == null) {
            ClientListResponse response = new ClientListResponse();
            Packet p = pendingRequest.getPacket();
            p.setResCode((short) 398);
            response.setPacket(p);
            response.setCode(pendingRequest.getChannelId());
            PushService.getInstance().dispatchResponse(response);
        } else {
            pendingRequest.setPacket(packet);
            PushService.getInstance().send(pendingRequest);
            // Removes any earlier timeout task before re-arming, so only one stays posted.
            getHandler().removeCallbacks(heartbeatTask);
            heartbeatTask.refreshStartTime();

            // High-availability addresses may use the shorter fast timeout from LbsConfig; all
            // others get the configured login timeout again.
            if (address != null && address.isHighAvailable() && LbsConfig.getInstance().isFastTimeoutEnabled()) {
                heartbeatTask.setTimeout(LbsConfig.getInstance().getFastTimeout());
            } else {
                heartbeatTask.resetTimeout();
            }

            getHandler().postDelayed(heartbeatTask, heartbeatTask.getTimeout());
        }
    }

    /**
     * Fills a LoginPacket keyed by integer tags from SDK context, device info and the login info.
     * It returns null only in the provider-auth checks near the end.
     */
    private LoginPacket buildLoginPacket() {
        LoginPacket packet = new LoginPacket();
        // The instance id tag is added only when an id exists.
        if (SdkContext.getInstanceId() != null) {
            packet.put(1, SdkContext.getInstanceId().intValue());
        }
        packet.put(3, 1);
        packet.put(18, SdkContext.getAppKey());
        packet.put(6, 92502);

        TaggedLogger.info(StringDecoder.decode("AgnaarhteMu"), String.format(StringDecoder.decode("crlin%oeVs:eints"), 92502));

        packet.put(25, SdkContext.getClientSign());
        packet.put(9, 1);
        packet.put(26, SdkContext.getVersionName());
        packet.put(114, SdkContext.getOptions().customPushContentType);
        packet.put(4, DeviceInfo2.getDeviceName());
        packet.put(13, DeviceIdStore.getDeviceId());
        packet.put(14, NetworkUtils.getCurrentNetworkTypeName(context));
        packet.put(27, DeviceInfo2.getDeviceModel());
        String imei = DeviceInfo2.getImei();
        if (!TextUtils.isEmpty(imei)) {
            packet.put(28, imei);
        }

        packet.put(31, DeviceInfo2.getProviderType());
        packet.put(32, getMixPushToken());
        // A one-shot login adds tag 8 with value 1; an automatic one adds the stored auto-login id
        // when it is not empty.
        if (!autoLogin) {
            TaggedLogger.d(StringDecoder.decode("AgnaarhteMu"), StringDecoder.decode("mslkmgelro aaap :unine "));
            packet.put(8, 1);
        } else {
            String deviceId = DeviceIdStore.getAutoLoginId();
            TaggedLogger.d(StringDecoder.decode("AgnaarhteMu"), StringDecoder.decode("msllI :gegp D eneeoc ,aui vaTikidodaots r") + deviceId);
            if (!TextUtils.isEmpty(deviceId)) {
                packet.put(117, deviceId);
            }
        }

        packet.put(33, com.netease.nimlib.device.DeviceInfo2.getManufacturer());

        int networkType = NetworkUtils.getNetworkTypeCode(context);
        TaggedLogger.info(StringDecoder.decode("AgnaarhteMu"), String.format(StringDecoder.decode("gr%osCNslwtksteae:"), networkType));
        int mobileOperator;
        // Network type codes 1, 2 and 3 pass through unchanged, 4 becomes 6 and 10 becomes 4; any
        // other code, say 5, becomes -1.
        switch (networkType) {
            case 1:
                mobileOperator = 1;
                break;
            case 2:
                mobileOperator = 2;
                break;
            case 3:
                mobileOperator = 3;
                break;
            case 4:
                mobileOperator = 6;
                break;
            case 10:
                mobileOperator = 4;
                break;
            default:
                mobileOperator = -1;
                break;
        }

        packet.put(16, mobileOperator);
        String loginCustomTag = SdkContext.getOptions().loginCustomTag;
        if (!TextUtils.isEmpty(loginCustomTag)) {
            packet.put(38, loginCustomTag);
        }

        String bizBuff = BizManager.getBizBuffer();
        if (!TextUtils.isEmpty(bizBuff)) {
            packet.put(43, bizBuff);
        }

        // Everything tied to the account is added only when login info exists; otherwise the
        // packet carries the device fields only.
        LoginInfo loginInfo = SdkContext.getLoginInfo();
        if (loginInfo != null) {
            String account = loginInfo.getAccount();
            packet.put(19, account);
            TaggedLogger.info(StringDecoder.decode("AgnaarhteMu"), String.format(StringDecoder.decode("ancp%:sAuoptc"), loginInfo.getAccount()));
            int customClientType = loginInfo.getCustomClientType();
            if (customClientType > 0) {
                packet.put(39, customClientType);
            }

            String customClientTypeName = SdkContext.getCustomClientTypeName();
            // With no custom client type name, a fixed string is sent with kind 1; with one, the
            // name is sent with kind 4.
            if (TextUtils.isEmpty(customClientTypeName)) {
                packet.put(40, StringDecoder.decode("9.60912."));
                packet.put(41, 1);
                TaggedLogger.info(StringDecoder.decode("AgnaarhteMu"), String.format(StringDecoder.decode("ltpmonkHi ynsSu%dVi%:en ga wsroh sieT"), 1, StringDecoder.decode("9.60912.")));
            } else {
                packet.put(40, customClientTypeName);
                packet.put(41, 4);
                TaggedLogger.info(StringDecoder.decode("AgnaarhteMu"), String.format(StringDecoder.decode("ltpmonkHi ynsSu%dVi%:en ga wsroh sieT"), 4, customClientTypeName));
            }

            String sdkVersion = StringDecoder.decode("N.1v0t9i.953.623/e91a");
            packet.put(42, sdkVersion);
            TaggedLogger.info(StringDecoder.decode("AgnaarhteMu"), String.format(StringDecoder.decode("ltggU inwt oAs nhrs%eie"), sdkVersion));

            int type = loginInfo.getAuthType();
            packet.put(115, type);
            TaggedLogger.info(StringDecoder.decode("AgnaarhteMu"), String.format(StringDecoder.decode("a:pyesht%Tu"), type));

            String loginExtData = null;
            boolean accountEncrypted = false;

            // 登录扩展字段，从Provider读取
            String data = loadAccountData(account);
            if (data != null) {
                try {
                    JSONObject json = new JSONObject(data);
                    accountEncrypted = json.getBoolean(StringDecoder.decode("J_ROOIYEEXRSEVK_PDTSIN_"));

                    if (json.has(StringDecoder.decode("J_XYTON_GEKLNOSI_E"))) {
                        loginExtData = json.getString(StringDecoder.decode("J_XYTON_GEKLNOSI_E"));
                    }

                    TaggedLogger.d(StringDecoder.decode("AgnaarhteMu"), StringDecoder.decode("gixltoihcw g n DtyhLteEntgmanie") + (loginExtData == null ? 0 : loginExtData.length()));

                    // With the flag set, the provider's value is used even if it is null, in which
                    // case tag 116 is skipped; otherwise the extension comes from LoginInfo.
                    String ext = accountEncrypted ? loginExtData : loginInfo.getLoginExt();
                    if (ext != null) {
                        TaggedLogger.d(StringDecoder.decode("AgnaarhteMu"), String.format(StringDecoder.decode("l %tseihnxEltgogn:"), ext.length()));
                        packet.put(116, ext);
                    }
                } catch (Throwable t) {
                    TaggedLogger.warn(StringDecoder.decode("AgnaarhteMu"), StringDecoder.decode("gnttl e wiiethe gpt  noxcxeoi") + t);
                }
            }

            // Provider-auth types take the token from the provider JSON under the same flag rule;
            // other types use LoginInfo's token directly.
            if (SdkContext.usesProviderAuth(type)) {
                String loginTokenData = null;
                boolean tokenEncrypted = false;

                // 鉴权token，从Provider读取
                String authData = loadAuthData(account);
                if (authData != null) {
                    try {
                        JSONObject json = new JSONObject(authData);
                        tokenEncrypted = json.getBoolean(StringDecoder.decode("J_ROOIYEEXRSEVK_PDTSIN_"));

                        if (json.has(StringDecoder.decode("J_OK__TYNILNOEGEKOSN"))) {
                            loginTokenData = json.getString(StringDecoder.decode("J_OK__TYNILNOEGEKOSN"));
                        }

                        TaggedLogger.d(StringDecoder.decode("AgnaarhteMu"), StringDecoder.decode("gioh ceeyn DTnmwtne aliLhtngtiogk") + (loginTokenData == null ? 0 : loginTokenData.length()));

                        String authToken = tokenEncrypted ? loginTokenData : loginInfo.getToken();
                        if (authToken != null) {
                            TaggedLogger.d(StringDecoder.decode("AgnaarhteMu"), String.format(StringDecoder.decode("lehTgntksenigol%: on"), authToken.length()));
                            packet.put(1000, authToken);
                        }
                    } catch (Throwable t) {
                        TaggedLogger.warn(StringDecoder.decode("AgnaarhteMu"), StringDecoder.decode("gnttl e wiiethe gpt  noxcxeoi") + t);
                    }
                }

                // Returning null here makes startLogin send itself a 398. Type 1 needs the token
                // when its flag is set; type 2 needs both the flagged token and the flagged
                // account extension.
                if (type == 1 && tokenEncrypted && loginTokenData == null) {
                    return null;
                }

                if (type == 2) {
                    if (accountEncrypted && loginExtData == null) {
                        return null;
                    }
                    if (tokenEncrypted && loginTokenData == null) {
                        return null;
                    }
                }

            } else {
                String loginToken = loginInfo.getToken();
                if (loginToken != null) {
                    TaggedLogger.d(StringDecoder.decode("AgnaarhteMu"), String.format(StringDecoder.decode("son: e%getktoallhnTn tcigis"), loginToken.length()));
                    packet.put(1000, loginToken);
                }
            }
        }

        return packet;
    }

    /**
     * Handles error status 0. It records the failure, clears any pending login, does address
     * bookkeeping that may switch or re-login and return early, then reports and sets the status.
     */
    private void handleFailure(Throwable t) {

        boolean networkAvailable = NetworkUtils.isNetworkAvailable(context);

        String desc = StringDecoder.decode("ocotnninkeee =nectnt ro  ,cooeckrwnnnobd") + networkAvailable;

        TaggedLogger.logError(desc);

        LbsAddress address = connection == null ? null : connection.getAddress();

        // Only with a network available is the host probed (the reply is only logged) and a
        // network error recorded.
        if (networkAvailable) {
            if (networkRequester != null && address != null) {
                String host = address.host;
                networkRequester.probe(host, 2, host, address.port, 5, reachable -> logConnectDetail(address, reachable));
            }

            TraceRecorder.getInstance().recordNetworkError();
        }

        EventExtensionItem extensionItem;
        boolean loginPending = pendingRequest != null;
        // With a login pending, its request and timeout are cleared and no link report is built.
        // Otherwise a link-failure report is built from the current address.
        if (loginPending) {
            TaggedLogger.logError(StringDecoder.decode("l goiineo rbnks"));
            pendingRequest = null;

            getHandler().removeCallbacks(heartbeatTask);

            extensionItem = null;
        } else {
            ConnectionManager connection = this.connection;
            LbsAddress repAddress = connection != null ? connection.getAddress() : null;
            extensionItem = PerfReporter2.getInstance().buildSendReport(desc, repAddress, ConnectionManager.LinkType.DEFAULT);
            LoginReporter.getInstance().reportLinkFailure(extensionItem);
        }

        TaggedLogger.d(StringDecoder.decode("AgnaarhteMu"), String.format(StringDecoder.decode("ote ek%i%oonrC cssBnn%nn os"), isLoginInfoValid(), LbsAddress.describe(address), t));

        if (address == null) {
            TaggedLogger.e(StringDecoder.decode("AgnaarhteMu"), String.format(StringDecoder.decode("oteundnowuk%iirrnkcdn t rrsoLoostehCeBeAnsn tcin"), t));
        } else {
            if (isLoginInfoValid()) {
                // Any failure with valid credentials is first recorded by the dispatcher.
                dispatcher.onConnectFailed(address, t);

                if (address.isHighAvailable()) {
                    // When the dispatcher switches to another high-availability address, the
                    // method returns before reporting or changing the status.
                    boolean ret = dispatcher.handleSwitch(address, true);
                    if (ret) {
                        return;
                    }

                } else {
                    switch (address.getType()) {
                        case DEFAULT_CACHE:
                            // Cache sources move on unless already logged in with
                            // retry-after-login disabled.
                            if (AuthState.getStatus() != StatusCode.LOGINED || AbTestConfig.isRetryAfterLoginEnabled()) {
                                DefaultLbsAddressCache.getInstance().advanceAddress(address);
                            }
                            break;
                        case HIGH_AVAILABLE:
                            if (AuthState.getStatus() != StatusCode.LOGINED || AbTestConfig.isRetryAfterLoginEnabled()) {
                                HighAvailableRoute.getInstance().advanceAddress(address);
                            }
                            break;
                        case LBS:
                            if (statusRef.get() == StatusCode.CONNECTING && NetworkState.isAvailable(SdkContext.getContext())) {
                                boolean enableDynamicLbs = AbTestConfig.isLbsFallbackEnabled();
                                Pair<LoginInfo, Integer> item = SdkContext.getLastLoginRecord();
                                TaggedLogger.d(StringDecoder.decode("AgnaarhteMu"), String.format(StringDecoder.decode("cala%kta   nssg% :ci osgeiuss%ht nt o"), statusRef, item, enableDynamicLbs));
                                // While CONNECTING with network up, and the dynamic fallback flag
                                // on, a last login record whose second value is 1 triggers a
                                // re-login. Another source must also have an address ready. The
                                // method then returns, skipping the status change below.
                                if (enableDynamicLbs && item != null && item.first != null && item.second == 1
                                        && (AbTestConfig.isHighAvailableEnabled() && HighAvailableRoute.getInstance().getAddress() != null
                                        || AbTestConfig.isDefaultCacheEnabled() && DefaultLbsAddressCache.getInstance().nextAddress() != null)) {
                                    PushService.getInstance().setSessionState(415);
                                    PushService.getInstance().login(item.first, true);
                                    return;
                                }
                            }

                            break;
                        default:
                            break;
                    }
                }

            } else {
                TaggedLogger.e(StringDecoder.decode("AgnaarhteMu"), String.format(StringDecoder.decode("oteod%cnnaorcfnkV nueBaCss linton isicAelo"), t));
            }
        }

        // A pending login reports 415; otherwise timeouts report 408 and other errors 415.
        if (loginPending) {
            LoginReporter.getInstance().reportPayload(415, ReportEvent.FAILURE);
        } else if (LbsConnectionManager.isTimeout(t)) {
            LoginReporter.getInstance().postResult(408, desc, extensionItem);
        } else {
            LoginReporter.getInstance().postResult(415, desc, extensionItem);
        }

        // With the network up the client becomes UNLOGIN, without it NET_BROKEN; setStatus may
        // keep the current status instead.
        setStatus(networkAvailable ? StatusCode.UNLOGIN : StatusCode.NET_BROKEN);

        // A one-shot login does not survive a link failure: the scheduler stops and the
        // credentials are dropped.
        if (!autoLogin) {
            if (keepAliveManager != null) {
                keepAliveManager.stop();
            }
            TaggedLogger.logError(StringDecoder.decode("oteni cCnnloeora,otBusoeinrcmpcn e an nanlntki tnogoou "));
            SdkContext.setLoginInfo((LoginInfo) null);
        }
    }

    /**
     * Forwards process-state messages to the scheduler; a foreground message also resumes the
     * connection.
     */
    public void onIpcMessage(IpcMessage message) {
        if (keepAliveManager != null) {
            keepAliveManager.onStateChanged(message);
        }

        if (connection != null && message.isForeground()) {
            connection.resume();
        }
    }

    /**
     * Created lazily on the main looper, so the timeout task runs on the main thread.
     */
    private Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /**
     * Uses the mix-push plugin's token when the plugin is registered, otherwise the default stored
     * token.
     */
    private String getMixPushToken() {

        IMixPushInteract interact = (IMixPushInteract) InteractRegistry.getInstance().get(IMixPushInteract.class);

        return interact != null ? interact.getPushToken() : PushTokenStore.getDefaultToken();
    }

    /**
     * Scheduler callback: resets the link, drops credentials for a one-shot login, then reports
     * NET_BROKEN.
     */
    @Override
    public void onReconnectRequested() {
        TaggedLogger.logError(StringDecoder.decode("orinne lu aoebanwvatlk"));

        connection.resetConnection();

        if (!autoLogin) {
            TaggedLogger.logError(StringDecoder.decode("okamoortUlu,tereltctlapnnnneo scigoainiuv aa nlaweb  onN "));
            SdkContext.setLoginInfo((LoginInfo) null);
        }

        setStatus(StatusCode.NET_BROKEN);
    }

    /**
     * Abstract Runnable that holds a timeout in ms and a start time; run comes from the subclass.
     * The constructor loads the configured login timeout, so the field in PushLoginManager reads
     * that config when the manager is created.
     */
    public abstract static class HeartbeatTask implements Runnable {
        /**
         * Milliseconds to wait before run; 0 only until the constructor calls resetTimeout.
         */
        private long timeout = 0L;
        /**
         * Wall-clock start in ms; refreshStartTime updates it before each new timeout is posted.
         */
        private long startTime = DateUtils2.currentTimeMillis();

        public HeartbeatTask() {
            // Starts from the login timeout in the SDK's timeout config.
            resetTimeout();
        }

        /**
         * Overrides the timeout for the next post only; startLogin calls resetTimeout otherwise.
         */
        public void setTimeout(long timeout) {
            this.timeout = timeout;
        }

        public void resetTimeout() {
            // Read from the config on each call, so a changed config applies to the next login.
            timeout = SdkContext.getTimeoutConfig().getLoginTimeout();
        }

        /**
         * Called by startLogin right before the task is posted again.
         */
        public void refreshStartTime() {
            startTime = DateUtils2.currentTimeMillis();
        }

        /**
         * startLogin passes this value as the postDelayed delay.
         */
        public long getTimeout() {
            return timeout;
        }

    }
}
