/*
 * Holds the parameters for entering a room. Identity is narrowed to roomUid, roomKey and
 * createTime, and toString writes every field through the shared append helpers.
 */
package app.room

import StringDecoder.StringDecoder as StringDecoder2
import app.dispatch4.FieldAppender
import app.compat.LongAppenders
import stringutil.FieldFormatter
import com.prirerex.lite.vibe.app.lib_commons.model.OperationTag
import com.prirerex.lite.vibe.app.lib_commons.model.live.RoomModeType

data class RoomEntryParams(
    val roomUid: String,
    val roomKey: String,
    val password: String? = null,
    val maxSeats: Int = -1,
    val tagline: String? = null,
    val flags: Int = 0,
    val createTime: Long,
    val cover: String,
    val modeType: RoomModeType = RoomModeType.MODE_NONE,
    val operation: OperationTag? = null
) {
    /**
     * Only roomUid, roomKey and createTime decide equality. Two instances that differ only in
     * password, cover or mode are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        // Because the data class is final, this class check leaves the cast below unable to fail.
        if (this.javaClass != other.javaClass) return false
        val params = other as RoomEntryParams
        return roomUid == params.roomUid &&
                roomKey == params.roomKey &&
                createTime == params.createTime
    }

    /**
     * Hashes the joined uid and key. This stays consistent with equals, since equal objects share
     * both strings. Splits such as "ab"+"c" and "a"+"bc" collide, but they are still unequal.
     */
    override fun hashCode(): Int {
        return (roomUid + roomKey).hashCode()
    }

    override fun toString(): String {
        // Fields are appended in declaration order, each with its own label fragment.
        val builder = StringBuilder()
        builder.append(StringDecoder2.decode("WI=nl(eldiaiofVuw"))
        FieldAppender.append(builder, roomUid, ",= irUplc")
        FieldAppender.append(builder, roomKey, ",= aIegdm")
        FieldAppender.append(builder, password, ",pTmy=oreo ")
        FieldFormatter.appendInt(builder, maxSeats, ",Tc sg=nroaah")
        FieldAppender.append(builder, tagline, ",btRue=el nieatacMl")
        FieldFormatter.appendInt(builder, flags, ", edIr=q")
        LongAppenders.appendLong(builder, createTime, ",= iIeldv")
        FieldAppender.append(builder, cover, ",pTey=omed ")
        return builder.append(modeType)
            .append(StringDecoder2.decode(",ioTap=g rnoeat"))
            .append(operation)
            .append(')')
            .toString()
    }
}
