/*
 * Bridge whose message callback posts a ScriptRunnable that builds a script from the message index
 * and evaluates it in the web view. Its scale callback posts a MultiTaskRunnable. The ready,
 * listener and status callbacks do nothing. bridgeName also serves as the log tag for
 * ScriptRunnable and both result loggers.
 */
package app.game;

import StringDecoder.StringDecoder;

import android.view.View;

import app.ui11.MultiTaskRunnable;

import com.prirerex.lite.vibe.app.lib_commons.base.BaseWebView;

public final class NativeBridge extends BaseBridge {
    public final String bridgeName;

    public NativeBridge(BaseWebView baseWebView) {
        super(baseWebView);
        String lookup = StringDecoder.decode("YEOIAGMM_");
        this.bridgeName = lookup;
    }

    @Override
    public final String getName() {
        return bridgeName;
    }

    @Override  
    public final void onReady() {}

    @Override
    public final void dispatchMessage(final int index, final String s) {
        View view = webView;
        if (view != null) {
            // Posting moves evaluateJavascript onto the view's UI thread, where WebView calls must
            // run.
            view.post(new ScriptRunnable(index, this));
        }
    }

    @Override
    public final void setListener(GemType aGemType) {}

    @Override 
    public final void onScale(float speed, float volume) {
        View view = webView;
        if (view != null) {
            view.post(new MultiTaskRunnable(this, 7));
        }
    }

    @Override
    public final void onStatus(int aInt, String aString) {}
}
