/*
 * Holds two online-status enum values, realStatus and showStatus, as an immutable proto3 message,
 * and supplies the Wire ProtoAdapter that turns it into bytes and back. The companion ADAPTER is
 * handed to the Message superclass, so size computation, encoding and decoding all route through
 * it. The two encoders skip any field still equal to USER_ONLINE_STATUS_NONE, and decode starts
 * from that value, so an omitted field reads back as NONE. Bytes for unrecognised tags, and enum
 * numbers GameRewardBulletChat does not define, are kept in unknownFields and written out again,
 * so a decode followed by an encode does not drop them.
 */
package app.country2

import StringDecoder.StringDecoder as StringDecoder2
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import settlescene.OnlineStatus as GameRewardBulletChat

/**
 * 用户在线状态
 */
class UserPresence(
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.api.mcommon.UserOnlineStatus#ADAPTER",
        jsonName = "realStatus",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val realStatus: GameRewardBulletChat = GameRewardBulletChat.USER_ONLINE_STATUS_NONE,
    @field:WireField(
        tag = 2,
        adapter = "com.prirerex.lib.api.mcommon.UserOnlineStatus#ADAPTER",
        jsonName = "showStatus",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val showStatus: GameRewardBulletChat = GameRewardBulletChat.USER_ONLINE_STATUS_NONE,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UserPresence, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not offered for this type and the call always throws, so changed instances are
     * made with copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder2.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    /**
     * Two instances are equal only when both status values and the raw unknownFields bytes match,
     * so messages that differ only in unrecognised data compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserPresence) return false
        if (unknownFields != other.unknownFields) return false
        if (realStatus != other.realStatus) return false
        if (showStatus != other.showStatus) return false
        return true
    }

    /**
     * The hash is computed once and cached in the superclass field, with zero meaning not yet
     * computed, so a result that is truly zero is recomputed on each call. Each step multiplies by
     * 37 and adds the next field: unknown hash 5, realStatus hash 2 and showStatus hash 3 give
     * (5*37+2)*37+3 = 6922.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + realStatus.hashCode()
            result = result * 37 + showStatus.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Both statuses are always listed, even at their NONE default, and unknownFields never appear
     * in the text.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder2.decode("rtsla_a=steu") + realStatus
        result += StringDecoder2.decode("stswo_a=sthu") + showStatus
        return result.joinToString(prefix = StringDecoder2.decode("UnIOtearsi{ntSuolnfes"), separator = StringDecoder2.decode(", "), postfix = StringDecoder2.decode("}"))
    }

    /**
     * Parameters default to this instance's values, so callers name only the fields they change,
     * and the original instance is left as it was.
     */
    fun copy(
        realStatus: GameRewardBulletChat = this.realStatus,
        showStatus: GameRewardBulletChat = this.showStatus,
        unknownFields: ByteString = this.unknownFields
    ): UserPresence = UserPresence(realStatus, showStatus, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UserPresence> = object : ProtoAdapter<UserPresence>(
            FieldEncoding.LENGTH_DELIMITED, 
            UserPresence::class, 
            StringDecoder2.decode("tgcmUnIgs.sSoeaneypcOslinf.otamuor.mpoeeialp/.tooimn"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder2.decode("amooipo/topc.nmrm")
        ) {
            override fun encodedSize(value: UserPresence): Int {
                var size = value.unknownFields.size
                // Size counts the retained unknown bytes plus each non-default field with its tag,
                // and it must agree with the bytes that encode writes for the same value.
                if (value.realStatus != GameRewardBulletChat.USER_ONLINE_STATUS_NONE) size += GameRewardBulletChat.ADAPTER.encodedSizeWithTag(1, value.realStatus)
                if (value.showStatus != GameRewardBulletChat.USER_ONLINE_STATUS_NONE) size += GameRewardBulletChat.ADAPTER.encodedSizeWithTag(2, value.showStatus)
                return size
            }

            override fun encode(writer: ProtoWriter, value: UserPresence) {
                // Fields equal to USER_ONLINE_STATUS_NONE are left out, matching proto3 implicit
                // defaults, and the unknown bytes are appended after the known fields.
                if (value.realStatus != GameRewardBulletChat.USER_ONLINE_STATUS_NONE) GameRewardBulletChat.ADAPTER.encodeWithTag(writer, 1, value.realStatus)
                if (value.showStatus != GameRewardBulletChat.USER_ONLINE_STATUS_NONE) GameRewardBulletChat.ADAPTER.encodeWithTag(writer, 2, value.showStatus)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: UserPresence) {
                // ReverseProtoWriter fills its buffer from the end, so the steps run opposite to
                // the forward encoder (unknown bytes, then tag 2, then tag 1) to give the same
                // final order: tag 1, tag 2, unknown.
                writer.writeBytes(value.unknownFields)
                if (value.showStatus != GameRewardBulletChat.USER_ONLINE_STATUS_NONE) GameRewardBulletChat.ADAPTER.encodeWithTag(writer, 2, value.showStatus)
                if (value.realStatus != GameRewardBulletChat.USER_ONLINE_STATUS_NONE) GameRewardBulletChat.ADAPTER.encodeWithTag(writer, 1, value.realStatus)
            }

            override fun decode(reader: ProtoReader): UserPresence {
                var realStatus = GameRewardBulletChat.USER_ONLINE_STATUS_NONE
                var showStatus = GameRewardBulletChat.USER_ONLINE_STATUS_NONE
                // The locals start at the defaults, so a field absent from the input keeps NONE,
                // and the token from beginMessage must be handed back to
                // endMessageAndGetUnknownFields.
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 once this message's bytes are used up, which ends the
                    // loop, and a repeated tag overwrites the earlier value, so the last one wins.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> try {
                            realStatus = GameRewardBulletChat.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An enum number not defined in GameRewardBulletChat is stored as a
                            // varint unknown field under the same tag, so it is written back out
                            // on re-encode while the property keeps its earlier value, NONE if the
                            // tag was not seen before.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> try {
                            showStatus = GameRewardBulletChat.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return UserPresence(realStatus, showStatus, unknownFields)
            }

            // Redaction only clears the retained unknown bytes, and both status values are kept as
            // they are.
            override fun redact(value: UserPresence): UserPresence = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
