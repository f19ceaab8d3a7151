/*
 * Builds and owns one H5 game view for a resource request and exposes it through GameViewBridge.
 * The constructor does all setup in order: background colour from the request's view config,
 * listeners, the JS-to-native handlers, a service connection, an offline-resource load for the
 * game id, the page load and a network callback. The bridge setters forward listeners straight to
 * the view. setCallBack starts the close path, which logs an event and launches
 * GameExitContinuation; that coroutine unregisters the network callback, resets the view and sets
 * context to null, so the host is not meant to be used after closing.
 */
package app.engine;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import StringDecoder.StringDecoder;
import kotlinx.coroutines.GlobalScope;

import app.core2.EngineMarker;
import app.core2.GameViewBridge;
import app.core2.ResourceDownloadCallback;
import app.core2.ResourceRequest;
import app.game.bridge.JsEventSender;
import app.game.bridge.UserInfoReporter;
import app.game.service.MainProcessServiceConnection;
import app.jsbridge.command.ClipboardCommand;
import app.bridge.ClipboardCommand2;
import app.bridge.DeviceInfoCommand;
import app.bridge.GameConfigCommand;
import app.bridge.NetworkTypeCommand;
import app.bridge.PageLoader;
import app.bridge.PreloadPageHandler;
import app.jsbridge.command.SaveImageCommand;
import app.bridge.ServerTimeCommand;
import app.bridge.UserInfoHandler;
import app.chat.session.MessageUtils;
import app.chatroom2.GameBridgeHandler;
import app.jsbridge.HandlerRegistry;
import app.jsbridge.FunctionCommand;
import app.chatroom2.ResultCallback;
import config.ParamSink;
import app.offline.ResourceCache;
import app.offline2.LoadProjectAction;
import app.offline2.OfflineResource;
import app.target.AppUtils;
import app.viewmodel2.JsBridgeHandler;

import android.content.Context;
import android.view.View;

import com.prirerex.lib.game.engine.web.H5GameView;
import com.prirerex.lib.game.model.GameViewConfig;
import com.prirerex.lib.game.model.NetworkCallback;
import com.prirerex.lib.game.model.bridge.CallBackEntity;
import com.prirerex.lib.game.model.bridge.JsParam;
import com.prirerex.lib.js_bridge.web.BridgeWebView;

import java.util.HashMap;

/**
 * Hosts one game in an {@link H5GameView} and exposes it through {@link GameViewBridge}.
 * The context is dropped when the game is closed.
 */
public final class GameWebHost implements GameViewBridge {

    /**
     * Not final because closing sets it to null; code that runs after close must not rely on it.
     */
    public Context context;

    /**
     * Source of the page URL, the game id, the view config and the values handed to the bridge
     * handlers.
     */
    public final ResourceRequest config;
    public final H5GameView webView;
    /**
     * Logged as a dimension on close and, as a string, used to key the cache update done then.
     */
    public final long startTime;
    /**
     * Read when logging the close event, sent as 1 for true and 0 for false.
     */
    public boolean isForeground;
    public final EngineMarkerImpl jsBridge;

