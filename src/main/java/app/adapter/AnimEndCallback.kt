package app.adapter

import com.prirerex.lite.vibe.app.lib_commons.model.MusicInfo

/**
 * The order of the music panel's rows (MusicSelectAdapter.updateItems sorts by it): by each song's
 * [MusicInfo.number], its place in the play list as the panel numbers it, smallest first.
 */
class AnimEndCallback : Comparator<MusicInfo> {
    override fun compare(a: MusicInfo, b: MusicInfo): Int = a.number.compareTo(b.number)
}
