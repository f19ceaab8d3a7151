package app.live.model2

import com.google.gson.annotations.SerializedName
import StringDecoder.StringDecoder

/**
 * result defaults to -1, so a missing value differs from a real 0.
 */
data class ApiResult(
    @SerializedName("result") val result:Int=-1,
    @SerializedName("time") val time:Int=0,
    @SerializedName("status") val status:String?=StringDecoder.decode("")) {
    /** The game's outcome as the banner reads it: the result field. */
    val outcome: Int
        get() = result
}
