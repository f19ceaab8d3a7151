/*
 * Shows a chat header that becomes visible only once a contact id is known, and opens or targets
 * that contact when its name text is tapped. The init block turns RecentContactFlow into a
 * StateFlow started eagerly in the owner's lifecycle scope with a null start value. A collector
 * shows or hides the root from that flow, and the click listener reads its current value. A
 * key-value flag picks the label at construction and is set by the first tap. The screen type
 * decides whether a tap finishes the activity and launches a room or posts two bus events.
 */
package app.selnorel

import androidx.lifecycle.coroutineScope
import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ChatHeaderView(
    view: android.view.View,
    owner: androidx.lifecycle.LifecycleOwner,
    private val chatId: String,
    private val screenType: com.prirerex.lite.vibe.app.lib_commons.constants.ChatScreenType,
) : app.ui14.ViewController(view, owner, true) {

    private val root: androidx.constraintlayout.widget.ConstraintLayout = view.findViewById(R.id.dcl)
    /**
     * Latest id from RecentContactFlow, or null until one arrives; both the click handler and the
     * visibility collector depend on it.
     */
    private val recentFlow: kotlinx.coroutines.flow.StateFlow<String?>

    init {
        val nameText: android.widget.TextView = view.findViewById(R.id.him)
        // Eagerly starts collecting at once, so recentFlow.value is already current when the user
        // taps; collection ends with the lifecycle scope.
        recentFlow = app.selnorel.RecentContactFlow(
            chatId,
            app.recent.RecentUnreadManager.getInstance(),
            app.user3.UserRepository.getInstance(),
        ).stateIn(owner.lifecycle.coroutineScope, kotlinx.coroutines.flow.SharingStarted.Eagerly, null)

        // The label is chosen only here, so a flag set by a later tap does not change the text of
        // this instance.
        if (app.ui12.KvStore.isFlagOn(StringDecoder.decode("hk_x_ilcesanct")))
            nameText.text = StringDecoder.decode("")
        else
            nameText.text = app.util7.UiHelper.getString4(R.string.qq7)

        nameText.setOnClickListener {
            // Turned off before any work, so taps during the delay below do nothing.
            nameText.isClickable = false
            if (!app.ui12.KvStore.isFlagOn(StringDecoder.decode("hk_x_ilcesanct"))) {
                app.ui12.KvStore.putValue(true, StringDecoder.decode("hk_x_ilcesanct"))
            }
            app.message2.AnalyticsTracker.RequestSender.sendStatusTwentyThree(StringDecoder.decode("ccikl"))
            // With a null id the tap only sets the flag and sends the analytics event.
            val targetUserId = recentFlow.value
            if (targetUserId != null) {
                // Default finishes this activity before launching the room; LiveDialog posts a
                // target and a ref instead; any other screen type does nothing further.
                if (screenType == com.prirerex.lite.vibe.app.lib_commons.constants.ChatScreenType.Default.INSTANCE) {
                    activity.finish()
                    app.anchor.LiveRoomLauncher.launchRoom(activity, targetUserId, entry.ChatEntry.ChatMessage, app.calltask.ListType.Chat, null, null, 48)
                } else if (screenType is com.prirerex.lite.vibe.app.lib_commons.constants.ChatScreenType.LiveDialog) {
                    app.event2.EventBus.post(app.chat.model.ChatScreenTarget.DirectTarget(screenType, chatId))
                    app.event2.EventBus.post(app.chat.model.ChatScreenRef.NamedRef(screenType, targetUserId))
                }
            }
            // Re-enable the click after a short delay to ignore repeated taps
            nameText.postDelayed({ nameText.isClickable = true }, 600)
        }

        owner.lifecycle.coroutineScope.launch {
            recentFlow.collectLatest {
                logging.LogHelper.appendAndLog(
                    "nexirt :eaUtTdg", StringBuilder(), it,
                    app.core4.Logger.ErrorLogger, StringDecoder.decode("CaorgttxeNleansMlohsCtere")
                )
                if (it != null) {
                    // The show event is sent only on a hidden-to-visible change, so repeated
                    // non-null ids do not send it again.
                    if (root.visibility != android.view.View.VISIBLE) {
                        root.visibility = android.view.View.VISIBLE
                        app.message2.AnalyticsTracker.RequestSender.sendStatusTwentyThree(StringDecoder.decode("shwo"))
                    }
                } else {
                    // A null id hides the header again.
                    root.visibility = android.view.View.GONE
                }
            }
        }
    }

    override fun onDetached() {
    }

    override fun onViewBound(view: android.view.View) {
    }
}
