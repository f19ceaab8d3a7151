/*
 * Runs a confirmed delete of one music entry: it clears both selection flags, removes the entry
 * from the adapter, refreshes the list and reports code 4 with the entry and its old index.
 */
package app.adapter

import com.prirerex.lite.vibe.app.lib_commons.model.MusicInfo

class DeleteAction : Function0<Unit> {
    val musicInfo: MusicInfo
    val owner: MusicSelectAdapter
    val position: Int

    constructor(musicInfo: MusicInfo, owner: MusicSelectAdapter, position: Int) {
        this.musicInfo = musicInfo
        this.owner = owner
        this.position = position
    }

    override fun invoke() {
        musicInfo.select = false
        musicInfo.tempSelect = false
        val adapter = owner
        adapter.items.removeAt(position)
        val current = adapter.currentInfo
        if (current == musicInfo) {
            // After removal the following entry has shifted into this index. Deleting the current
            // last of three entries falls back to items[0].
            val next = MusicSelectAdapter.itemAtOrFirst(position, adapter.items)
            if (next != null) {
                adapter.playInfo(next, false)
            }
        }
        adapter.notifyDataSetChanged()
        adapter.onSelectionChanged.invoke(4, musicInfo, position)
    }
}
