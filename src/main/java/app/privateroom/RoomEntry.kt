/*
 * Describes one entry by play type, label, status, start and end times and optional FrameTiming;
 * status is a FunGamePlayStatus under the alias BaseLiveRoomPresenter.
 */
package app.privateroom

import app.proto2.FunGamePlayStatus as BaseLiveRoomPresenter
import app.proto2.FunGamePlayType as GamePlayType

data class RoomEntry(
    val playType: GamePlayType,
    val label: String,
    val status: BaseLiveRoomPresenter,
    val startTime: Long,
    val endTime: Long,
    val info: FrameTiming?,
) {
    /**
     * Defaults to both NONE constants, an empty label, zero times and null info.
     */
    constructor() : this(
        GamePlayType.FUN_GAME_PLAY_TYPE_NONE,
        "",
        BaseLiveRoomPresenter.FUN_GAME_PLAY_STATUS_NONE,
        0,
        0,
        null,
    )
}
