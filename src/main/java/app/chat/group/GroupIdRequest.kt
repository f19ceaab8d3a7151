/*
 * Holds one 64-bit group id as an immutable proto3 message and converts it to and from protobuf
 * bytes. The companion ADAPTER does all the wire work. encodedSize and both encode overloads write
 * field 1 only when the id is nonzero. decode rebuilds an instance and keeps fields it does not
 * recognise as raw bytes, and redact strips those bytes. equals, hashCode, toString and copy use
 * the same two values, groupId and unknownFields, so two messages decoded from byte-identical
 * input compare equal.
 */
package app.chat.group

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

class GroupIdRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "groupId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val groupId: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GroupIdRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * This always throws, so instances come only from the constructor, copy or ADAPTER.decode, and
     * no builder exists.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GroupIdRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (groupId != other.groupId) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class field, and zero there means it has not been
        // computed yet, so a hash that happens to be zero is recomputed on every call. Example:
        // with groupId 5 the result is the unknown-fields hash times 37 plus 5, since
        // Long.hashCode of 5 is 5.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + groupId.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("g=rui_odp") + groupId
        return result.joinToString(
            prefix = StringDecoder.decode("CoeRGa{preputsr"),
            separator = ", ",
            postfix = StringDecoder.decode("}")
        )
    }

    fun copy(groupId: Long = this.groupId, unknownFields: ByteString = this.unknownFields):
            GroupIdRequest = GroupIdRequest(groupId, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GroupIdRequest> = object : ProtoAdapter<GroupIdRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            GroupIdRequest::class,
            StringDecoder.decode("tgccueplmtrpoo_ayp.CsiaGgpe.iraoegpretasRuo/.p.oh"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("a_rh.cptoug/iaotorpp")
        ) {
            // This follows proto3 defaults: a zero id adds nothing, so an instance with no unknown
            // fields has size 0. For groupId 1, key byte 8 plus a one-byte varint gives 2 bytes. A
            // negative id takes a 10-byte varint, so it costs 11 bytes in all.
            override fun encodedSize(`value`: GroupIdRequest): Int {
                var size = value.unknownFields.size
                if (value.groupId != 0L) size +=
                        ProtoAdapter.INT64.encodedSizeWithTag(1, value.groupId)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: GroupIdRequest) {
                if (value.groupId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.groupId)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the unknown bytes go in first
            // and field 1 goes in last, which gives the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: GroupIdRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.groupId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.groupId)
            }

            override fun decode(reader: ProtoReader): GroupIdRequest {
                var groupId: Long = 0L
                // forEachTag returns the bytes of every tag sent to readUnknownField, and these
                // become the new message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> groupId = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GroupIdRequest(
                    groupId = groupId,
                    unknownFields = unknownFields
                )
            }

            override fun redact(`value`: GroupIdRequest): GroupIdRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
