package app.util7

/** User checks the conversation list reads. */
object AppUtils {
    /** Whether [uid] carries the list's mark icon; nothing in the tree marks a user, so none is marked. */
    @JvmStatic
    fun isMarkedUser(uid: String?): Boolean = false
}
