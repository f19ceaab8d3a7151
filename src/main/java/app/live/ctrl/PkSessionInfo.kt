/*
 * Gson-mapped, Serializable session pairing this side's participant info with the target's, plus a
 * status and a remaining time. The score getters return null when that side's info is missing.
 * Status 2 reads as in progress, 3 as settled, and the default 1 as neither.
 */
package app.live.ctrl

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PkSessionInfo(

    @SerializedName("c_model")
    private val cModel: Int = 1,

    @SerializedName("c_type")
    private val cType: Int = 0,

    @SerializedName("target_info")
    val pkTargetInfo: PkParticipantInfo? = null,

    @SerializedName("me_info")
    val selfInfo: PkParticipantInfo? = null,

    @SerializedName("status")
    val status: Int = 1,

    @SerializedName("remain_time")
    val remainTime: Int = 0,

    @SerializedName("end_timestamp")
    private val endTimestamp: Int = 0,
) : Serializable {

    val selfScore: Int?
        get() = selfInfo?.score

    val targetScore: Int?
        get() =pkTargetInfo?.score

    val isSettled: Boolean
        get() = status == 3
    val isInProgress: Boolean
        get() = status == 2
}
