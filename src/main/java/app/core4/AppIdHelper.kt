package app.core4

/**
 * Builds the voice/video engine's app id from the configured app id and the app key
 * (RtcManager's one call). How the two combine is not in the tree: the id is the configured one
 * followed by the key, and either alone when the other is empty.
 */
object AppIdHelper {

    @JvmStatic
    fun buildAppId(appId: String?, appKey: String?): String =
        (appId ?: "") + (appKey ?: "")
}
