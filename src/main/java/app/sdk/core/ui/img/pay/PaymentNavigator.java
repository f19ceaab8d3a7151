/*
 * Hosts a payment web page for one order inside an AgentWeb view and reports load timings and
 * errors for that order. start stores a static start time, reports the URL, and launches this
 * activity for a result with the URL, the order and request code 10005. onCreate reads the order
 * back, finishes when it has no order id, reports how long the launch took, and loads the URL
 * through WebPayClient. The client uses three one-shot flags, so the first URL override, the first
 * page start and the first complete page finish are each reported once per activity, all timed
 * from the same startTime. Pressing back returns result code 10002 with the order id.
 */
package app.sdk.core.ui.img.pay;

import StringDecoder.StringDecoder;

import app.data.PayKeys;
import app.data.PayNotifier;
import app.data.PayWebNotifier;
import app.device.Logger;
import app.dispatch3.BundleUtils;
import app.logreport.LogReporter;
import app.widget.BackListener;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;

import com.prirerex.lite.vibe.app.R;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.renvero.yapsdk.yap.model.TranOdr;

public class PaymentNavigator extends AppCompatActivity {
    /**
     * Tag used by every debug log in this activity and its web client.
     */
    public static final Logger.LogTag LOG = new Logger.LogTag(StringDecoder.decode("WiitvyAbtce"));
    public AgentWeb agentWeb;
    public TranOdr order;
    public String orderId;
    /**
     * Set to false by WebPayClient after the first URL override, so the order details are reported
     * only once.
     */
    public boolean firstUrlLoad = true;
    /**
     * Cleared after the first onPageStarted, so only that call reports a start time.
     */
    public boolean firstPageStart = true;
    /**
     * Cleared only after the first finish at full progress, so only one finish time is reported.
     */
    public boolean firstPageFinish = true;
    public String webUrl;
    /**
     * Static and written only by start; onCreate and the client subtract it from the current time,
     * so a launch that does not go through start measures from the last stored value, or from 0.
     */
    public static long startTime;


