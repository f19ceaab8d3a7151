/*
 * Base fragment that shows a page in a WebView supplied by a subclass. initPresenter enables
 * JavaScript and DOM storage and reads the URL argument. It then installs a title-forwarding
 * chrome client and a PageEventsClient wrapped in OfflineWebViewClient. Finally it either loads
 * the URL with JsHelper headers or, when the URL lacks the decoded prefix, passes it to the
 * presenter as a subtitle. onDestroy detaches the chrome client and destroys the WebView before
 * the base class teardown.
 */
package app.web3;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.prirerex.lite.vibe.app.lib_commons.web.JsHelper;

import app.callback6.OfflineWebViewClient;
import app.chat2.TextChangeListener;
import app.core4.Logger;
import app.event3.RequestTimer;
import StringDecoder.StringDecoder;
import app.ui14.BaseFragment;

public abstract class WebPageFragment extends BaseFragment {

    /**
     * May return null; every use in this class checks for null before touching the view.
     */
    public abstract WebView getWebView();

    /**
     * Set from the fragment arguments in initPresenter; null when there are no arguments or no
     * matching entry.
     */
    public String url;

    /**
     * Receives title and subtitle updates; may be null, and every caller in these classes checks
     * it first.
     */
    public TextChangeListener presenter;

    public WebPageFragment() {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    @Override
    public void onDestroy() {
        // All teardown shares one try, so the first failing step is logged and the remaining steps
        // are skipped, while super.onDestroy still runs afterwards.
        try {
            if (getWebView() != null) {
                // Clearing the chrome client first stops title callbacks from reaching the
                // presenter during destruction.
                getWebView().setWebChromeClient(null);
            }
            if (getWebView() != null) {
                getWebView().removeAllViews();
            }
            if (getWebView() != null) {
                getWebView().destroy();
            }

        } catch(Exception e) {
            Logger.INSTANCE.d(StringDecoder.decode("BrsmbetnaegaWeF"), StringDecoder.decode("oyitpsto c eDrxnoEne") + e);
        }
        super.onDestroy();
    }


    @Override
    public void initPresenter() {
        if (getWebView() != null && getWebView().getSettings() != null) {
            getWebView().getSettings().setJavaScriptEnabled(true);
        }
        if (getWebView() != null && getWebView().getSettings() != null) {
            getWebView().getSettings().setDomStorageEnabled(true);
        }

        // The URL comes only from the arguments, so a fragment without them never installs clients
        // or loads anything.
        url = getArguments() != null? getArguments().getString(StringDecoder.decode("sltru_art")) : null;
        Logger.INSTANCE.d(StringDecoder.decode("BrsmbetnaegaWeF"), StringDecoder.decode("ul=r  ") + url);
        if ((getArguments() != null? getArguments().getString(StringDecoder.decode("wtp_ey")) : null) == null) {
            StringDecoder.decode("");
        }
        if ((getArguments() != null? getArguments().getString(StringDecoder.decode("pi_dyatag_")) : null) == null) {
            StringDecoder.decode("");
        }
        if (getArguments() != null) {
            getArguments().getString(StringDecoder.decode("wtnvee_nee__becmasen"));
        }
        // With no URL, neither client is installed and the WebView keeps its defaults.
        if (url != null) {
            if (getWebView() != null) {
                getWebView().setWebChromeClient(new WebChromeClient() {

                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        if (presenter != null) {
                            presenter.onTitleChanged(title != null ? title : StringDecoder.decode(""));
                        }
                    }
                });
            }
            // A fresh RequestTimer is created on each initPresenter call and shared only with this
            // PageEventsClient.
            RequestTimer listener = new RequestTimer();
            if (getWebView() != null) {
                // PageEventsClient is passed into OfflineWebViewClient, which is the client
                // actually registered on the WebView.
                getWebView().setWebViewClient(new OfflineWebViewClient(new PageEventsClient(this,listener)));
            }

            // This prefix test is case-sensitive, unlike the lowercased check in PageEventsClient,
            // so a URL whose prefix differs only in case is shown as a subtitle and never loaded.
            if (!url.startsWith(StringDecoder.decode("htpt"))) {
                if (presenter != null) {
                    presenter.onSubtitleChanged(url != null ? url : StringDecoder.decode(""));
                }

            } else {
                if (getWebView() != null) {
                    getWebView().loadUrl(url, JsHelper.buildHeaders());
                }
            }
        }
    }

}
