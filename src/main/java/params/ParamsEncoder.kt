package params

import app.json.GsonHolder

/** A room's parameters as the JSON text analytics events carry. */
object ParamsEncoder {
    @JvmStatic
    fun encode(params: Any): String = GsonHolder.gson.toJson(params)
}
