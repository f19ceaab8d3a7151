package urls

/**
 * The last step before OfflineWebView hands a url to the WebView. No extra parameters are added
 * here; a null url (an empty callback result) becomes an empty one.
 */
object CallState {
    @JvmStatic
    fun decorateUrl(url: String?): String = url.orEmpty()
}
