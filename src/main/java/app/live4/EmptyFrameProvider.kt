/*
 * Function object that returns the host fragment's emptyFrame each time it is invoked.
 */
package app.live4

internal class EmptyFrameProvider(private val host: LiveWallFragment) : () -> Any? {
    override fun invoke(): Any? = host.emptyFrame
}
