/*
 * Pairs a FunGamePlayType with a room call id string in an immutable proto3 message. Each field is
 * written only when play_type is not FUN_GAME_PLAY_TYPE_NONE or room_call_id is not the empty
 * string. The companion ADAPTER sizes the message, writes it in forward or reverse order and reads
 * it back, while unknownFields carries unrecognised bytes through a round trip. Enum numbers that
 * FunGamePlayType does not define are kept as unknown varints, so they do not make the decode
 * fail. New values come from copy, since newBuilder always throws.
 */
package app.proto2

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

class GamePlayInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.api.hiiu.FunGamePlayType#ADAPTER",
        jsonName = "playType",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val play_type: FunGamePlayType = FunGamePlayType.FUN_GAME_PLAY_TYPE_NONE,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "roomCallId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val room_call_id: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GamePlayInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so this message has no builder, and modified instances come from copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GamePlayInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (play_type != other.play_type) return false
        if (room_call_id != other.room_call_id) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Combines unknownFields, play_type and room_call_id with multiplier 37 and caches the
        // result in the base class. A result of zero cannot be told apart from "not cached", so it
        // is recomputed each time.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + play_type.hashCode()
            result = result * 37 + room_call_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("pep=at_lyy") + play_type
        // room_call_id goes through sanitize before joining, while play_type is printed by its own
        // toString, and both always appear even at their defaults.
        result += StringDecoder.decode("rl_odi=mlao_c") + sanitize(room_call_id)
        return result.joinToString(prefix = StringDecoder.decode("IFetRe{Ginemqtnuiaa"), separator = ", ", postfix = StringDecoder.decode("}"))
    }

    fun copy(
        play_type: FunGamePlayType = this.play_type,
        room_call_id: String = this.room_call_id,
        unknownFields: ByteString = this.unknownFields
    ): GamePlayInfo = GamePlayInfo(play_type, room_call_id, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GamePlayInfo> = object : ProtoAdapter<GamePlayInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            GamePlayInfo::class, 
            StringDecoder.decode("tgchtGpaaIuypiieo/iReiFgpeoim.tiasa..en.nemoqul"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("aa./roet_imvporpioorpt")
        ) {
            override fun encodedSize(value: GamePlayInfo): Int {
                var size = value.unknownFields.size
                // For example, a string "abc" on tag 2 costs one tag byte, one length byte and
                // three content bytes, 5 in all, and a non-default play type costs a tag byte plus
                // the varint of its enum number.
                if (value.play_type != FunGamePlayType.FUN_GAME_PLAY_TYPE_NONE) size += FunGamePlayType.ADAPTER.encodedSizeWithTag(1, value.play_type)
                if (value.room_call_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.room_call_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GamePlayInfo) {
                if (value.play_type != FunGamePlayType.FUN_GAME_PLAY_TYPE_NONE) FunGamePlayType.ADAPTER.encodeWithTag(writer, 1, value.play_type)
                if (value.room_call_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.room_call_id)
                writer.writeBytes(value.unknownFields)
            }

            // Writes in descending tag order with unknownFields first, because the reverse writer
            // fills from the end, and this matches the forward encode byte for byte.
            override fun encode(writer: ReverseProtoWriter, value: GamePlayInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.room_call_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.room_call_id)
                if (value.play_type != FunGamePlayType.FUN_GAME_PLAY_TYPE_NONE) FunGamePlayType.ADAPTER.encodeWithTag(writer, 1, value.play_type)
            }

            override fun decode(reader: ProtoReader): GamePlayInfo {
                var play_type: FunGamePlayType = FunGamePlayType.FUN_GAME_PLAY_TYPE_NONE
                var room_call_id: String = StringDecoder.decode("")
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If the wire carries an enum number FunGamePlayType does not define, such
                        // as 99, play_type stays NONE and tag 1 with varint 99 is added to
                        // unknownFields. Re-encoding then skips NONE but writes the unknown bytes,
                        // so 99 is still sent.
                        1 -> try { play_type = FunGamePlayType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        2 -> room_call_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GamePlayInfo(play_type, room_call_id, unknownFields)
            }

            // Only the unknown bytes are cleared, and both declared fields are returned unchanged.
            override fun redact(value: GamePlayInfo): GamePlayInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
