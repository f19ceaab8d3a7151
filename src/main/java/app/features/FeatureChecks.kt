package app.features

/** Feature switches the chat room consults. Nothing in the tree sets them. */
object FeatureChecks {
    /** Nothing in the tree sets it: the intimacy display stays on. */
    @JvmField
    var intimacyEnabled: Boolean = true

    @JvmStatic
    fun isIntimacyEnabled(): Boolean = intimacyEnabled

    /** An activity config is supported when it names a version. */
    @JvmStatic
    fun isSupported(version: Int?, privileged: Boolean): Boolean = version != null
}
