/*
 * Carries a room's background and its animated background, keyed by live_id, as Gson fills them
 * from JSON. All three fields are nullable and stay null when their keys are absent.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName
import fieldtails.FieldTailAppender
import StringDecoder.StringDecoder as StringCodec
import stringfields.StringFieldAppender

class RoomBackground {

    @SerializedName("live_id")
    val liveId: String? = null

    @SerializedName("room_background")
    val roomBackground: String? = null

    @SerializedName("room_background_anim")
    val roomBackgroundAnim: String? = null

    /**
     * Compares all three fields and treats two nulls as equal, so a missing background matches
     * only another missing one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomBackground) return false
        if (liveId != other.liveId) return false
        if (roomBackground != other.roomBackground) return false
        if (roomBackgroundAnim != other.roomBackgroundAnim) return false
        return true
    }

    /**
     * Uses the same field order as equals, and a null contributes 0; for example, all three null
     * gives 0.
     */
    override fun hashCode(): Int {
        var result = liveId?.hashCode() ?: 0
        result = 31 * result + (roomBackground?.hashCode() ?: 0)
        result = 31 * result + (roomBackgroundAnim?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringCodec.decode("Rgfdkoouvclaio=nnBmrIIedo("))
        StringFieldAppender.appendField(builder, liveId, ",c=kroBodn mrgoua")
        StringFieldAppender.appendField(builder, roomBackground, ",cAourooda=nrgnmBmik ")
        return FieldTailAppender.finishWithString(builder, roomBackgroundAnim, ')')
    }
}
