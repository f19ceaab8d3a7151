/*
 * JsBridge implementation that turns each call into a script string built from a format template.
 * It posts that script to the WebView in a ChatPanelMode runnable. Several interface methods are
 * empty; the rest all pass a function name and a payload to evaluateJs.
 */
package app.game;

import StringDecoder.StringDecoder;

import android.view.View;
import android.webkit.WebView;

import com.prirerex.lite.vibe.app.lib_commons.base.BaseWebView;

import app.core4.Logger;
import app.dispatch2.ConfigHelpers;
import app.dispatch3.ChatPanelMode;
import app.livecall.TextBuilders;

public final class WebViewJsBridge implements JsBridge {
    public final WebView webView;

    public WebViewJsBridge(BaseWebView webView) {
        this.webView = webView;
    }

    @Override // JsBridge
    public final void callJsWithString(String str, String str2) {
        // The payload is rewritten by StringContains.replace before it is embedded; the function
        // name is passed through unchanged.
        str2 = StringUtils.StringContains.replace(str2, StringDecoder.decode("\""), StringDecoder.decode("\\\""), false);
        evaluateJs(str, str2);
    }

    @Override // JsBridge
    public final void onReady() {
    }

    @Override // JsBridge
    public final void dispatchMessage(int i, String str) {
        // Both arguments are ignored, so every call sends the same fixed function name and
        // payload.
        evaluateJs(StringDecoder.decode("ueafrUesndpIto"), StringDecoder.decode("{}"));
    }

    // 分发事件给 JS
    @Override // JsBridge
    public final void sendEvent(String event, String name, String data, boolean flag) {
        StringBuilder sb = new StringBuilder();
        // The payload is built from name and data between fixed fragments; the flag is then
        // appended as 1 or 0 before the closing fragment.
        TextBuilders.appendStrings("{:\\d\"\"u\"\\i\\", sb, name, "\\e\"_,\\i\\\\:\"ldi\"\"v", data);
        
        evaluateJs(event, unnamed.StringUtils.appendLabeled("\\u\"l\"\\\\Fsl:\\,\"i\"", sb, flag ? 1 : 0, "\\}\""));
    }

    @Override // JsBridge
    public final void setListener(GemType gemType) {
    }

    @Override // JsBridge
    public final void onScale(float f, float f2) {
        // The scale values are ignored and a fixed payload is sent.
        evaluateJs(StringDecoder.decode("cootnrSdnlou"), StringDecoder.decode("{\"\\\\a\"\"\\a:\\d\"1t}"));
    }

    @Override // JsBridge
    public final void onStatus(int i, String str) {
    }

    public final void evaluateJs(String str, String str2) {
        // The function name and payload fill the template's two %s slots, in that order.
        String strFormat = String.format(StringDecoder.decode("walc\"dswa\":t)ikcaieas%t{\"}la:vb\"b%olnld\"C\",(ckan.\"a\""), str, str2);
        Logger logger = Logger.ErrorLogger;
        String tag = StringDecoder.decode("CSAHR");
        ConfigHelpers.logAppended("callJs ", new StringBuilder(), strFormat, logger, tag);
        View view = this.webView;
        // With a null WebView, the script is logged but never run.
        if (view != null) {
            // View.post defers the script to the view's UI thread, so evaluateJs may be called
            // from any thread.
            view.post(new ChatPanelMode(3, this, strFormat));
        }
    }
}
