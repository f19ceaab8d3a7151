/*
 * Abstract base for JavaScript bridges tied to one web view. It keeps the view, and its scale
 * handler posts a task to the view's thread rather than working on the caller's thread. Subclasses
 * supply the name.
 */
package app.game;

import android.view.View;
import android.webkit.WebView;

import tasks.ContextTask;

import com.prirerex.lite.vibe.app.lib_commons.base.BaseWebView;

public abstract class BaseBridge implements JsBridge {
    public final WebView webView;

    public BaseBridge(BaseWebView baseWebView) {
        this.webView = baseWebView;
    }

    @Override
    public void onScale(float speed, float volume){
        // The task is posted only when the view is non-null. Speed and volume are not passed to
        // the posted task.
        View view = webView;
        if (view != null) {
            view.post(new ContextTask(this, 10));
        }
    }

    @Override
    public final void callJsWithString(String functionName, String jsonData) {
    }

    @Override
    public final void sendEvent(String eventName, String appId, String timestamp, boolean isGacha){
    }

    public abstract String getName();
}
