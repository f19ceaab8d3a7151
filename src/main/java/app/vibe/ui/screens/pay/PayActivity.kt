package app.vibe.ui.screens.pay

import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.coroutineScope
import StringDecoder.StringDecoder
import api.gson.ServiceFactory
import app.api3.AssetsApi
import app.flow.toRequest
import app.pay.callbacks.DismissLambda
import app.pay.callbacks.FinishLambda
import app.pay.callbacks.PayResultLambda
import app.pay.callbacks.VipResultLambda
import app.ui14.BaseActivity
import com.prirerex.lib.images.ImageUtils
import com.prirerex.lite.vibe.app.R
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The short-video pay screen: while the order opened with [EXTRA_PAY_PARAM] is unpaid it queries it (the coin or VIP
 * order query, by [PayParam.productType]) every 5 s, at most 12 times, as the pay result screen does; the replies go
 * to PayResultLambda / VipResultLambda, which report a paid or failed order through [applyPayStatus], and a failed
 * query polls again (FinishLambda / DismissLambda). The status is shown on the pay result screen's layout.
 */
class PayActivity : BaseActivity() {

    lateinit var titleText: TextView
    lateinit var statusText: TextView
    lateinit var retryButton: TextView
    lateinit var loadingLayout: LinearLayout

    var pollCount: Int = 0
    val maxPollCount = 12
    val pollIntervalMillis = 5000L

    var payParam = PayParam()
    var isSuccess = false

    /** The first paid or failed reply wins; later ones are dropped. */
    val resultReceived = AtomicBoolean(false)

    override fun getLayoutId(): Int = R.layout.s9v

    override fun initComponents() {
    }

    override fun onAfterContent() {
        val view = rootView
        titleText = view.findViewById(R.id.hsv)
        statusText = view.findViewById(R.id.hsw)
        retryButton = view.findViewById(R.id.hw7)
        loadingLayout = view.findViewById(R.id.ojy)
        view.findViewById<TextView>(R.id.hwh).setOnClickListener { finish() }
        retryButton.setOnClickListener { queryOrderStatus() }
        (intent.extras?.getParcelable<Parcelable>(EXTRA_PAY_PARAM) as? PayParam)?.let { payParam = it }
        titleText.text = payParam.price.orEmpty()
        queryOrderStatus()
    }

    fun queryOrderStatus() {
        val api = ServiceFactory.create(AssetsApi::class.java, true, true)
        if (payParam.productType == "type_vip") {
            val request = api.queryVipOrder(payParam.orderId).toRequest()
            request.onSuccess.set(null, VipResultLambda(this))
            request.onFail.set(null, DismissLambda(this))
            request.execute(lifecycle.coroutineScope)
        } else {
            val request = api.queryCoinOrder(payParam.orderId).toRequest()
            request.onSuccess.set(null, PayResultLambda(this))
            request.onFail.set(null, FinishLambda(this))
            request.execute(lifecycle.coroutineScope)
        }
    }

    fun showPayResult(success: Boolean) {
        retryButton.visibility = View.INVISIBLE
        loadingLayout.visibility = View.GONE
        statusText.visibility = View.VISIBLE
        if (success) {
            statusText.text = getString(R.string.qwl)
            statusText.setTextColor(ContextCompat.getColor(this, R.color.cm0))
            ImageUtils.getDrawable(this, R.mipmap.l75)?.let {
                statusText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, it, null, null)
            }
        } else {
            statusText.text = getString(R.string.qw9)
            statusText.setTextColor(ContextCompat.getColor(this, R.color.cgg))
            ImageUtils.getDrawable(this, R.mipmap.ldu)?.let {
                statusText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, it, null, null)
            }
        }
    }

    companion object {
        /** The intent extra holding the [PayParam]. */
        const val EXTRA_PAY_PARAM = "pay_param"

        @JvmStatic
        fun applyPayStatus(activity: PayActivity, success: Boolean) {
            activity.showPayResult(success)
        }

        /** Queries again after one interval, until the poll cap; then the screen keeps showing its last state. */
        @JvmStatic
        fun pollPayResult(activity: PayActivity) {
            activity.pollCount++
            if (activity.pollCount >= activity.maxPollCount) {
                return
            }
            activity.lifecycle.coroutineScope.launch {
                delay(activity.pollIntervalMillis)
                activity.queryOrderStatus()
            }
        }
    }
}
