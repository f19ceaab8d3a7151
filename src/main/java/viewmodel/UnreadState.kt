package viewmodel

/** The unread messages of the message tab: [count] is what its badge shows. */
data class UnreadState(val count: Int)