    /**
     * Records the start time before anything else, so every later elapsed time is measured from
     * this call.
     */
    public static void start(Activity activity, TranOdr tranOdr, String url) {
        startTime = System.currentTimeMillis();
        String message = StringDecoder.decode("tm:i e") + System.currentTimeMillis();
        Logger.logDebug(LOG, message);
        // The launch itself is reported with an elapsed time of 0.
        PayWebNotifier.reportWebUrl(
                activity,
                StringDecoder.decode("wrecuee_lev_bird"),
                tranOdr,
                url, 0);
        Intent intent = new Intent(activity, PaymentNavigator.class);
        intent.putExtra(StringDecoder.decode("web_url"), url);
        intent.putExtra(StringDecoder.decode("tranOdr"), tranOdr);
        // The same request code goes into an extra and into startActivityForResult.
        int requestCode = 10005;
        intent.putExtra(StringDecoder.decode("rotsCeuqdee"), requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public final void onBackPressed() {
        // The result carries the order id, so the caller can tell which order's page was closed,
        // and uses result code 10002.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode("oIrdd"), orderId);
        intent.putExtras(bundle);
        setResult(10002, intent);
        super.onBackPressed();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sin);
        order = getIntent().getParcelableExtra(StringDecoder.decode("tranOdr"));
        // A null order or an empty order id finishes the activity, and webUrl stays null.
        if (order == null || TextUtils.isEmpty(order.getmOdrId())) {
            Logger.logDebug(LOG, StringDecoder.decode("Tadta nlna!oodcn Ondl Ir u rndr"));
            finish();
        } else {
            orderId = order.getmOdrId();
            webUrl = getIntent().getStringExtra(StringDecoder.decode("web_url"));
        }
        // Example: if start ran at 1000 ms and onCreate runs at 1250 ms, 250 ms is logged and
        // reported.
        long loadTime = System.currentTimeMillis() - startTime;
        Logger.logDebug(LOG, BundleUtils.join("c ra ee:t", new StringBuilder(), loadTime, " sm"));
        PayWebNotifier.reportWebUrl(
                PaymentNavigator.this,
                StringDecoder.decode("wvacraeid_i_btyettec"),
                order,
                webUrl,
                loadTime);
        // The back button may be absent from the layout, so the listener is set only when it is
        // found.
        AppCompatImageButton back = findViewById(R.id.dbr);
        if (back != null) {
            back.setOnClickListener(new BackListener(this, 1));
        }
        FrameLayout frameLayout = findViewById(R.id.do4);
        // -1 is MATCH_PARENT, so the web view fills the frame in both directions.
        ViewGroup.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(-1, -1);
        WebViewClient webViewClient = new WebPayClient();
        // The client is set before go(webUrl), so callbacks from the first load reach
        // WebPayClient.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(frameLayout, linearLayoutParams)
                .useDefaultIndicator()
                .setWebViewClient(webViewClient)
                .createAgentWeb()
                .go(webUrl);
    }

    @Override
    public final void onPause() {
        // Each lifecycle method passes the event to AgentWeb's web view before calling the
        // activity's super method.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        // Releases the AgentWeb view's resources before the activity itself is destroyed.
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    public final class WebPayClient extends WebViewClient {

        /**
         * The first non-null request logs the order's details. The request is then handled in one
         * of three ways: a URL with either matching prefix is loaded in the same view, a null
         * request or URL is blocked, and any other URL is handed to the system as an Intent.
         */
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (request != null && request.getUrl() != null) {
                Logger.logDebug(
                        LOG, StringDecoder.decode("o v r:ued2lreri ") + request.getUrl().toString());
                // Clearing the flag first ensures that later redirects do not send the order
                // details again.
                if (firstUrlLoad) {
                    firstUrlLoad = false;
                    TranOdr odr = order;
                    String realProcsStatus = StringDecoder.decode("plu_cu__nbeahyacws");
                    Logger.LogTag notifierLog = PayNotifier.defaultLogger;
                    // The report is skipped when no order is set, but the flag has already been
                    // cleared.
                    if (odr != null) {
                        String phoneNumber = odr.getPhoneNumber();
                        String phone = TextUtils.isEmpty(phoneNumber) ? StringDecoder.decode("") : phoneNumber;
                        Object extInfo = odr.getExtInfo(StringDecoder.decode("o_tdpye_nartr"));
                        String emptyExt = StringDecoder.decode("");
                        String extValue = extInfo != null ? extInfo.toString() : emptyExt;
                        String firstBlank = StringDecoder.decode("");
                        String secondBlank = StringDecoder.decode("");
                        String thirdBlank = StringDecoder.decode("");
                        String fourthBlank = StringDecoder.decode("");
                        // Remaining arguments are key/value pairs
                        LogReporter.getInstance()
                                .report(PaymentNavigator.this, realProcsStatus, odr.getUid(), PayKeys.midKey, odr.getMid(),
                                PayKeys.orderIdKey, odr.getmOdrId(), StringDecoder.decode("udi"),
                                odr.getUid(), StringDecoder.decode("aonmtu"), odr.getTranAmt(), StringDecoder.decode("unti"), odr.getUnit(),
                                StringDecoder.decode("pnoeh"), phone, StringDecoder.decode("c_allbklrcau"), odr.getCallbackUrl(),
                                StringDecoder.decode("pnahnl_yeca"), odr.getTranType(null, null), StringDecoder.decode("pog_rpimud_"),
                                odr.getPMidGroup(null, null), StringDecoder.decode("ci_daenhln"), odr.getChannelId(), PayKeys.orderNameKey,
                                odr.getOdrName(), StringDecoder.decode("chcusemk"), odr.getChecksum(), PayKeys.signKey, PayKeys.channelKey,
                                StringDecoder.decode("p_tamae_epyny"), firstBlank, StringDecoder.decode("pr_m_dreayanoe"), secondBlank,
                                StringDecoder.decode("pr_d_dreoyacoe"), thirdBlank,
                                StringDecoder.decode("pryed_learl_ove"), fourthBlank, StringDecoder.decode("oyep_p_aydrtre"), extValue);
                    }
                }
            }
            // A URL that starts with either prefix is loaded into this same WebView by hand.
            if (request != null && request.getUrl() != null && (request.getUrl().toString().startsWith(StringDecoder.decode("http://")) || request.getUrl().toString().startsWith(StringDecoder.decode("htp/:t/s")))) {
                view.loadUrl(request.getUrl().toString());
                return false;
            }
            // A null request or URL returns true, so the WebView loads nothing.
            if (request == null || request.getUrl() == null) {
                return true;
            }
            // Any other URL becomes an Intent with this action and the URL as its data, so another
            // app on the device can handle it.
            String action = StringDecoder.decode("aicE.tne.dointWanorn.IVtdi");
            try {
                Intent intent = new Intent(action, Uri.parse(request.getUrl().toString()));
                startActivity(intent);
                return true;
            } catch (Exception e) {
                // When starting the Intent throws, for example because no activity can handle it,
                // the error is printed and true is still returned, so the WebView does not load
                // the URL either.
                e.printStackTrace();
            }
            return true;
        }

        @Override
        public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);

            // Reports only when the request has a non-empty path and an error response exists.
            if (request != null && request.getUrl() != null && request.getUrl().getPath() != null
                    && !TextUtils.isEmpty(request.getUrl().getPath()) && errorResponse != null) {
                Logger.logDebug(LOG, StringDecoder.decode("oercpRterv otHE:ierdn") + request.getUrl() + StringDecoder.decode(" er:rr o")
                        + errorResponse.getStatusCode());
                // Errors for a path that ends with this suffix are logged but not reported.
                if (!(request.getUrl().getPath().endsWith(StringDecoder.decode("fino.oivcca")))) {
                    // The HTTP status code, as a string, and the response's description are
                    // reported against the current order.
                    PayNotifier.reportOrder(
                            PaymentNavigator.this,
                            order,
                            String.valueOf(errorResponse.getStatusCode()),
                            errorResponse.toString());
                }
            }
        }

