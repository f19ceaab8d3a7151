/*
 * Function object that returns the host fragment's refreshLayout on each invocation.
 */
package app.live4

internal class RefreshLayoutProvider(private val host: LiveWallFragment) : () -> Any? {
    override fun invoke(): Any? = host.refreshLayout
}
