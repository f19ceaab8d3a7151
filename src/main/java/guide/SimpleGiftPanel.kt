package guide

import android.view.View
import app.chat.ChatFragment3
import com.prirerex.lite.vibe.app.lib_commons.constants.ChatScreenType

/** The simple mode's gift area of a chat with [peer]: holds the page's root, the page and the screen type. */
class SimpleGiftPanel(val root: View, val fragment: ChatFragment3, val peer: String, val screenType: ChatScreenType)
