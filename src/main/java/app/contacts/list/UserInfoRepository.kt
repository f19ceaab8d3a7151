package app.contacts.list

/** The conversation list's swipe-row settings. */
class UserInfoRepository {
    /** The intimacy refund on the rows; nothing in the tree turns it on, so it is off (a paid feature). */
    val refundEnabled: Boolean = false
}
