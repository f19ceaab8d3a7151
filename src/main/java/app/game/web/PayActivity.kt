/*
 * Payment screen that reads a PayExtraInfo, a scene and an extra string from its launch intent,
 * then either runs a payment check coroutine or shows the payment fragment. A view closes the
 * screen through a debounced listener. The restartOnFinish flag is shared by the event-bus handler
 * and finish(), and decides whether a follow-up runner is posted after the screen closes.
 */
package app.game.web

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.paging2.SessionViewModel
import app.core4.Logger
import app.event2.BindEventBus
import app.live.tasks.PaymentCheckCoroutine
import app.live.tasks.PendingActionRunner
import app.analytics3.PaymentLauncher
import StringDecoder.StringDecoder
import app.ui14.BaseActivity
import com.prirerex.lite.vibe.app.DatingApplication
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.PayExtraInfo
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class PayActivity : BaseActivity() {

    @JvmField
    var payExtraInfo: PayExtraInfo? = null
    /**
     * Lazy, so the intent is read on first access rather than at construction.
     */
    @JvmField val extraValueLazy = lazy { intent.getStringExtra(StringDecoder.decode("pe_itraguya_td")) }
    private val sceneLazy = lazy { intent.getSerializableExtra(StringDecoder.decode("pea_ecyns")) as EventScene? }

    // Cleared when a trader event closes the screen, so finish() skips the delayed follow-up task.
    private var restartOnFinish = true

    override fun applyBackground() {}

    override fun initComponents() {
        // Falls back to a default PayExtraInfo, so payExtraInfo is non-null from here on.
        payExtraInfo = intent.getParcelableExtra<PayExtraInfo?>(StringDecoder.decode("pa_f_txrnyaieo")) ?: PayExtraInfo()
        val activity = payExtraInfo
        
        // Direct pay goes to the coroutine unless the scene is one of these three; a null scene
        // also takes this branch.
        if (activity?.directPay == true && getScene() != EventScene.MeGems && getScene() != EventScene.PayActGuide && getScene() != EventScene.HOME_PAGE_PERMANENT_ENTRANCE) {
            // Runs on the IO dispatcher in the lifecycle scope, so it is cancelled when the
            // activity is destroyed.
            lifecycleScope.launch(Dispatchers.IO) {
                (PaymentCheckCoroutine(this@PayActivity, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit).invoke(this)
            }
        } else {
            // Requires the scene extra: a missing one makes the !! throw.
            PaymentLauncher.showPaymentFragment(this, getScene()!!, getExtraValue(), payExtraInfo!!)
        }
    }

    fun getScene(): EventScene? = sceneLazy.value
    private fun getExtraValue(): String? = extraValueLazy.value

    override fun onAfterContent() {
        findViewById<View>(R.id.dsc).let { find ->
            find.setOnClickListener(DebounceClickListener(find, this))
        }
    }

    override fun getLayoutId(): Int = R.layout.m7n

    override fun finish() {
        super.finish()
        Logger.ErrorLogger.e("HYr9_lVj5i6", StringDecoder.decode("rika dnuiiheccf se=ehlG") + restartOnFinish + " " + this)
        if (restartOnFinish) {
            // Posted on the application's main handler, so it can run one second after this
            // activity has gone.
            DatingApplication.instance.mainHandler.postDelayed(PendingActionRunner(), 1000L)
        }
    }

    @Suppress("UNUSED")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleTraderEvent(viewModel: SessionViewModel) {
        // Must be cleared before finish(), which reads it.
        restartOnFinish = false
        finish()
    }

    class DebounceClickListener(private val view: View, private val activity: PayActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            // Disabled before finishing so repeat taps are ignored until the runnable re-enables
            // it 600 ms later.
            view.isClickable = false
            activity.finish()
            view.postDelayed(ReenableClickRunnable(view), 600)
        }

        class ReenableClickRunnable(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }

    companion object {
        @Suppress("UNUSED")
        const val DEFAULT_FLAGS = 0
    }
}
