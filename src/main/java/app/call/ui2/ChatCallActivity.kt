/*
 * Runs a call screen driven by a CallHandler view model. initComponents gets the model, fills it
 * from the activity's account and call fields and sets onFinished to finish the activity.
 * onAfterContent wraps the view with id doc in a CallControlPanel and posts the model's timeout
 * runnable. onDestroy removes that runnable, stops the sound player, starts coin sync and destroys
 * the panel.
 */
package app.call.ui2

import androidx.lifecycle.ViewModelProvider
import app.call2.CallHandler
import app.call7.BaseCallActivity
import app.analytics4.EventBuilder
import app.core4.Logger
import app.settings4.CallAction
import app.user3.CoinManager
import app.util7.SystemCallTrigger
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.thirdlib.agora_ui.ui.CallControlPanel
import com.netease.nim.base.common.sound.AVChatSoundPlayer
import StringDecoder.StringDecoder as StringDecoder2
import log.api.Analytics
import android.content.Intent
import android.view.View

class ChatCallActivity : BaseCallActivity() {

    companion object

    /**
     * Null until initComponents; every use is a safe call.
     */
    private var viewModel: CallHandler? = null

    override fun onViewReady() {
        super.onViewReady()
        // The observer is bound to this activity's lifecycle and is removed automatically on
        // destroy.
        viewModel?.stateData?.observe(this) {
            reserved()
        }
    }

    override fun getScreenId(): Int {
        return 8
    }

    /** The state observer's hook, kept free by its name: nothing happens on a state change (CallHandler posts no state yet). */
    private fun reserved() {
    }

    override fun initComponents() {
        super.initComponents()
        // Records the time this call screen was set up.
        SystemCallTrigger.lastCheckTime = System.currentTimeMillis()
        // ViewModelProvider returns the same instance across configuration changes of this
        // activity.
        viewModel = ViewModelProvider(this).get(
            CallHandler::class.java
        )
        viewModel?.onFinished = {
            Logger.log(StringDecoder2.decode("CetvyAlvcrerilatSi"), StringDecoder2.decode("famscnbi plo ese hdgi"))
            finish()
        }
        viewModel?.apply {
            // Null accounts become empty strings; outgoing takes isValid and connected takes
            // autoAnswer.
            channelId = targetAccount.orEmpty()
            accountId = sourceAccount.orEmpty()
            outgoing = isValid
            connected = autoAnswer
            extraInfo = callExtraInfo
            remark = StringDecoder2.decode("")
        }

        // The event is sent only when a target account is known.
        targetAccount?.let {
            val event = EventBuilder(StringDecoder2.decode("saeleo_c_lhvrsrw"))
            event.putParam(StringDecoder2.decode("tiudrtea_g"), it)
            Analytics.EventDispatcher.dispatch(event)
        }
    }

    override fun onAfterContent() {
        super.onAfterContent()
        // The elvis return leaves onAfterContent when the view is missing, so requireNotNull only
        // ever sees a non-null view.
        requireNotNull(findViewById<View>(R.id.doc) ?: return).let {
            val account = targetAccount
            // Without a target account no panel is built and callSession keeps its earlier value.
            if (account != null) {
                Logger.log(StringDecoder2.decode("CetvyAlvcrerilatSi"), StringDecoder2.decode("v oiinteiudi "))
                callSession = CallControlPanel(
                    this,
                    it,
                    timeoutSeconds,
                    account,
                    sourceAccount.orEmpty(),
                    viewModel,
                    callHandler
                )
                Logger.log(StringDecoder2.decode("CetvyAlvcrerilatSi"), StringDecoder2.decode("csull  woiah"))
                viewModel?.apply {
                    // Removed again in onDestroy.
                    handler.post(this.timeoutHelper)
                }
                // The same isValid flag stored as outgoing picks which panel entry point runs.
                if (isValid) {
                    callSession?.onNameChanged(sourceAccount)
                } else {
                    callSession?.onReady()
                }
            }
        }
    }

    override fun isBaseTypeX(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request and result codes reach the panel; the data intent is not passed.
        callSession?.onLayoutChanged(requestCode, resultCode)
    }

    override fun onLogout() {
        // Ends the call with the logout action, so onFinished can close the screen.
        viewModel?.endCall(CallAction.AccountLogout, null)
    }

    override fun onDestroy() {
        viewModel?.apply {
            // Removed before super.onDestroy so a pending timeout check posted in onAfterContent
            // does not run after the screen is gone.
            handler.removeCallbacks(timeoutHelper)
            AVChatSoundPlayer.instance().stop()
            CoinManager.CoinSyncStarter.startCoinSync()
        }
        super.onDestroy()
        Logger.log(StringDecoder2.decode("CetvyAlvcrerilatSi"), StringDecoder2.decode("a cevosytdrittiy"))
        callSession?.onDestroy()
    }


}
