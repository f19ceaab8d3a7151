/*
 * Sets up the NIM messaging SDK from inside a Kotlin suspend lambda, resuming at a point chosen by
 * label after each suspension. It marks the init gate started and fetches a directory string on
 * the IO dispatcher through ContextFetchTask. It then builds SDKOptions and any saved login, and
 * passes them to NIMClient.config. When initSdk is set it waits 80 ms, then runs SdkReadyTask on
 * the main dispatcher either way and adds a call listener. Only with initSdk does it register
 * message, notification and team observers, start login status collection, initialise the UI kit,
 * register a broadcast receiver and set NimChatBridge.sdkReady.
 */
package app.call3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import StringDecoder.StringDecoder;

import app.logging.LogFormat;
import app.text.LogChain;
import app.calendar.BooleanFlags;
import app.calltask.ContextFetchTask;
import app.call.CustomNotificationObserver;
import app.call.LoginStatusCollector;
import app.call.events2.CallListener;
import app.call.events2.CallListeners;
import app.call.message.MessageDispatcher;
import app.chat.attachment.CustomAttachParser;
import app.chat.filter.MessageFilter;
import app.chat.filter.MessageFilters;
import app.cloud.PresenceHolder;
import app.cloud.RemoteDataStore;
import app.compat.AppBootstrap;
import app.compose.AppUtils;
import app.config15.ConfigReader;
import app.context4.AppContext;
import app.core4.AnimStartCallback;
import app.core4.AppLog;
import app.core4.Logger;
import app.core4.RelationMessageStatus;
import app.flow.AppScope;
import app.notify.NotifyUserInfoProvider;
import app.recent.EventObserver;
import app.team.TeamCache;
import app.team.TeamListObserver;
import app.ui10.DisplayInfo;
import unnamed.ReflectionUtils;

import android.content.Context;
import android.content.IntentFilter;

import com.netease.nim.base.common.NimHelper;
import com.netease.nim.base.common.NimSdkInitGate;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.main.LoginSyncDataStatusObserver;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.team.TeamServiceObserver;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Acts as a two-argument coroutine body whose progress lives in label and userDir, so one call of
 * invokeSuspend may run only part of the steps.
 */
