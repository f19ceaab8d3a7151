/*
 * Shows the task bonus web page inside this fragment and keeps a WebViewController as the shared
 * state for its other callbacks. initViews finds the views, shows the loading view, builds the
 * controller so that page titles go into statusText, and logs every state the controller emits.
 * onResume reloads the first URL only when that state is Error. onDestroyView releases the
 * controller's JS bridge and tears down its WebView. onVisible logs an analytics event each time
 * the tab becomes visible.
 */
package app.clicks

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.lazy.layout.bmq
import app.analytics2.AnalyticsEvent
import analytics.TabEventName as AnalyticsScreen
import app.analytics2.CallEventLogger
import app.chat.filter.BaseFragment
import app.core4.Logger as LogModule
import app.ui14.WindowInsetsUtils
import app.web3.WebViewController
import app.web3.WebViewState
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.base.BaseWebView
import com.prirerex.lite.vibe.app.lib_commons.model.web.TASK_BONUS_URL
import kotlinx.coroutines.launch
import StringDecoder.StringDecoder

class TaskBonusFragment : BaseFragment() {

    /**
     * Stays null when initViews returns early, so onResume and onDestroyView then do nothing.
     */
    @JvmField
    var presenter: WebViewController? = null
    var webView: BaseWebView? = null
    var statusText: TextView? = null
    var claimButton: View? = null
    var loadingView: View? = null

    override fun getLayoutResId(): Int = R.layout.s3g

    override fun initViews() {
        webView = rootView?.findViewById(R.id.m_l)
        statusText = rootView?.findViewById(R.id.hax)
        claimButton = rootView?.findViewById(R.id.odk)
        loadingView = rootView?.findViewById(R.id.h76)
        loadingView?.visibility = View.VISIBLE
        // Without a WebView, no controller is built, no state is logged and no insets padding is
        // applied.
        val currentWebView = webView ?: return
        // The `?: return` on the activity argument exits before presenter is assigned if the host
        // is not an AppCompatActivity, which skips everything after this call too.
        presenter = WebViewController(
            webView = currentWebView,
            url = TASK_BONUS_URL,
            activity = activity as? AppCompatActivity ?: return,
            lifecycleOwner = viewLifecycleOwner,
            titleCallback = { statusText?.text = it }
        )
        // The collection runs only when this call returns a scope, and it reads presenter when it
        // starts.
        bmq.p1(this)?.launch {
            // Logs every web page state change.
            presenter?.state?.collect {
                LogModule.Logger.ErrorLogger.d(
                    StringDecoder.decode("AsgoFcbhaatmeWrnTrekn"),
                    StringDecoder.decode("wuatt  bsse") + it
                )
            }
        }
        view?.let { WindowInsetsUtils.applyPadding(it, true, false, false) }
    }

    override fun bindListeners() {
        // The button gets a ThrottledClickListener that is built from the button and this
        // fragment.
        claimButton?.let { it.setOnClickListener(ThrottledClickListener(it, this)) }
    }

    fun onShown() {
    }

    override fun onVisible() {
        super.onVisible()
        CallEventLogger.logLiteEvent(
            AnalyticsEvent.ANCHOR_TASK.label(),
            AnalyticsScreen.ANCHOR_TASK_TAB.value(),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The local copy shadows the field, and teardown is skipped when no controller was built.
        val presenter = presenter ?: return
        presenter.jsBridge?.release()
        val webView = presenter.webView
        // The chrome client and the JavaScript interface are detached first; destroy is the last
        // call on the WebView.
        webView.webChromeClient = null
        webView.removeJavascriptInterface(StringDecoder.decode("DaiJgtsn"))
        webView.destroy()
    }

    override fun onResume() {
        super.onResume()
        val presenter = presenter
        // Only an Error state starts a reload, and other states keep the page as it is.
        if (presenter != null && presenter.state.value == WebViewState.Error) {
            presenter.loadInitialUrl()
        }
    }
}
