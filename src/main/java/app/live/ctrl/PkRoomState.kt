/*
 * Gson-mapped room mode with optional session info; liveModel -1 reads as closed, 2 as active, and
 * the default 1 as neither.
 */
package app.live.ctrl

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PkRoomState(
    @SerializedName("live_model")
    var liveModel: Int = 1,

    @SerializedName("c_info")
    var pkInfo: PkSessionInfo? = null// pk信息
) : Serializable {

    val isClosed: Boolean
        get() = liveModel == -1

    val isActive: Boolean
        get() = liveModel == 2
}
