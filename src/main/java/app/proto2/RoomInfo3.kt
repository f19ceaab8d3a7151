/*
 * Carries a room's type, live id and chatroom id, plus an optional nested ChatMessage, as an
 * immutable proto3 message that the companion ADAPTER sizes, writes and reads. roomType is written
 * only when it is not ROOM_TYPE_COMMON, liveId only when not empty, chatroomId only when non-zero,
 * and message only when non-null. Decoding starts from the constructor's defaults. The nested
 * message goes through ChatMessage.ADAPTER at every step, including redaction. Unknown tags, and
 * RoomType numbers with no matching constant, end up in unknownFields and are written back
 * unchanged.
 */
package app.proto2

import app.live2.RoomType
import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The defaults here are the same expressions decode starts from, so a no-argument instance has the
 * same field values as a decoded message that has no fields.
 */
class RoomInfo3(
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.api.live.RoomType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roomType",
        schemaIndex = 0,
    )
    val roomType: RoomType = RoomType.ROOM_TYPE_COMMON,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "liveId",
        schemaIndex = 1,
    )
    val liveId: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "chatroomId",
        schemaIndex = 2,
    )
    val chatroomId: Long = 0L,
    @field:WireField(
        tag = 11,
        adapter = "com.prirerex.lib.api.hiiu.Message#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val message: ChatMessage? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RoomInfo3, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws an AssertionError; changed values are made with the constructor or with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    /**
     * message is compared with its own equals, so two rooms holding equal but distinct ChatMessage
     * objects are equal, and two null messages also match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RoomInfo3) return false
        if (unknownFields != other.unknownFields) return false
        if (roomType != other.roomType) return false
        if (liveId != other.liveId) return false
        if (chatroomId != other.chatroomId) return false
        if (message != other.message) return false
        return true
    }

    /**
     * Cached like the other messages, where 0 means "not yet computed". On a null message,
     * Kotlin's nullable hashCode returns 0, so a missing message only adds the multiply-by-37
     * step.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + roomType.hashCode()
        result = result * 37 + liveId.hashCode()
        result = result * 37 + chatroomId.hashCode()
        result = result * 37 + message.hashCode()
        hashCode = result
        return result
    }

    /**
     * liveId goes through Wire's sanitize helper before it is printed. message is listed only when
     * present, so a room without one prints three entries.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("rep=ot_oym") + roomType
        result += StringDecoder.decode("liediv=_") + sanitize(liveId)
        result += StringDecoder.decode("c_otarm=dohi") + chatroomId
        if (message != null) result += StringDecoder.decode("mesegs=a") + message
        return result.joinToString(
            prefix = StringDecoder.decode("SMeoRm{sReegqdsenao"),
            separator = StringDecoder.decode(", "),
            postfix = StringDecoder.decode("}"),
        )
    }

    /**
     * Only message and unknownFields can be replaced; roomType, liveId and chatroomId always come
     * from this instance.
     */
    fun copy(
        message: ChatMessage? = this.message,
        unknownFields: ByteString = this.unknownFields,
    ): RoomInfo3 = RoomInfo3(roomType, liveId, chatroomId, message, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<RoomInfo3> = object : ProtoAdapter<RoomInfo3>(
            FieldEncoding.LENGTH_DELIMITED,
            RoomInfo3::class,
            StringDecoder.decode("tgchdspaaSeypiReo/nReiMgpmoig.oiosa..ee.semoqul"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("a_tmos/rgoompip.ro")
        ) {
            // The result must match both encode overloads byte for byte. Example: with
            // ROOM_TYPE_COMMON, liveId "abc", chatroomId 5 and no message, the cost is 1 key byte
            // + 1 length byte + 3 bytes for tag 2, plus 1 key byte + 1 varint byte for tag 10.
            // That is 7 bytes, plus any unknown bytes.
            override fun encodedSize(value: RoomInfo3): Int {
                var size = value.unknownFields.size
                if (value.roomType != RoomType.ROOM_TYPE_COMMON) size += RoomType.ADAPTER.encodedSizeWithTag(1, value.roomType)
                if (value.liveId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.liveId)
                if (value.chatroomId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.chatroomId)
                if (value.message != null) size += ChatMessage.ADAPTER.encodedSizeWithTag(11, value.message)
                return size
            }

            // Writes fields in ascending tag order, skipping default values, then appends the
            // unknown bytes.
            override fun encode(writer: ProtoWriter, value: RoomInfo3) {
                if (value.roomType != RoomType.ROOM_TYPE_COMMON) RoomType.ADAPTER.encodeWithTag(writer, 1, value.roomType)
                if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.liveId)
                if (value.chatroomId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.chatroomId)
                if (value.message != null) ChatMessage.ADAPTER.encodeWithTag(writer, 11, value.message)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds from the end, so unknown bytes come first and tags run 11,
            // 10, 2, 1, which gives the same layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: RoomInfo3) {
                writer.writeBytes(value.unknownFields)
                if (value.message != null) ChatMessage.ADAPTER.encodeWithTag(writer, 11, value.message)
                if (value.chatroomId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.chatroomId)
                if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.liveId)
                if (value.roomType != RoomType.ROOM_TYPE_COMMON) RoomType.ADAPTER.encodeWithTag(writer, 1, value.roomType)
            }

            override fun decode(reader: ProtoReader): RoomInfo3 {
                var roomType: RoomType = RoomType.ROOM_TYPE_COMMON
                var liveId = StringDecoder.decode("")
                var chatroomId = 0L
                var message: ChatMessage? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A wire number with no RoomType constant throws
                        // EnumConstantNotFoundException. Catching it keeps roomType at its value
                        // so far, and the raw number is kept as a VARINT unknown field, so
                        // re-encoding writes it back.
                        1 -> try {
                            roomType = RoomType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }

                        2 -> liveId = ProtoAdapter.STRING.decode(reader)
                        10 -> chatroomId = ProtoAdapter.INT64.decode(reader)
                        // Each occurrence of tag 11 decodes a fresh ChatMessage, which replaces
                        // any earlier one.
                        11 -> message = ChatMessage.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RoomInfo3(
                    roomType = roomType,
                    liveId = liveId,
                    chatroomId = chatroomId,
                    message = message,
                    unknownFields = unknownFields
                )
            }

            // Drops the unknown bytes and passes the nested message, when present, through
            // ChatMessage.ADAPTER.redact; the three scalar fields stay as they are.
            override fun redact(value: RoomInfo3): RoomInfo3 = value.copy(
                message = value.message?.let(ChatMessage.ADAPTER::redact),
                unknownFields = ByteString.EMPTY,
            )
        }
    }
}
