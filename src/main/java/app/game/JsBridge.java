/*
 * Contract for the per-game channel between native code and a page's JavaScript: calling a named
 * function, sending events, scale and status updates, and readiness. Factory picks the
 * implementation from the GameType.
 */
package app.game;

import com.prirerex.lite.vibe.app.lib_commons.base.BaseWebView;

import app.settings4.GameType;

import kotlin.NoWhenBranchMatchedException;

public interface JsBridge {
    void callJsWithString(String functionName, String payload);

    void onReady();

    void dispatchMessage(int p1, String p2);

    void sendEvent(String event, String name, String data, boolean flag);

    void setListener(GemType p1);

    void onScale(float scaleX, float scaleY);

    void onStatus(int p1, String p2);

    // 根据游戏类型创建 JS bridge 实例
    public final class Factory {
        /**
         * Two types share DefaultJsBridge, and three get an implementation built without the
         * WebView; only one receives gameId.
         */
        public static JsBridge create(BaseWebView webView, GameType gameType, long gameId) {
            switch (gameType) {
                case NONE:
                    return new DefaultJsBridge();
                case BaiShun:
                    return new ReportBridge(webView, gameId);
                case JoyGame:
                    return new ShareBridge(webView);
                case Crash:
                    return new WebViewJsBridge(webView);
                case Social:
                    return new DefaultJsBridge();
                case LingXian:
                    return new FeatureBridge(webView);
                case YOMI:
                    return new NativeBridge(webView);
                case LingXianCasual:
                    return new PagingLogger();
                default:
                    // Unlisted constants throw, so a new GameType needs a case here as well as in
                    // BridgeEventJob.
                    throw new NoWhenBranchMatchedException();
            }
        }
    }
}
