package app.offline2

/**
 * The numbered resource types: each type in this range keeps its files in its own numbered folder
 * (ResourceCache.getTypeDir), so the cache cleanup walks them one by one.
 */
object Ports {
    @JvmStatic
    fun getPortRange(): IntRange = 8000..8999
}
