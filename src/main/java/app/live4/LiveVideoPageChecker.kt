/*
 * Returns true only when the host fragment's page type equals "live_video_page".
 */
package app.live4

internal class LiveVideoPageChecker(private val host: LiveWallFragment) : () -> Boolean {
    override fun invoke(): Boolean = host.getPageType() == "live_video_page"
}
