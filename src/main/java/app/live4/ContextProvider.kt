/*
 * Function object that returns the host LiveWallFragment's context each time it is invoked.
 */
package app.live4

internal class ContextProvider(private val host: LiveWallFragment) : () -> Any? {
    override fun invoke(): Any? = host.context
}
