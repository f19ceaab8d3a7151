package callchain

import StringDecoder.StringDecoder
import app.call.dialog.CoinRewardFragment
import app.call.dialog.CallStatusFragment as CallChatLayer
import app.call.state.CallState
import app.call.ui5.CallConnectPanel
import app.call.ui5.CallConnectingCard
import app.call.ui5.CallInfoFragment
import app.call.ui5.CallPanelFragment
import app.call.ui5.CallPreviewPanel
import app.call.ui5.CallStatusPanel
import app.call.ui5.IncomingCallFragment
import app.call.ui5.CallStatusFragment as OutgoingCallLayer
import app.call.video.VideoCallFragment
import app.ui14.DelegatingPresenter

/**
 * The call screen's layer registry: the presenter that starts the chain ([providers]) and the
 * layers stacked on it ([layers] by role and connect type or call scene, [createLayer] by the
 * screen's own layer number). The keys are built with the same calls the call screen makes, so
 * whatever they read, the screen finds them here. Which layer class stands behind each
 * key and number is read from the layer classes' own comments and checks, not given by the tree.
 */
class SessionCallFactory {

    /** How the call was connected (numbered in the order the callers name them). */
    enum class ConnectType(@JvmField val type: Int) {
        NormalConnect(1),
    }

    /** The call's entry scene the scene-code layer is chosen by (numbered in the order the callers name them). */
    enum class CallScene(@JvmField val type: Int) {
        FakeMatch(1),
        Callback(2),
        NormalIncoming(3),
        LiveInComing(4),
    }

    @JvmField
    val providers: Map<String, () -> DelegatingPresenter<CallState>> = mapOf(
        StringDecoder.decode("calpyleT") to { VideoCallFragment() },
    )

    @JvmField
    val layers: Map<String, () -> DelegatingPresenter<CallState>> = buildMap {
        for (role in 1..2) {
            // The in-call chat; the user's side is the one with the coin purchase (as the video chat screen stacks it).
            val common: () -> DelegatingPresenter<CallState> = if (role == 1) ({ CallChatLayer() }) else ({ CoinRewardFragment() })
            for (connectType in ConnectType.values()) {
                put(StringDecoder.decode("iTtdep_nyteyi") + role + StringDecoder.decode("_Tncep_ntcoye") + connectType.type, common)
            }
            for (scene in CallScene.values()) {
                put(StringDecoder.decode("iTtdep_nyteyi") + role + StringDecoder.decode("_Tdlep_agnoyi") + scene.type) { CallPanelFragment() }
            }
        }
    }

    /**
     * The layer for the call screen's number: 1 a ringing incoming call, 2 an outgoing call, 4 a
     * match call, 6 a host's private incoming call, 7 a system call. [host] picks the host's variant.
     */
    fun createLayer(kind: Int, host: Boolean): DelegatingPresenter<CallState> = when (kind) {
        1 -> if (host) IncomingCallFragment() else CallInfoFragment()
        4 -> CallStatusPanel()
        6 -> CallPreviewPanel()
        7 -> if (host) CallConnectPanel() else CallConnectingCard()
        else -> OutgoingCallLayer()
    }
}