    public GameWebHost(Context context, ResourceRequest config, long startTime,
                       ResourceDownloadCallback callback) {
        this.config = config;
        this.startTime = startTime;
        this.context = context;

        H5GameView view = new H5GameView(context, null, 0, 0);
        // With this false, the file-URL access branch further down is not taken unless the flag is
        // set again before it.
        view.attached = false;
        this.webView = view;

        this.jsBridge = new EngineMarkerImpl();

        // Without a view config the background falls back to 0, which is fully transparent.
        GameViewConfig viewConfig = config.viewConfig;
        Object unit;
        if (viewConfig != null) {
            view.setBackgroundColor(viewConfig.getBackgroundColor());
            unit = kotlin.Unit.INSTANCE;
            if (unit == null) {
                this.webView.setBackgroundColor(0);
                unit = kotlin.Unit.INSTANCE;
            }
        } else {
            this.webView.setBackgroundColor(0);
            unit = kotlin.Unit.INSTANCE;
        }

        // Alpha events from the page come back to this view as background changes; alpha -1
        // restores the configured colour.
        this.webView.setBackgroundAlphaEventListener(new BackgroundAlphaListener(this));

        // Becomes the view's error listener and is built with the caller's download callback.
        ResponseHandler responseHandler = new ResponseHandler(this, callback);

        // Sync config fields into the view.
        view.url = config.appId;
        // gameId is read by the preload and page-loader handlers and by the offline load below,
        // and url by loadPage, so both must be set before those steps.
        view.gameId = config.resource.action;
        view.loaded = true;
        view.errorListener = responseHandler;

        // Register JS→Native handlers.
        HandlerRegistry bridgeRegistry = view.bridgeRegistry;

        bridgeRegistry.register(new DeviceInfoCommand(config));
        bridgeRegistry.register(new UserInfoHandler(config));
        bridgeRegistry.register(new GameConfigCommand(config));
        // A null gameId is passed on as null to both page handlers.
        bridgeRegistry.register(new PreloadPageHandler(false,
                view.gameId == null ? (String) null : view.gameId));
        bridgeRegistry.register(new PageLoader(
                view.gameId == null ? (String) null : view.gameId,
                new JsEventSender(view), false));
        bridgeRegistry.register(new FunctionCommand(new ClipboardCommand(view.getContext())));
        bridgeRegistry.register(new ClipboardCommand2(view.getContext()));
        bridgeRegistry.register(new FunctionCommand(new SaveImageCommand(view.getContext())));
        bridgeRegistry.register(new ServerTimeCommand());
        bridgeRegistry.register(new NetworkTypeCommand(view.getContext()));

        MainProcessServiceConnection.Companion.getInstance().getValue()
                .connect(view.getContext(), new UserInfoReporter(view, config));

        // Launch the offline-resource action for this game id.
        String projectName = view.gameId == null ? (String) null : view.gameId;
        ResourceCache.checkInitialized();
        OfflineResource.instance.getClass();
        // The load runs asynchronously on OfflineResource's scope; the constructor does not wait
        // for it before loading the page.
        app.core.CoroutineLauncher.launch(OfflineResource.scope, null, null,
                new LoadProjectAction(projectName, null), 3);

        // Allow universal access from file URLs only when the view's flag is set.
        boolean attached = view.attached;
        BridgeWebView bridgeWebView = view.webView;
        if (attached) {
            bridgeWebView.getWebView().getSettings()
                    .setAllowUniversalAccessFromFileURLs(view.attached);
        }

        String loadUrl = view.url;
        // A null url is passed through unchanged.
        bridgeWebView.loadPage(loadUrl != null ? loadUrl : (String) null);

        // Register a network callback; it is unregistered when the game is closed.
        NetworkCallback callback1 = new NetworkCallback(context,
                new JsParamSender(this));
        MessageUtils.registerNetworkCallback2(context, callback1);
        // Kept so the close coroutine can unregister it with the same context.
        this.networkCallback = callback1;

        // Creates a main-dispatcher scope; the result is not kept.
        CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
    }

    /**
     * Declared after the constructor but assigned inside it; the close path null-checks it.
     */
    public final NetworkCallback networkCallback;

    @Override
    public final EngineMarker getEngineHandle() {
        // Always the same instance created in the constructor.
        return jsBridge;
    }

    @Override
    public final void setSurfaceCallback(JsBridgeHandler callback) {
        this.webView.setJSBridgeBizProvider(callback);
    }

    @Override
    public final void setTouchListener(ParamSink playerStatusChangeListener) {
        this.webView.setPlayerStatusChangeListener(playerStatusChangeListener);
    }

    @Override
    public final View getView() {
        return this.webView;
    }

    @Override
    public final void setEventListener(GameBridgeHandler engineState) {
        this.webView.setCallNativeListener(engineState);
    }

    @Override
    public final void setFrameListener(ResultCallback status) {
        H5GameView view = this.webView;
        view.setGameStatusChangeListener(status);
        // One listener receives both game status and audio play events.
        view.setGameAudioPlayEventListener(status);
    }

    @Override
    public final void invokeCallback(String kind, HashMap parameters) {
        CallbackForwarder onCallback = new CallbackForwarder();
        H5GameView view = this.webView;
        view.getClass();
        JsParam param = new JsParam(kind, parameters);
        // Kind and parameters travel as a single JsParam; replies go to a new CallbackForwarder
        // for each call.
        view.sendCommand(param, onCallback);
    }

    @Override
    public final void setCallBack(kotlin.jvm.functions.Function1<? super CallBackEntity, kotlin.Unit> callback) {
        // Logs an event for this game, then closes the host in a coroutine.
        String gameId = this.config.resource.action;

        // Two dimensions: the foreground flag as 1 or 0, and the start time as a decimal string.
        kotlin.Pair[] dimensions = new kotlin.Pair[2];
        dimensions[0] = new kotlin.Pair<>(
                StringDecoder.decode("rsletu"),
                StringDecoder.decode(this.isForeground ? "1" : "0"));
        dimensions[1] = new kotlin.Pair<>(
                StringDecoder.decode("plymiaet"),
                String.valueOf(this.startTime));
        AppUtils.logEvent(
                StringDecoder.decode("fd_tegyolmsear_"),
                StringDecoder.decode("wbe"),
                gameId,
                dimensions);

        // Runs on the global scope, so the close is not tied to the caller's lifecycle;
        // setCallBack returns without waiting for it.
        app.core.CoroutineLauncher.launch(GlobalScope.INSTANCE, null, null,
                new GameExitContinuation(this, gameId, callback, null), 3);
    }

    /**
     * Engine handle returned by {@link #getEngineHandle()}.
     */
    public static final class EngineMarkerImpl implements EngineMarker {
    }
}
