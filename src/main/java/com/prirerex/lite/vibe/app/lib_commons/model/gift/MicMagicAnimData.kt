package com.prirerex.lite.vibe.app.lib_commons.model.gift

import android.view.View
import com.prirerex.lite.vibe.app.lib_commons.model.BatchGiftDetails

/**
 * One flight of a gift icon from the panel to a mic seat: the gift, the recipient it flies to,
 * the icon view and where on screen it starts. The last flight of a send ends the animation.
 */
class MicMagicAnimData {
    var index: Int = 0
    var item: StreamerGift? = null
    var info: BatchGiftDetails? = null
    var giftImageView: View? = null
    var startPos: IntArray? = null
    var isOnMicStart: Boolean = false
    var isLastAnim: Boolean = false
}
