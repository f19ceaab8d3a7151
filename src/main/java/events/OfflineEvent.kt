package events

/**
 * The account went offline; target is where to go once the user signs in again.
 */
class OfflineEvent(val target: String)
