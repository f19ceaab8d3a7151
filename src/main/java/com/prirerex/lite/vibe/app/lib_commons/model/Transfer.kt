package com.prirerex.lite.vibe.app.lib_commons.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Who a transferred call goes through: the caller, the anchor taking it and, when the call came
 * through an agent, that agent's id, name and avatar. The caller id is filled in by the side that
 * places the call.
 */
@Parcelize
data class Transfer(
    @SerializedName("caller_id")
    var callerId: String? = null,

    @SerializedName("anchor_id")
    val anchorId: String? = null,

    @SerializedName("agent_id")
    val agentId: String? = null,

    @SerializedName("agent_name")
    val agentName: String? = null,

    @SerializedName("agent_avatar")
    val agentAvatar: String? = null,
) : Parcelable {
    /** An empty agent id counts as no agent. */
    val isAgentExist: Boolean
        get() = !agentId.isNullOrEmpty()
}
