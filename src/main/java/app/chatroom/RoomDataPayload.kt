package app.chatroom

import com.google.gson.annotations.SerializedName

/** Gson payload holding a room id and a data string. */
data class RoomDataPayload(
    @SerializedName("room_id")
    private var roomId: String? = null,
    @SerializedName("data")
    private val data: String? = null,
) {
    /**
     * Only data is read through this getter; roomId stays private.
     */
    fun getData(): String? = data
}
