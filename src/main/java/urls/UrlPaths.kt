package urls

import StringDecoder.StringDecoder

/**
 * Page paths of the game web pages (SuperWinActivity's PAGE_PATH_…): the path literal goes
 * through the string helper like every literal and is appended to builder; the text is returned.
 */
object UrlPaths {
    @JvmStatic
    fun build(builder: StringBuilder, path: String): String = builder.append(StringDecoder.decode(path)).toString()
}
