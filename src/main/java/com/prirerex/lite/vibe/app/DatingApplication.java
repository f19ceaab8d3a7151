package com.prirerex.lite.vibe.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import analytics.AnalyticsService;
import analytics.DeviceAnalyticsService;
import call.chatscreen.CallActions;
import call.chatscreen.ChatScreenProvider;

import app.client.HttpClientFactory2;
import app.context5.App;
import app.context5.AppContextHolder2;
import app.core4.ActivityTracker;
import app.di.modules.ModuleLoader;
import app.calendar.AppConfig;
import app.call3.ChatFragmentFactory;
import app.call3.SdkInitializer;
import app.cloud.PresenceProvider;
import app.cloud.ServerEventStore;
import app.flow.AppScope;
import coroutines.CoroutineLauncher;
import match.MatchReportStandIn;
import match.MatchReporter;
import app.calldialog.CallActionImpl;
import app.calltask.DiagnosticsManager;
import app.config15.ConfigReader;
import app.config15.Listener;
import app.diagnostics.AppContextProvider;
import app.diagnostics.DialogHelper;
import app.diagnostics.UserStatusSync;
import app.identity2.DeviceIdentity;
import app.launch.AppSession;
import app.tracking.AdjustTracker;
import app.metrics.SessionTracker;
import app.model6.UserStatusStore;
import app.network.EndpointProvider;
import app.page.DefaultPageTracker;
import app.page.PageTracker;
import app.prefs3.TokenStore;
import app.analytics.AppHost;
import app.analytics.AppInfo;
import app.analytics.LogSink;
import app.analytics.Logger;
import app.analytics.RequestFactory;
import app.analytics.StatsRequestFactory;
import app.bridge5.CoinPaymentManager;
import app.service.ServiceLocator;
import anchor.proto.SceneRpcService;
import anchor.rpc.AnchorRpcImpl;
import anchor.rpc.SceneServiceProvider;
import app.live.rpc.LiveRpcService;
import app.live2.LiveService;
import api.activity.ActivityRpcService;
import app.rpc2.RpcServiceImpl;
import app.accounts.StreamProvider;
import app.accounts.StreamService;
import app.accounts.StreamServiceImpl;
import app.gift.RpcClient;
import app.live.model.PublishRepository;
import app.network9.ListLoader;
import app.network9.ListLoaderHolder;
import app.network9.ListLoaderImpl;
import app.network9.UserApi;
import app.network9.UserDataSource;
import app.network9.UserDataSourceImpl;
import app.wallet.BalanceService;
import app.wallet.WalletRepository;
import app.config16.ConfigStoreClient;
import app.proto.ReportRpcService;
import app.coupon.RouteService;
import app.coupon2.ExtendedLoader;
import app.coupon2.LoadResult;
import app.chat.group.GroupService;
import app.rpc.ServiceStub;
import app.client.Client;
import app.model3.MelraRaService;
import app.renmenix.MelraRaRepository;
import app.repository.Repository;
import app.translation.scene.SceneRequester;
import service.ServiceFactory;
import transport.MessageFactory;
import app.live.ctrl.LiveStrategy;
import com.prirerex.lite.vibe.app.live.repository.ILiveServiceImpl;
import live.audit.LiveRoomService;
import app.util7.AppBootstrap;
import com.prirerex.lib.strings.obfuscator.skin.manager.SkinManager;
import com.tencent.mmkv.MMKV;
import network.AnimEndCallback;
import payment.PaymentHandler;
import org.koin.core.context.DefaultContextExtKt;
import player.ConfigSource;
import player.PlaybackController;
import referrer.InstallReferrer;
import router.AccountRouter;

/**
 * The application (named in the manifest). onCreate makes it reachable from code without a
 * Context (instance, application, appContext, context and the AppContextHolder2 fields) and then
 * runs the set-up of the app's parts.
 */
public class DatingApplication extends Application implements ListLoaderHolder, UserApi, StreamProvider, ExtendedLoader {

