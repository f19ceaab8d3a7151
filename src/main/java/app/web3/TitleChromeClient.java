/*
 * Chrome client that forwards every received page title to a Kotlin callback, substituting a
 * decoded fallback for null so the callback never gets null.
 */
package app.web3;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import StringDecoder.StringDecoder;

public final class TitleChromeClient extends WebChromeClient {
    public final Function1<String, Unit> titleCallback;

    public TitleChromeClient(Function1<String, Unit> callback) {
        super();
        this.titleCallback = callback;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        titleCallback.invoke(title != null ? title : StringDecoder.decode(""));
    }
}
