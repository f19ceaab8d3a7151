/*
 * Drives a call button and two view groups on a room screen. bindView makes the button open, or
 * show again, a LiveMenuFragment that carries the private room's call id. It also starts
 * coroutines in the lifecycle owner's scope. One coroutine mirrors roomViewModel.isSwitchingFlow
 * onto the first group, and the other combines two FeatureToggles flags with callActive to show or
 * hide the second group. Each click locks the button for 600 ms so that repeat taps are ignored.
 */
package app.callroom

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.banner3.PrivateRoomViewModel
import app.chat.message.ContextHolder
import app.core4.Logger
import app.dialog4.LiveMenuFragment
import app.live.base.RoomPresenter
import app.live.listeners.FeatureToggles
import app.push.LogWriter
import StringDecoder.StringDecoder as StringDecoder2
import app.ui12.ActivityHelper
import app.ui12.ViewAndNetUtil
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo
import com.prirerex.lite.vibe.app.live.intimate.PrivateRoomActivity
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import util.log.LogUtils

class PrivateCallPanel(view: View, lifecycleOwner: LifecycleOwner) : RoomPresenter(view, lifecycleOwner) {

    /**
     * Read only inside the combine lambda, so a change here takes effect on the next flag
     * emission, not at once.
     */
    var callActive = false

    /** The private room's call (its PrivateRoomViewModel's), null in other rooms. */
    val callInfo: PrivateRoomCallInfo? get() = if (host is PrivateRoomActivity) ViewModelProvider(host)[PrivateRoomViewModel::class.java].callInfo else null

    override fun bindView(view: View) {
        val callButton = view.findViewById<ImageView>(R.id.o39)
        val enabledGroup = view.findViewById<View>(R.id.ohm)
        val visibleGroup = view.findViewById<View>(R.id.oht)

        callButton?.setOnClickListener(CallButtonClickListener(callButton, this))

        // Both collections suspend inside this launch and run for as long as the scope returned
        // for lifecycleOwner stays active.
        ContextHolder.getScope(lifecycleOwner).launch { callState(enabledGroup, visibleGroup) }
    }

    override fun onRoomInfoUpdated(info: LiveRoomInfo) {}

    override fun onRelease() {}

    /**
     * Starts the two collectors as sibling coroutines, so a long collection in one never blocks
     * the other.
     */
    private fun CoroutineScope.callState(enableView: View?, visibilityView: View) {
        launch { enableState(enableView) }
        launch { visibilityState(visibilityView) }
    }

    private suspend fun enableState(view: View?) {
        roomViewModel.isSwitchingFlow.collect(EnableStateCollector(view))
    }

    private suspend fun visibilityState(view: View) {
        val flow = combine(FeatureToggles.toggleBeta.flag, FeatureToggles.toggleAlpha.flag) { isOpen, tagId ->
            val tag = StringDecoder2.decode("PomCeRMniotrBnvoomtortrBoettellrao")
            val msg = LogUtils.appendFlags("mesegs:a", StringBuilder(), isOpen, ",re:sci kt", tagId)
            Logger.ErrorLogger.d(tag, msg)
            // && binds before ||, so this is isOpen || (tagId && callActive): isOpen false, tagId
            // true and callActive false give false, and the group is hidden.
            val showItem = (isOpen || tagId && callActive)
            showItem
        }
        flow.collect(VisibilityCollector(view))
    }

    private class ClickableResetRunnable(private val view: View) : Runnable {
        override fun run() {
            view.isClickable = true
        }
    }

    private class CallButtonClickListener(
        private val view: ImageView,
        private val panel: PrivateCallPanel
    ) : View.OnClickListener {
        override fun onClick(clickedView: View) {
            // A view that is not clickable ignores taps, so repeat taps are dropped until the
            // delayed reset below runs, whether or not a fragment was shown.
            view.isClickable = false
            val duration = LiveMenuFragment.DEFAULT_INDEX

            val host = panel.host
            val roomInfo = panel.callInfo
            val roomId = roomInfo?.roomCallId ?: StringDecoder2.decode("")

            // The fragment transaction is built only when ActivityHelper.isAlive accepts the host.
            if (ActivityHelper.isAlive(host)) {
                val transaction = host.supportFragmentManager.beginTransaction()
                val tag = StringDecoder2.decode("RTlraeglMoiDomoooso")
                var fragment = host.supportFragmentManager.findFragmentByTag(tag) as? LiveMenuFragment
                // A fragment found under the tag is shown again instead of being added, which
                // keeps one instance, but its arguments stay those from when it was created, so a
                // newer room id is not passed to it.
                if (fragment != null) {
                    transaction.show(fragment)
                    fragment.onDismissCallback = null
                } else {
                    fragment = LiveMenuFragment()
                    val args = Bundle()
                    args.putString(StringDecoder2.decode("k_vied_yile"), roomId)
                    fragment.arguments = args
                    fragment.onDismissCallback = null
                    transaction.add(0, fragment, tag)
                }
                // Unlike commit, this does not throw after the host has saved its state, though
                // the change may then be lost on restore.
                transaction.commitAllowingStateLoss()
            }

            // Makes the button clickable again after 600 ms
            val resetRunnable = ClickableResetRunnable(view)
            view.postDelayed(resetRunnable, 600L)
        }
    }

    /**
     * Logs every value, then passes it to ViewAndNetUtil.setVisibleOrGone; with a null view it
     * only logs.
     */
    private class EnableStateCollector(private val view: View?) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            val booleanVal = value
            val tag = StringDecoder2.decode("PomCeRMniotrBnvoomtortrBoettellrao")
            val pre = "setgmdao: es sr:o hemew do r"
            LogWriter.appendAndLog(pre, StringBuilder(), booleanVal, Logger.ErrorLogger, tag)
            view?.let {
                ViewAndNetUtil.setVisibleOrGone(it, booleanVal)
            }
        }
    }

    /**
     * true maps to VISIBLE and false to GONE, so the hidden group takes no layout space.
     */
    private class VisibilityCollector(private val view: View) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            view.visibility = if (value) View.VISIBLE else View.GONE
        }
    }
}
