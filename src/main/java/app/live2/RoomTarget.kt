/*
 * A protobuf message naming a target by a string uid (tag 1) and a RoomType enum (tag 2), with
 * unknown fields kept from decoding. Its companion ADAPTER computes sizes, encodes forward or in
 * reverse, decodes and redacts. Each of these paths skips a field that holds its default, either
 * an empty uid or ROOM_TYPE_COMMON. Instances are immutable and have no builder, so copy is the
 * way to replace the unknown fields.
 */
package app.live2

import StringDecoder.StringDecoder as Debugging
import app.wire.render.ListAppenders
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class RoomTarget(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "targetUid",
        schemaIndex = 0,
    )
    val targetUid: String = Debugging.decode(""),
    @field:WireField(
        tag = 2,
        adapter = "com.prirerex.lib.api.live.RoomType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roomType",
        schemaIndex = 1,
    )
    val roomType: RoomType = RoomType.ROOM_TYPE_COMMON,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RoomTarget, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, since no builder type exists for this message.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        Debugging.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a")
    )

    /**
     * Equality covers both fields and the unknown field bytes, so an enum value kept as an unknown
     * field makes two otherwise equal messages differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RoomTarget) return false
        if (unknownFields != other.unknownFields) return false
        if (targetUid != other.targetUid) return false
        if (roomType != other.roomType) return false
        return true
    }

    /**
     * Cached in the base class field, with 0 meaning not yet computed; for unknown hash u, uid
     * hash t and enum hash r, the result is (u*37 + t)*37 + r.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + targetUid.hashCode()
            result = result * 37 + roomType.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        val builder = StringBuilder().append(Debugging.decode("ti_tu=grdea"))
        result += ListAppenders.addField(targetUid, builder, result)
            .append(Debugging.decode("rep=ot_oym")).append(roomType).toString()
        return result.joinToString(
            prefix = Debugging.decode("GgILo{nqftUnieReiyBvDI"),
            separator = Debugging.decode(", "),
            postfix = Debugging.decode("}"),
        )
    }

    /** Returns a message with the same fields and the given unknown fields. */
    fun copy(unknownFields: ByteString): RoomTarget = RoomTarget(targetUid, roomType, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<RoomTarget> = object : ProtoAdapter<RoomTarget>(
            FieldEncoding.LENGTH_DELIMITED, 
            RoomTarget::class, 
            Debugging.decode("tgclLfeooviU.sinDlatyopvqiGIpey/nageImR.ige.eBo.pi"), 
            Syntax.PROTO_3, 
            null, 
            Debugging.decode("a./tpvieoiprlo")
        ) {
            // Mirrors encode exactly; leaving out a default-valued field here but writing it there
            // would give a wrong length prefix when this message is nested.
            override fun encodedSize(value: RoomTarget): Int {
                var size = value.unknownFields.size
                if (value.targetUid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.targetUid)
                if (value.roomType != RoomType.ROOM_TYPE_COMMON) size += RoomType.ADAPTER.encodedSizeWithTag(2, value.roomType)
                return size
            }

            override fun encode(writer: ProtoWriter, value: RoomTarget) {
                if (value.targetUid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.targetUid)
                if (value.roomType != RoomType.ROOM_TYPE_COMMON) RoomType.ADAPTER.encodeWithTag(writer, 2, value.roomType)
                writer.writeBytes(value.unknownFields)
            }

            // Fields go in the reverse of the forward encode, with unknown fields first and tag 1
            // last, because the reverse writer prepends; this yields the same bytes as the forward
            // path.
            override fun encode(writer: ReverseProtoWriter, value: RoomTarget) {
                writer.writeBytes(value.unknownFields)
                if (value.roomType != RoomType.ROOM_TYPE_COMMON) RoomType.ADAPTER.encodeWithTag(writer, 2, value.roomType)
                if (value.targetUid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.targetUid)
            }

            // Loops until nextTag returns -1; a repeated tag overwrites the earlier value, and
            // unrecognized tags are buffered as unknown fields.
            override fun decode(reader: ProtoReader): RoomTarget {
                var targetUid: String = Debugging.decode("")
                var roomType: RoomType = RoomType.ROOM_TYPE_COMMON
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        1 -> targetUid = ProtoAdapter.STRING.decode(reader)
                        // A number with no matching RoomType constant leaves roomType at
                        // ROOM_TYPE_COMMON and is stored as an unknown varint field under tag 2,
                        // so re-encoding the message still carries it.
                        2 -> try {
                            roomType = RoomType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return RoomTarget(targetUid, roomType, unknownFields)
            }

            // Keeps targetUid and roomType and drops only the unknown fields.
            override fun redact(value: RoomTarget): RoomTarget = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