public final class SdkInitializer extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Resume point: 0 starts fresh, 1 follows the IO fetch, 2 follows the delay and 3 follows the
     * main-thread task; any other value throws.
     */
    public int label;
    /**
     * Stored just before each suspension that happens after the directory is known, so resuming at
     * label 2 or 3 can restore it.
     */
    public String userDir;

    /**
     * Controls both the 80 ms delay and whether the observers, UI kit and receiver are set up at
     * the end.
     */
    public final boolean initSdk;

    public final Context context;

    public SdkInitializer(Context context, boolean initSdk, Continuation<? super SdkInitializer> continuation) {
        // Arity 2 matches the Function2 contract of scope plus continuation.
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.context = context;
        this.initSdk = initSdk;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each create makes a new instance with label 0, so separate launches never share resume
        // state.
        return (Continuation<Unit>) (Continuation) new SdkInitializer(this.context, this.initSdk, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope, and the new instance then runs from its
        // first step.
        return ((SdkInitializer) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Returning this sentinel tells the caller that the step suspended and that invokeSuspend
        // will be called again later with the result.
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        String userDir;
        // Each resumed state skips the steps that already ran before the suspension.
        readyDone: {
            // Breaking readyDone jumps to the call-listener step, and breaking delayDone jumps to
            // the main-dispatcher step.
            delayDone: {
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            if (state != 3) {
                                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                            }
                            userDir = this.userDir;
                            // Rethrows any exception delivered by the step that just resumed,
                            // instead of using it as a result.
                            ResultKt.throwOnFailure(obj);
                            break readyDone;
                        }
                        userDir = this.userDir;
                        ResultKt.throwOnFailure(obj);
                        break delayDone;
                    }
                    // At label 1, obj is the fetched directory string, and control continues to
                    // the options setup.
                    ResultKt.throwOnFailure(obj);
                } else {
                    ResultKt.throwOnFailure(obj);
                    NimSdkInitGate.INSTANCE.markStarted();
                    Context fetchContext = this.context;
                    // The label is set before the call so that a suspended withContext resumes
                    // into state 1.
                    this.label = 1;
                    obj = CoroutineLauncher.withContext(Dispatchers.getIO(), new ContextFetchTask(fetchContext, null), this);
                    if (obj == suspended) {
                        return suspended;
                    }
                }
                // Holds the IO task's result, whether it returned at once or arrived on resume.
                userDir = (String) obj;
                Context configContext = this.context;
                ConfigReader reader = AppConfig.reader;
                SDKOptions options = new SDKOptions();
                Boolean flag = BooleanFlags.TRUE;
                String secret = AppConfig.reader.getSecret();
                String version = RelationMessageStatus.getAppVersion(configContext);
                flag.booleanValue();
                // The app key comes from the configured secret combined with the installed app
                // version.
                options.appKey = AnimStartCallback.buildAppKey(secret, version);
                Logger logger = Logger.instance;
                String tag = StringDecoder.decode("NtipgoSnnOKiomiCDf");
                LogChain.appendAndLog(",apyep=K",
                        new StringBuilder().append(StringDecoder.decode("iseguD=b")).append(false)
                                .append(StringDecoder.decode(",sea=PRakeleNsigem")).append(flag),
                        secret, logger, tag);
                options.userInfoProvider = NotifyUserInfoProvider.instance;
                options.preloadAttach = true;
                // For a screen width of 1080, 1080 × 0.515625 = 556.875, which the int cast
                // truncates to 556.
                options.thumbnailSize = (int) (((double) DisplayInfo.screenWidth) * 0.515625d);
                // The storage root is the fetched directory with a decoded suffix appended.
                options.sdkStorageRootPath = AppBootstrap.appendDecoded("/nmi", ReflectionUtils.newBuilder(userDir));
                options.messageNotifierCustomization = AppConfig.notifierCustomization;
                options.sessionReadAck = true;
                options.animatedImageThumbnailEnabled = true;
                options.asyncInitSDK = true;
                options.reducedIM = false;
                options.checkManifestConfig = false;
                options.enableTeamMsgAck = false;
                options.shouldConsiderRevokedMessageUnreadCount = true;
                MixPushConfig mixPushConfig = new MixPushConfig();
                mixPushConfig.fcmCertificateName = StringDecoder.decode("fa_Vrdui_mcoa1");
                options.mixPushConfig = mixPushConfig;
                options.useXLog = false;
                // Defaults to true when the preference has never been written.
                Boolean awakeDisabled = AppUtils.getPreferences()
                        .getBoolean(StringDecoder.decode("dabikaea_eswl"), true);
                options.disableAwake = awakeDisabled;
                Logger.log(StringDecoder.decode("NtipgoSnnOKiomiCDf"),
                        StringDecoder.decode("diamAiwd=lsn- bekaqe") + awakeDisabled);
                options.reportIgnoredMessage = true;
                Context nimContext = this.context;
                NimChatBridge bridge = NimChatBridge.INSTANCE;
                String account = AppUtils.getPreferences()
                        .getString(StringDecoder.decode("account"),
                                StringDecoder.decode(""));
                Logger.log(
                        StringDecoder.decode("NrPeefeecminrs"),
                        StringDecoder.decode("gcturU=teeocsnA") + account);
                // An empty stored value is turned into null, so the credential check below sees a
                // single missing state.
                if (account.isEmpty()) {
                    account = null;
                }
                String token = AppUtils.getPreferences().getString(StringDecoder.decode("tekno"), StringDecoder.decode(""));
                if (token.isEmpty()) {
                    token = null;
                }
                String loginTag = StringDecoder.decode("NnrtaeEmcni");
                LogFormat.appendAndLog("ni dim=u", new StringBuilder(), account, loginTag);
                LoginInfo loginInfo;
                // The account is set on the UI kit and a LoginInfo is built only when both values
                // are present; otherwise config gets null.
                if (account != null && account.length() != 0 && token != null && token.length() != 0) {
                    NimUIKit.setAccount(account);
                    loginInfo = new LoginInfo(account, token);
                } else {
                    loginInfo = null;
                }
                // Configuration must come before the ready task and the observer registration,
                // which both follow.
                NIMClient.config(nimContext, loginInfo, options);
                if (this.initSdk) {
                    // Saved before suspending so that the label 2 resume can restore it.
                    this.userDir = userDir;
                    this.label = 2;
                    // Without initSdk there is no delay, and the flow goes straight to the
                    // main-dispatcher step without suspending here.
                    if (DelayKt.delay(80L, this) == suspended) {
                        return suspended;
                    }
                }
            }
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
            // The ready task gets the same initSdk flag and runs on the main dispatcher, and label
            // 3 marks its resume point.
            SdkReadyTask readyTask = new SdkReadyTask(this.initSdk, null);
            this.userDir = userDir;
            this.label = 3;
            if (CoroutineLauncher.withContext(mainDispatcher, readyTask, this) == suspended) {
                return suspended;
            }
        }
        NimChatBridge bridge = NimChatBridge.INSTANCE;
        AppLog.LogTag registry = CallListeners.logTag;
        CallEventHandler callListener = new CallEventHandler();
        // A copy-on-write list lets other threads iterate the listeners while one is being added.
        CopyOnWriteArrayList<CallListener> listeners = CallListeners.listeners;
        // Whether a duplicate is found depends on how CallEventHandler defines equality.
        if (!listeners.contains(callListener)) {
            listeners.add(callListener);
        }
        // None of the following registrations happen when initSdk is false, and sdkReady stays
        // unchanged in that case.
        if (this.initSdk) {
            LoginSyncDataStatusObserver.getInstance().registerLoginSyncDataStatus(true);
            MsgService msgService = NimHelper.msgService();
            // Each registration below is skipped when its NimHelper accessor returns null.
            if (msgService != null) {
                msgService.registerCustomAttachmentParser(new CustomAttachParser());
            }
            ArrayList handlers = MessageDispatcher.INSTANCE.getObservers();
            MsgServiceObserve msgObserve = NimHelper.msgServiceObserve();
            if (msgObserve != null) {
                msgObserve.observeReceiveMessage((com.netease.nimlib.sdk.Observer) MessageDispatcher.INSTANCE.getInstance(), true);
            }
            boolean filterEnabled = MessageFilters.enabled;
            long currentTimeMillis = System.currentTimeMillis();
            MsgService filterService = NimHelper.msgService();
            if (filterService != null) {
                // The filter gets the time at registration, taken just above.
                filterService.registerIMMessageFilter(new MessageFilter(currentTimeMillis));
            }
            MsgServiceObserve notificationObserve = NimHelper.msgServiceObserve();
            if (notificationObserve != null) {
                notificationObserve.observeCustomNotification(new CustomNotificationObserver(), true);
            }
            RemoteDataStore value = (RemoteDataStore) PresenceHolder.INSTANCE.getPresence();
            // Starts collecting login status in the app-wide scope, fed with the current presence
            // store.
            CoroutineLauncher.launch(AppScope.scope, null, null, new LoginStatusCollector(value, null), 3);
            TeamCache teamCache = TeamCache.INSTANCE;
            EventObserver teamRemoveObserver = new EventObserver(1);
            TeamServiceObserver removeService = NimHelper.teamServiceObserver();
            if (removeService != null) {
                removeService.observeTeamRemove(teamRemoveObserver, true);
            }
            TeamListObserver teamUpdateObserver = new TeamListObserver();
            TeamServiceObserver updateService = NimHelper.teamServiceObserver();
            if (updateService != null) {
                updateService.observeTeamUpdate(teamUpdateObserver, true);
            }
            // The UI kit is initialised with the same directory that was used for the SDK storage
            // root.
            NimChatBridge.INSTANCE.initUiKit(this.context, userDir);
            StatusBarReceiver receiver = StatusBarStrings.Holder.INSTANCE.receiver;
            // The status bar strings are refreshed before the receiver is registered.
            StatusBarStrings.updateStatusBarStrings();
            IntentFilter intentFilter = new IntentFilter(StringDecoder.decode("aicCNi.OG.i_raEooAeLnAtHtdEL.CntnDnd"));
            AppContext.get().registerReceiver(receiver, intentFilter);
            // Set last, after every observer and the receiver are in place.
            NimChatBridge.sdkReady = true;
        }
        // Returning Unit instead of the sentinel completes the coroutine.
        return Unit.INSTANCE;
    }
}