    public static final String LOG_TAG = DatingApplication.class.getSimpleName();

    public static DatingApplication instance;
    public static DatingApplication application;
    public static Context appContext;
    public static Context context;

    /** The application as Kotlin code reaches it through the companion. */
    public static final class Companion {
        public static DatingApplication instance;
    }

    /** Bound to the main looper, so anything posted here runs on the UI thread. */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Resources in the language the user picked in the app; null keeps the system's. */
    public Resources localizedResources;

    public static DatingApplication getInstance() {
        return instance;
    }

    public final Handler getMainHandler() {
        return mainHandler;
    }

    @Override
    public Resources getResources() {
        Resources localized = localizedResources;
        return localized != null ? localized : super.getResources();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        application = this;
        appContext = this;
        context = this;
        Companion.instance = this;
        // The cold start's timing (application created → splash → home), reported per stage.
        new SessionTracker(this);
        AppContextHolder2.init(this);
        boolean storesOpen = initStores();
        // The library-level holder of the application (App.instance) and the tracker of open
        // activities (current/top activity, foreground state) that code without a Context asks.
        App.instance = this;
        ActivityTracker.register(this);
        ServiceLocator.register(AccountRouter.class, source -> restartAtLauncher());
        ServiceLocator.register(AnalyticsService.class, new DeviceAnalyticsService(this));
        // The API's address (this machine unless app.server.host says otherwise), which the login
        // screen's AppInitializer looks up.
        ServiceLocator.register(EndpointProvider.class, new EndpointProvider());
        // The page-shown tracker the photo wall looks up when its list is set up.
        ServiceLocator.register(PageTracker.class, new DefaultPageTracker());
        // The stats event factory Registry2 / MessageUtils look up for every stats event.
        ServiceLocator.register(RequestFactory.class, new StatsRequestFactory());
        // The app and device identity (device id, channel, install info) the start route asks for.
        ServiceLocator.register(AppInfo.class, new DeviceIdentity());
        // The application as the stats and context holders ask for it.
        ServiceLocator.register(AppHost.class, new AppContextProvider());
        // The sign-in controller the start route hands a new user to (it opens the sign-in screen).
        ServiceLocator.register(PlaybackController.class, new AppSession());
        // The app's configuration strings, and the sign-in settings read from them.
        ServiceLocator.register(ConfigReader.class, new AppConfig());
        ServiceLocator.register(ConfigSource.class, new DialogHelper());
        // The app key the pay SDK and the product requests send as their channel.
        ServiceLocator.register(Listener.class, new app.calendar.ConfigSource());
        // The chat screens' fragment factory the chat page, the message tab and the live menu look up.
        ServiceLocator.register(ChatScreenProvider.class, new ChatFragmentFactory());
        // The install referral (the utm values the referrer listener stored) the home screen reads.
        ServiceLocator.register(InstallReferrer.class, TokenStore.INSTANCE);
        // The payments (coin products, entitlement check, pay screens) the pay screens look up.
        ServiceLocator.register(PaymentHandler.class, new CoinPaymentManager());
        // The app's Koin modules (ModuleLoader: the app and chat module) that the screens resolve
        // through get/inject; with the flag, the dialog event sources the invite dialog injects too.
        // One Koin per process: an application created again in it (as the tests do) replaces it.
        DefaultContextExtKt.stopKoin();
        DefaultContextExtKt.startKoin(new ModuleLoader(this, true));
        // The live rooms: the room service the room entries start rooms through, and the feature
        // strategy the room's view model reads.
        ServiceLocator.register(LiveRoomService.class, new ILiveServiceImpl());
        ServiceLocator.register(LiveStrategy.class, LiveStrategy.DefaultStrategy.INSTANCE);
        // The call actions the live and private rooms' incoming call presenters look up.
        ServiceLocator.register(CallActions.class, new CallActionImpl());
        // The log sink the modules' loggers (Log2, TaskRunnerProxy, ...) look up.
        ServiceLocator.register(Logger.class, new LogSink());
        // The store the user status fetch hands its statuses to (copied onto the cached users).
        ServiceLocator.register(UserStatusStore.class, new UserStatusSync());
        // The gift display the live rooms' gift presenters and controllers look up (gift results,
        // banners, in-room animations, hiding them when the room resets).
        ServiceLocator.register(gift.ui.GiftDisplay.class, new app.bridge5.GiftViewCallback());
        // The live RPC (room status, gifts, tickets) and the anchor RPC (anchor lists, details,
        // online status) that the live screens and anchor lists ask the application for: each
        // over its Wire client (wireClient).
        ServiceLocator.register(app.live.rpc.ServiceFactory.class,
                () -> new LiveRpcService(wireClient(LiveService.Creator.INSTANCE, LiveService.class)));
        ServiceLocator.register(SceneServiceProvider.class,
                () -> new AnchorRpcImpl(wireClient(SceneRpcService.SceneRpcFactory.INSTANCE, SceneRpcService.class)));
        // The activity RPC (the sign-in entry's and the promotions' activity redirects), likewise.
        ServiceLocator.register(app.rpc2.ServiceHandle.class,
                () -> new RpcServiceImpl(wireClient(ActivityRpcService.ActivityRpcFactory.INSTANCE, ActivityRpcService.class)));
        // The common config (the popups scheduled for the user) ConfigHolder asks for, likewise.
        ServiceLocator.register(app.config16.AfterCallActionData.class,
                () -> new ConfigStoreClient(wireClient(ReportRpcService.ReportRpcFactory.INSTANCE, ReportRpcService.class)));
        // The group calls (team info, members, invites) UserHolder asks for, likewise.
        ServiceLocator.register(app.rpc.AfterCallAction.class,
                () -> new ServiceStub(wireClient(GroupService.Factory.INSTANCE, GroupService.class)));
        // The splash list's fetcher (app.provider.ServiceProvider) that SplashScreenView asks for,
        // over its Wire client, likewise.
        app.provider.ServiceHandle.register(() -> new app.provider.RpcFirstItemFetcher(
                wireClient(app.splash.SplashService.SplashServiceFactory.INSTANCE, app.splash.SplashService.class)));
        // The follow list's feed service (app.locator.feed) FeedServiceHolder asks for, likewise.
        ServiceLocator.register(app.locator.feed.ServiceFactory.class, () -> new app.follow.FollowFeedService(
                wireClient(app.follow.FollowPageRepository::new, app.follow.FollowPageApi.class)));
        // The game shell's service (app.locator.shell: the game lobby, guide, link prompt and category
        // pages over the game RPC's Wire client; the rooms playing games from the live RPC above).
        ServiceLocator.register(app.locator.shell.ServiceFactory.class, () -> new shell.GameShellService(
                wireClient(app.game.model.GameGuideService.Factory.INSTANCE, app.game.model.GameGuideService.class),
                ServiceLocator.get(app.live.rpc.ServiceFactory.class).getMediaService()));
        // The module locator (app.events9) the translation-switch and pick-me jobs ask for: the scene
        // requests and the pick-me records, each over its Wire client, and the core logger. Nothing
        // in the tree implements its repository or its network client, so those stay null.
        ServiceLocator.register(app.events9.ServiceLocator.class, new app.events9.ServiceLocator() {
            @Override
            public Repository getRepository() {
                return null;
            }

            @Override
            public Client getClient() {
                return null;
            }

            @Override
            public SceneRequester getStorage() {
                return new SceneRequester(wireClient(ReportRpcService.ReportRpcFactory.INSTANCE, ReportRpcService.class));
            }

            @Override
            public app.core4.Logger getLogger() {
                return app.core4.Logger.INSTANCE;
            }

            @Override
            public MelraRaRepository getCache() {
                return new MelraRaRepository(wireClient(MelraRaService.Creator.INSTANCE, MelraRaService.class));
            }
        });
        // The IM SDK's start (SdkInitializer, in the app scope): its options and auto-login, initSDK
        // on the main thread (SdkReadyTask), then its observers, the UI kit (message backgrounds,
        // recent-contact digests, push content) and the notification strings. The app server's
        // event and match report endpoints its login and call observers report to are stand-ins.
        ServiceLocator.register(PresenceProvider.class, ServerEventStore::new);
        ServiceLocator.register(MatchReporter.class, new MatchReportStandIn());
        CoroutineLauncher.launch(AppScope.scope, null, null, new SdkInitializer(this, true, null), 3);
        // The HTTP client config (common request parameters, stats flush) the services read; it
        // reads the stores, so it is built only when they are open.
        if (storesOpen) {
            AppBootstrap.INSTANCE.buildAppConfig(true);
        }
        // The RPC transport every Wire client sends through (ApiClient). WebSocketConnector sets it up
        // (ApiClient.init, after the DNS set-up above) when the build has registered its server
        // settings (device.DeviceInfo) in AppJoint, and does nothing before.
        ServiceLocator.register(transport.api.Transport.class, new rpcclient.ApiClient());
        // Its sending engine, which ApiClient.init hands the interceptor chain to; every call waits on its
        // sync. Made on the first lookup (in init): its task scope needs the request config init sets.
        ServiceLocator.registerFactory(app.transport.SyncEngine.class, app.dispatch8.EventScheduler::new);
        app.init.WebSocketConnector.connect(this, (getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // The diagnostics hub (crash reports, monitors) when the build's code enables it.
        DiagnosticsManager.INSTANCE.initialize(this);
        // The install attribution tracker; it starts the attribution SDK when a token is set.
        new AdjustTracker();
        // The skin manager: a skin file (.rse) at the assets root, copied to the cache, and the font
        // each screen's views get; none is shipped, so the app's own resources and fonts stay.
        SkinManager.INSTANCE.init(this, "", getCacheDir(), "", 0);
        // The segment downloader (HttpDownloadSource) sends its range requests through this
        // client and refuses to start before it is set.
        AnimEndCallback.init(new HttpClientFactory2().buildClient());
    }

    // The entry points that the wallet, user-data, stream and coupon holders ask the application
    // itself for (their lookup types are package-private): each service over its Wire client.

    /**
     * The Wire client that service.ServiceFactory makes for the app's endpoints, for the service
     * interface [type]; the tree names no service name for these clients, so it is the interface's.
     */
    private static <T> T wireClient(MessageFactory factory, Class<T> type) {
        return type.cast(ServiceFactory.createService(factory, type::getName));
    }

    @Override
    public ListLoader listLoader() {
        return new ListLoaderImpl(wireClient(WalletRepository::new, BalanceService.class));
    }

    @Override
    public UserDataSource repository() {
        return new UserDataSourceImpl(wireClient(PublishRepository::new, app.live.model.AuditScene.class));
    }

    @Override
    public StreamService getService() {
        return new StreamServiceImpl(wireClient(RpcClient::new, app.gift.RpcService.class));
    }

    @Override
    public LoadResult load() {
        return new LoadResult(wireClient(RouteService.RouteServiceFactory.INSTANCE, RouteService.class));
    }

    /**
     * Opens MMKV, the key-value store under the app's settings and caches (KvStore, the user and
     * config stores), before any part reads it. Its native library ships for the phone ABIs only:
     * where it cannot be loaded (a desktop JVM) the start goes on and the stores stay closed. Answers
     * whether they are open.
     */
    private boolean initStores() {
        try {
            MMKV.initialize(this);
            return true;
        } catch (UnsatisfiedLinkError e) {
            Log.w(LOG_TAG, e);
            return false;
        }
    }

    /**
     * Starts the app again at its launcher screen in a new task; the start route there leads a
     * user who is not signed in to the sign-in screen.
     */
    public void restartAtLauncher() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }
}
