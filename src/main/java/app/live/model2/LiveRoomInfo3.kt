/*
 * Describes a live room as Gson fills it from the JSON keys uid, live_id, room_type and mode_type,
 * with value equality and a hash over all four fields.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName
import fieldtails.FieldTailAppender
import ToStringHelper.IntFieldAppender
import StringDecoder.StringDecoder as StringCodec
import stringfields.StringFieldAppender

class LiveRoomInfo3 {

    @SerializedName("uid")
    val userId: String? = null

    @SerializedName("live_id")
    val liveId: String? = null

    /**
     * If the JSON lacks room_type, the -1 from the initializer stays. Gson builds the object
     * through its no-argument constructor and sets only the keys that are present.
     */
    @SerializedName("room_type")
    val roomType: Int = -1

    @SerializedName("mode_type")
    val modeType: String = StringCodec.decode("")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveRoomInfo3) return false
        if (userId != other.userId) return false
        if (liveId != other.liveId) return false
        if (roomType != other.roomType) return false
        if (modeType != other.modeType) return false
        return true
    }

    /**
     * Nulls hash as 0, so two instances with both ids missing still match and hash alike, keeping
     * hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        var result = userId?.hashCode() ?: 0
        result = 31 * result + (liveId?.hashCode() ?: 0)
        result = 31 * result + roomType
        result = 31 * result + modeType.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringCodec.decode("Gtiulr(ov=noBfadLFinIitenfea"))
        StringFieldAppender.appendField(builder, userId, ",= iIeldv")
        StringFieldAppender.appendField(builder, liveId, ",pTmy=oreo ")
        IntFieldAppender.appendField(builder, roomType, ",pTey=omed ")
        return FieldTailAppender.finishWithString(builder, modeType, ')')
    }
}
