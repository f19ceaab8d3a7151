package app.live.room4

/**
 * Gives no content type for any list item.
 */
internal object NullValueFunction : (Any?) -> Any? {
    /**
     * Ignores its argument, so every mode item shares the null content type.
     */
    override fun invoke(emitter: Any?): Any? {
        return null
    }
}
