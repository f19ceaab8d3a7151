/*
 * Function object that returns the host fragment's recyclerPager on each invocation.
 */
package app.live4

internal class RecyclerPagerProvider(private val host: LiveWallFragment) : () -> Any? {
    override fun invoke(): Any? = host.recyclerPager
}
