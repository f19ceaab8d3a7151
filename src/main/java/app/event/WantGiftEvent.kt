package app.event

/**
 * Posted when an anchor's wanted-gift list changes (the want-gift notice): the live room of that
 * anchor refreshes its wanted gifts when [refresh] is set.
 */
class WantGiftEvent(
    @JvmField val anchorUid: String?,
    @JvmField val refresh: Boolean,
    @JvmField val beans: Int? = null,
) {
    /** The wanted gift the live room chat's refresh request names; the notice carries none, so nothing in the tree sets it. */
    @JvmField
    val giftId: Int? = null
}
