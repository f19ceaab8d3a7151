package imext

/** Keys of the app's fields in an IM message's remote extension. */
enum class ImExtKey(private val key: String) {
    /** Marks a message that is shown as a styled in-app notice ("1"). */
    KeyStylish("stylish"),
    ;

    fun key(): String = key
}
