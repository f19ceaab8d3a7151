package app.dialog.api

import com.prirerex.lite.vibe.app.lib_commons.model.GiftInfo

/**
 * A gift picked in a dialog, handed to [DialogEventSource.submitResult] to be sent: the gift, the
 * user it goes to ([senderName], the uid the send request is built for), the id the dialog was
 * opened from ([receiverName]) and the scene text ([message]); one gift unless a count is given.
 */
data class AfterCallAction(
    val giftInfo: GiftInfo,
    val senderName: String,
    val receiverName: String,
    val message: String,
    val quantity: Int = 1,
    val remark: String? = null,
    /** Whether the send queue shows the gift effect once the send succeeds; no caller turns it off yet. */
    val enabled: Boolean = true,
)

/** The name the gift dialogs and the send queue use for [AfterCallAction]. */
typealias GiftSelection = AfterCallAction
