package origin

/** The source the current chat was started from, stamped on the messages it sends. */
object ChatSource {
    private var source: String = ""

    /** The recorded source; empty when none is recorded. */
    @JvmStatic fun current(): String = source

    /** Records [source], or [from] (a source carried by a received message) when it is given. */
    @JvmStatic @JvmOverloads fun update(source: String?, from: String? = null) {
        this.source = from ?: source ?: ""
    }
}
