package com.prirerex.lite.vibe.app.internal.dialog

import app.ids.Room

/**
 * The confirm action of a search result's alert (ResultsDialog): hands the chosen room's name to onItemClick.
 */
internal class ResultItemAction(
    private val onItemClick: (String) -> Unit,
    private val item: Room
) : () -> Unit {
    override fun invoke() {
        onItemClick(item.name)
    }
}
