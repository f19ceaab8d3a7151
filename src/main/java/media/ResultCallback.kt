package media

/**
 * Receives a page of loaded media items and whether more remain to load (app.ui11.EventDispatcher
 * binds them into the picture selector's list).
 */
interface ResultCallback {
    fun onMediaLoaded(list: MutableList<Any?>, flag: Boolean)
}
