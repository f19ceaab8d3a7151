/*
 * Function object that returns the host fragment's lockIcon on each invocation.
 */
package app.live4

internal class LockIconProvider(private val host: LiveWallFragment) : () -> Any? {
    override fun invoke(): Any? = host.lockIcon
}
