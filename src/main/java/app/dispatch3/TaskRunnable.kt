/*
 * Runs one of three jobs posted with an opcode and a pair of objects. Opcode 4 records a process
 * token's foreground or background state and, when supervisor settings are enabled, keeps a
 * matching token's place in the supervisor's background queue. Opcode 5 logs a session's target
 * and asks the bridge host to open it as a page. Opcode 7 measures where a frame sits on screen
 * and sets a fragment's constraint bottom margin from the space left below it.
 */
package app.dispatch3

import android.widget.FrameLayout

import app.viewmodel2.JsBridgeHandler as BridgeHost
import com.prirerex.lib.goldeneye.lifecycle.supervisor.ProcessSupervisor
import com.prirerex.lib.goldeneye.lifecycle.supervisor.ProcessToken
import app.supervisor.SupervisorConfig
import com.prirerex.lite.vibe.app.R
import display.DisplayInfo as ScreenMetrics
import app.slide.CallbackSession
import app.core4.Logger as Logging
import app.core4.ErrorLogger
import privateroom.ui.PrivateRoomFragment as PanelFragment
import StringDecoder.StringDecoder as TextCodec
import app.text.LogChain as TextJoiner
import app.display.DisplayUtils as UiUnits

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The opcode picks the branch, and each branch casts first and second to the types it needs, so a
 * mismatched pair throws ClassCastException when run. The branches of opcodes nothing posts that
 * cannot compile (0, 1, 3, 6 and the else branch) are in TaskRunnableInternals.
 */
class TaskRunnable(val opcode: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        when (opcode) {
            4 -> {
                val token = first as ProcessToken
                val logCallback = second as ProcessSupervisor.StateListener
                val tag = ProcessSupervisor.TAG
                Logging.i(tag, "onStateChanged: " + token.type() + " " + token.isBackground() + " " + token.pid())
                // The tracker is updated before the settings check, so state is recorded even when
                // settings are null or disabled.
                val state = ProcessSupervisor.StateTrackers.forToken(token)
                if (token.isBackground()) {
                    state.markBackground()
                } else {
                    state.markForeground()
                }
                val settings = SupervisorConfig.settings
                if (settings != null && settings.enabled) {
                    // Only tokens whose type equals this decoded string get queue handling; other
                    // tokens get only the state update above.
                    if (TextCodec.decode("EBnpkntOiwcxugciaorerld") == token.type()) {
                        val background = token.isBackground()
                        val supervisor = logCallback.supervisor
                        if (background) {
                            val queue = ProcessSupervisor.backgroundQueue(supervisor)
                            // Removing and then adding moves an already queued token to the tail,
                            // so it is never held twice and the newest background token is last.
                            queue.remove(token)
                            queue.add(token)
                            val msg = "BACKGROUND: [" + token.name() + "-" + token.pid() + "] -> [" +
                                    (supervisor.lazyQueue.value as ConcurrentLinkedQueue<*>).size + "]" +
                                    ProcessSupervisor.describe(supervisor, supervisor.lazyQueue.value as ConcurrentLinkedQueue<*>)
                            Logging.i(tag, msg)
                        } else {
                            // Removing an absent token changes nothing, so a foreground report for
                            // a token that was never queued is harmless.
                            ProcessSupervisor.backgroundQueue(supervisor).remove(token)
                            val msg = "FOREGROUND: [" + token.name() + "-" + token.pid() + "] <- [" +
                                    (supervisor.lazyQueue.value as ConcurrentLinkedQueue<*>).size + "]" +
                                    ProcessSupervisor.describe(supervisor, supervisor.lazyQueue.value as ConcurrentLinkedQueue<*>)
                            Logging.i(tag, msg)
                        }
                    }
                } else {
                    // Reached only when settings are null or disabled.
                    Logging.e(tag, "54ef74d0f")
                }
            }
            5 -> {
                val session = first as CallbackSession
                val host = second as BridgeHost
                // A null target is not filtered out: it is logged and passed on as it is.
                val target: String? = (session.target as String?)
                ErrorLogger.log(TextCodec.decode("JCsliclegaarBbdk"), TextCodec.decode("opnlre=U") + target)
                // If appJoint is null, no page opens, but the log line above is still written.
                host.appJoint?.openPage(host.activity, target)
            }
            7 -> {
                val frameLayout = first as FrameLayout
                val fragment = second as PanelFragment
                val location = intArrayOf(0, 0)
                frameLayout.getLocationOnScreen(location)
                // Skipped when neither screen coordinate is positive, leaving the margin
                // unchanged.
                if (location[0] > 0 || location[1] > 0) {
                    // With screen height 2000, top 1500 and measured height 300, remaining is 200.
                    // If dpToPx(40) gives 120, the margin is 80. The result can be negative.
                    val remaining: Int = ScreenMetrics.screenHeight - location[1] - frameLayout.measuredHeight
                    val bottomMargin = remaining - UiUnits.dpToPx(40).toInt()
                    fragment.constraintSet.getConstraint(R.id.ozj).layout.bottomMargin = bottomMargin
                    // Changing the set alone does not move anything. applyTo pushes the new margin
                    // onto rootLayout.
                    fragment.constraintSet.applyTo(fragment.rootLayout)
                    val tag = fragment.getLogTag()
                    val msg = TextJoiner.withCode("uaigeHiCg=iethLtetp thatsdhh", StringBuilder(), bottomMargin)
                    ErrorLogger.d(tag, msg)
                }
            }
        }
    }
}
