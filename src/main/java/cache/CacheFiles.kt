package cache

import app.context5.AppContextHolder
import hash.FileHash
import java.io.File

/**
 * The local copies of downloaded animation files: one file per url, named by the url's MD5 key,
 * in a folder of the app's cache directory.
 */
object CacheFiles {
    /** The key a url's cached file and its running download are filed under. */
    @JvmStatic
    fun keyFor(url: String): String = FileHash.digest(url)

    /** Where the url's file is (or will be) stored. */
    @JvmStatic
    fun targetFor(url: String): File {
        val dir = File(AppContextHolder.context.cacheDir, "anim_effect")
        if (!dir.exists()) dir.mkdirs()
        return File(dir, keyFor(url))
    }

    /** The url's cached file, or null when it has not been downloaded yet. */
    @JvmStatic
    fun fileFor(url: String): File? = targetFor(url).takeIf { it.exists() }
}
