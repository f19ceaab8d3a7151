package params

import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams

/** A room's parameters as the text analytics events carry (the same JSON as [ParamsEncoder]). */
object RoomParamsFormatter {
    @JvmStatic
    fun format(params: BaseRoomParams): String = ParamsEncoder.encode(params)
}
