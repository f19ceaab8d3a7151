package app.chat

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The gift panel's balance: a tap starts the payment (SendSceneEventJob) under the panel's send
 * scene — the live room's, the private room's or the chat's gift send, else the plain gift send.
 */
class CoinClickListener(private val view: View, private val fragment: GiftPanelFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val scene = when (fragment.sceneType) {
            "live" -> EventScene.LiveRoomSendGift
            "private_room" -> EventScene.PrivateRoomSendGift
            "im" -> EventScene.IMSendGift
            else -> EventScene.SendGift
        }
        @Suppress("UNCHECKED_CAST")
        fragment.lifecycleScope.launch(block = SendSceneEventJob(fragment, scene, null) as suspend CoroutineScope.() -> Unit)
    }
}
