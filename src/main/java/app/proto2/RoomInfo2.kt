/*
 * Holds one optional PrivateRoomInfo2 value in tag 1, plus unrecognised field bytes. All reading
 * and writing is done by the companion ADAPTER. decode stores tag 1 in a local and keeps every
 * other tag as unknown bytes, while encodedSize and both encode paths skip tag 1 when the value is
 * null. hashCode is cached in the Message base field, and redact builds a new instance.
 */
package app.proto2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import StringDecoder.StringDecoder

class RoomInfo2(
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.api.hiiu.PrivateRoomInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roomInfo",
        schemaIndex = 0,
    )
    val room_info: PrivateRoomInfo2? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RoomInfo2, Nothing>(ADAPTER, unknownFields) {

    /**
     * There is no builder type, so every call throws AssertionError.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RoomInfo2) return false
        // Unknown bytes take part in equality, so extra unrecognised fields make two otherwise
        // equal messages unequal.
        if (unknownFields != other.unknownFields) return false
        if (room_info != other.room_info) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // For example, with no room info and empty unknown bytes the hash is 1*37+0 = 37. A result
        // of 0 is never cached, so it is recomputed on each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (room_info?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null room_info is left out, so the output is then only the prefix and postfix.
        if (room_info != null) { result += StringDecoder.decode("rof=oi_onm") + room_info }
        return result.joinToString(prefix = StringDecoder.decode("GntRmR{peoofosI"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RoomInfo2> = object : ProtoAdapter<RoomInfo2>(
            FieldEncoding.LENGTH_DELIMITED,
            RoomInfo2::class,
            StringDecoder.decode("tgchRRo.ioyaptpp.Ig/o.ane.eipulmmisoooeGsfi"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("aa./roet_imvporpioorpt")
        ) {
            override fun encodedSize(value: RoomInfo2): Int {
                var result = value.unknownFields.size
                // This mirrors encode: tag 1 is counted only when set, so a message with no room
                // info and no unknown bytes has size 0.
                if (value.room_info != null) { result += PrivateRoomInfo2.ADAPTER.encodedSizeWithTag(1, value.room_info) }
                return result
            }

            override fun encode(writer: ProtoWriter, value: RoomInfo2) {
                if (value.room_info != null) { PrivateRoomInfo2.ADAPTER.encodeWithTag(writer, 1, value.room_info) }
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its output from the end, so the unknown bytes are written
            // first to land after tag 1.
            override fun encode(writer: ReverseProtoWriter, value: RoomInfo2) {
                writer.writeBytes(value.unknownFields)
                if (value.room_info != null) { PrivateRoomInfo2.ADAPTER.encodeWithTag(writer, 1, value.room_info) }
            }

            override fun decode(reader: ProtoReader): RoomInfo2 {
                var room_info: PrivateRoomInfo2? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, the last value read replaces the
                        // earlier ones.
                        1 -> room_info = PrivateRoomInfo2.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RoomInfo2(room_info = room_info, unknownFields = unknownFields)
            }

            // A null room_info stays null. Otherwise it is redacted by its own adapter, and the
            // unknown bytes are always dropped.
            @Suppress("MISSING_DEPENDENCY_CLASS")
            override fun redact(value: RoomInfo2): RoomInfo2 = RoomInfo2(room_info = value.room_info?.let(PrivateRoomInfo2.ADAPTER::redact), unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
