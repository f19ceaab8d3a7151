package app.call.dialog

import androidx.fragment.app.Fragment
import app.chat.GiftPanelFragment

/** Makes the gift panel the call chat hosts; the chat fragment moves it to each new call session. */
class GiftPanelCallback(@Suppress("unused") private val chat: CallChatFragment) : () -> Fragment {
    override fun invoke(): Fragment = GiftPanelFragment()
}
