package app.call.ui3

import app.resources2.ResourceCopier

/**
 * The background track the call engine mixes into an interview call (CallFragment.fetchData reads
 * its directory and file name). Nothing in the tree picks or sets the track (ResourceCopier's entries
 * are never filled), so [current] stays an empty entry until something sets it.
 */
object BackgroundMusicLoader {
    @JvmField
    var current: ResourceCopier.ResourceEntry = ResourceCopier.ResourceEntry("", "", null)

    fun loadCurrent(): ResourceCopier.ResourceEntry = current
}