        @Override
        public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            // An SSL error is logged and reported with its primary error code and description.
            if (error != null) {
                Logger.logDebug(LOG, StringDecoder.decode("oeres  :SREvcroni lerd") + error);
                PayNotifier.reportOrder(PaymentNavigator.this,
                        order, String.valueOf(error.getPrimaryError()), error.toString());
            }
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (!TextUtils.isEmpty(url)) {
                Logger.logDebug(LOG, StringDecoder.decode("oalSrt egnu :atrPde") + url);
            }
            // Only the first page start reports a time, measured from the static start time.
            if (firstPageStart) {
                firstPageStart = false;
                long startLoadTime = System.currentTimeMillis() - startTime;
                Logger.logDebug(LOG, BundleUtils.join("str: a t", new StringBuilder(),startLoadTime , " sm"));
                PayWebNotifier.reportWebUrl(
                        PaymentNavigator.this,
                        StringDecoder.decode("w_agtetapes_r_olbda"),
                        order,
                        url, startLoadTime);
            }
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!TextUtils.isEmpty(url)) {
                Logger.logDebug(LOG, StringDecoder.decode("onre gui eiaPFh:lsnd") + url + StringDecoder.decode(" :s recpso") + view.getProgress());
            }
            // A finish callback below 100 % progress does not clear the flag. Example: a finish at
            // 80 then one at 100 reports only the second, timed from startTime.
            if (view.getProgress() == 100 && firstPageFinish) {
                firstPageFinish = false;
                long finishLoadTime = System.currentTimeMillis() - startTime;
                Logger.logDebug(LOG, BundleUtils.join("f ii hn:s", new StringBuilder(),finishLoadTime , " sm"));
                PayWebNotifier.reportWebUrl(
                        PaymentNavigator.this,
                        StringDecoder.decode("w_nafpiehdl_bgasioe_"),
                        order,
                        url, finishLoadTime);
            }
        }
    }


}
