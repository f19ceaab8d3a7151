package app.event

/**
 * Posted when an anchor's wanted-gift list changes (the want-gift notice): the live room of that
 * anchor refreshes its wanted gifts when [refresh] is set. A live or private-room gift send
 * (GiftSendJob) posts it too, without refresh, naming the sent gift ([giftId]) and [type] 6.
 */
class WantGiftEvent(
    @JvmField val anchorUid: String?,
    @JvmField val refresh: Boolean,
    @JvmField val beans: Int? = null,
    /** The gift the live room chat's refresh request names; the want-gift notice carries none. */
    @JvmField val giftId: String? = null,
    /** 6 from a gift send; nothing in the tree reads it (its meaning is not shown). */
    @JvmField val type: Int = 0,
)
