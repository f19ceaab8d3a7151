package messages

import app.popup.PopupInfo
import app.popup.PopupType

/** A pop-up the server pushed: its id, its kind and what it shows. */
class PopupMessage(
    private val id: String,
    private val type: PopupType,
    private val payload: PopupInfo?,
) {
    fun id(): String = id

    fun type(): PopupType = type

    fun payload(): PopupInfo? = payload
}
