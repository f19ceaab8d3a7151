package imageevent

/**
 * Posted when a user's picture (a room cover) has loaded: which list showed it ([source]), whose it
 * is, its URL and how long it took to load (ms).
 */
class UserPicLoadedEvent(
    val source: String,
    val userId: String,
    val picUrl: String,
    val loadCost: Long,
)
