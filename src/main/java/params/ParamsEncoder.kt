package params

import app.json.GsonHolder
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams

/** A room's parameters as the JSON text analytics events carry. */
object ParamsEncoder {
    @JvmStatic
    fun encode(params: BaseRoomParams): String = GsonHolder.gson.toJson(params)
}
