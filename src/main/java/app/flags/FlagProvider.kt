package app.flags

/**
 * The theme's flags, looked up in the Koin container (app.theme.Theme): [enabled] picks the dark palette; the other
 * two are kept in the theme's FlagState.
 */
interface FlagProvider {
    fun enabled(): Boolean

    fun diagnostics(): Boolean

    fun retryPolicy(): Boolean
}

/** The flags the theme uses when no [FlagProvider] is registered: all off (nothing in the tree registers one). */
object DefaultFlagProvider : FlagProvider {
    override fun enabled(): Boolean = false

    override fun diagnostics(): Boolean = false

    override fun retryPolicy(): Boolean = false
}
