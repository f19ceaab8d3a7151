package app.chat.sayhi

/** The review flags of the chat's gift button: [audit] on, and whether the gift is banned ([isBanRbGift]). */
data class RbAuditInfo(
    val audit: Boolean = false,
    val isBanRbGift: Boolean = false,
)
