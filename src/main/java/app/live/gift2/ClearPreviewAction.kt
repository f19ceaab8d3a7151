/*
 * Invoking this action sets the owner's dialog field to null.
 */
package app.live.gift2

import app.live.gift2.SectionComposables as LiveRoomPanelHolder

class ClearPreviewAction(private val owner: LiveRoomPanelHolder) : () -> Unit {
        override fun invoke() {
            owner.dialog = null
        }
    }
