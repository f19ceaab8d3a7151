/*
 * Function object that stores the given small-window config as RoomStateUtils.roomState, replacing
 * any earlier value.
 */
package app.dispatch6

import app.live.model2.SmallWindowConfig
import app.room.share.RoomStateUtils

object SessionSetter : (SmallWindowConfig) -> Unit {
    override fun invoke(config: SmallWindowConfig) {
        RoomStateUtils.roomState = config
    }
}
