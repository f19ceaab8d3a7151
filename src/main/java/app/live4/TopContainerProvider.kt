package app.live4

/**
 * Reads host.topContainer at call time instead of capturing it once.
 */
internal class TopContainerProvider(private val host: LiveWallFragment) : () -> Any? {
    override fun invoke(): Any? = host.topContainer
}
