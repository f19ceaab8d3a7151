/*
 * Receives status callbacks from a Cocos2d-x surface view for one game and ties them to the shared
 * EngineBridge state. On successful init it registers the JS-to-native bridge and a status-bar
 * command, then reports success to the load listener and updates the resource subscription. On
 * failure it logs, may release the GL thread, may queue a delete task, and reports the failure. On
 * destroy it unregisters the bridge, runs the pending callback once, and marks the subscription
 * inactive.
 */
package app.engine

import StringDecoder.StringDecoder as StringDecoder2
import android.view.View
import app.async.CoroutineLauncher
import app.bridge.ResultListener
import app.bridge.StatusBarCommand
import app.core2.Callbacks.LoadCallback
import app.core2.Logger
import app.offline.ResourceCache
import app.offline.sync.DeleteTask
import app.offline.sync.SuspendLauncher
import app.util.AppUtils
import com.prirerex.lib.game.engine.Cocos2dxGLSurfaceView
import com.prirerex.lib.game.engine.Cocos2dxGLSurfaceView.StatusListener
import kotlin.jvm.internal.Ref
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge
import org.cocos2dx.lib.Cocos2dxLib
import java.util.Collections

/** The engine status listener under the name the game loader builds it by. */
typealias GameViewCallback = GameStatusCallbackImpl

/**
 * Game engine callback implementation.
 *
 * Implements Cocos2dxGLSurfaceView.StatusListener to receive callbacks
 * when the Cocos2d-x engine initializes, fails, or is destroyed.
 * Also handles:
 * - Registering the JS bridge native interface on successful init
 * - Clearing the JS bridge native interface and the pending callback on destroy
 * - Logging engine exceptions as events
 */
class GameStatusCallbackImpl(
    private val errorFlag: Ref.BooleanRef,
    private val state: EngineBridge,
    private val gameId: Long,
    private val view: Cocos2dxGLSurfaceView,
    private val code: Int,
    private val listener: LoadCallback?
) : StatusListener {

    /**
     * Logs locally, then records an event under the user id. A null method name or message is
     * recorded as the text "null" through toString.
     */
    override fun onEngineException(className: String?, methodName: String?, message: String?) {
        Logger.i(
            "8ebee",
            HashCombiner.HashCombiner.concat("5c8f7", className, "889292", methodName, "fa35218")
                .append(message).toString()
        )
        AppUtils.logEvent(
            StringDecoder2.decode("fenx_pegoilmecat_"),
            StringDecoder2.decode("cocso"),
            state.userId,
            StringDecoder2.decode("plymiaet") to gameId.toString(),
            StringDecoder2.decode("esrrgaeoemrs_") to methodName.toString(),
            StringDecoder2.decode("scakt") to message.toString()
        )
    }

    override fun onEngineDestroyed() {
        Logger.i("8ebee", "d963757e")
        // Clears the native interface registered under the same name in onEngineInitialized.
        Cocos2dxJavascriptJavaBridge.setCallNativeInterface(StringDecoder2.decode("ASdidregnirBodJ"), null)
        // Invokes the pending callback, then clears it, so a second destroy finds nothing to run
        // unless it was set again.
        CoroutineLauncher.launchWithDefaultScope {
            state.pendingCallback?.invoke()
            state.pendingCallback = null
        }
        // Same call as on successful init, but with a final false instead of true.
        ResourceCache.updateSubscription(
            state.userId,
            gameId.toString(),
            true,
            false
        )
    }

    override fun onEngineInitialized(result: Int) {
        // Set for every result, success or failure, before branching.
        errorFlag.element = true
        val statusMsg = Cocos2dxLib.getStatusMsg(result)
        val listener = this.listener
        val state = this.state

        if (result == 0) {
            state.loading = true
            Logger.i("8ebee", "d1bbdd511")
            Cocos2dxJavascriptJavaBridge.setCallNativeInterface(
                StringDecoder2.decode("ASdidregnirBodJ"),
                JsCallNativeBridge(state)
            )
            state.eventListener?.registerCommand(StatusBarCommand(object : ResultListener {
                override fun onResult(status: Int) {
                    // Picks the GL surface view when the view's superclass name matches the
                    // decoded string, otherwise the root layout; if the chosen view is null,
                    // nothing is posted.
                    val canonicalName = view.javaClass.superclass.canonicalName
                    var viewToUse: View? = null
                    if (canonicalName != null && canonicalName == StringDecoder2.decode("aoLVi.edSwncpaeeGonfrirlgdu.")) {
                        viewToUse = state.glSurfaceView
                    } else {
                        viewToUse = state.rootLayout
                    }
                    if (viewToUse != null) {
                        viewToUse.post(GameRewardBulletChat(viewToUse, status, code))
                    }
                }
            }))
            // The listener runs in a launched coroutine, so it may run after the
            // updateSubscription call below.
            CoroutineLauncher.launchWithDefaultScope {
                listener?.onSuccess()
            }
            ResourceCache.updateSubscription(
                state.userId,
                gameId.toString(),
                true,
                true
            )
        } else {
            Logger.w(
                "8ebee",
                FieldFormatter.BuilderAppender.format("8e7706a18f", result, "e893db", statusMsg)
            )
            // Skips the GL-thread release only for -3, -6, -7 and -10. For example, -4 releases
            // and also queues the delete below, while -3 does neither.
            if (result != -3 && result != -6 && result != -7 && result != -10) {
                Cocos2dxLib.nativeReleaseSyncGLThread()
            }
            if (result == -12 || result == -11 || result == -8 || result == -5 || result == -4) {
                SuspendLauncher.launch(
                    DeleteTask(
                        Collections.singletonList(StringDecoder2.decode("n_") + state.userId),
                        null,
                        StringDecoder2.decode("0")
                    )
                )
            }
            // Failure is reported asynchronously with the raw result and the engine's status
            // message for it.
            CoroutineLauncher.launchWithDefaultScope {
                listener?.onFailure(result, statusMsg)
            }
        }
    }
}
