package app.live.room4

/**
 * Gives no content type for any list item.
 */
internal object NullResultFunction : (Any?) -> Any? {
    /**
     * Ignores its argument, so every game item shares the null content type.
     */
    override fun invoke(observer: Any?): Any? {
        return null
    }
}
