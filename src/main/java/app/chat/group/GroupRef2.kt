/*
 * Carries one 64-bit group id as a proto3 message, with its Wire adapter. The adapter writes field
 * 1 only when the id is nonzero and reads it back on decode. Any other tag is kept as unknown
 * bytes, which are written after the id. equals, hashCode and redact all take the id and those
 * bytes together, and hashCode stores its result in the Message base for reuse.
 */
package app.chat.group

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

/**
 * GroupRef2 - Identifies a group by its id
 */
class GroupRef2(
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "groupId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
        tag = 1
    )
    val group_id: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GroupRef2, Nothing>(ADAPTER, unknownFields) {

    /**
     * Wire generates no builder here (the Nothing type argument), so this always throws. Create
     * instances with the constructor or copy instead.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder2.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    }

    /**
     * This keeps group_id and replaces only the retained unknown bytes; redact uses it to strip
     * them.
     */
    fun copy(unknownFields: ByteString): GroupRef2 = GroupRef2(group_id, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GroupRef2) return false
        if (unknownFields != other.unknownFields) return false
        if (group_id != other.group_id) return false
        return true
    }

    /**
     * The result is stored in the base class's hashCode field, where 0 means not yet computed. For
     * example, unknown bytes hashing to h and group_id 5 give h*37 + 5. A result that is exactly 0
     * is recomputed on each call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + group_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * The id is printed as a plain number; the unknown bytes are left out of the text.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "${StringDecoder2.decode("g=rui_odp")}$group_id"
        return result.joinToString(
            prefix = StringDecoder2.decode("QpGuqe{tuoiRr"),
            separator = ", ",
            postfix = StringDecoder2.decode("}")
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<GroupRef2> = object : ProtoAdapter<GroupRef2>(
            FieldEncoding.LENGTH_DELIMITED,
            GroupRef2::class,
            StringDecoder2.decode("tgccurpaagtypippo/oRehigpuoau.Qi.so..er_Gemoqtl"),
            Syntax.PROTO_3,
            null,
            StringDecoder2.decode("a_rh.cptoug/iaotorpp")
        ) {
            // The size is the unknown bytes plus, for a nonzero id, a one-byte key and a varint.
            // group_id 5 adds 2 bytes, while any negative id adds 11, because INT64 sign-extends
            // it to a ten-byte varint.
            override fun encodedSize(value: GroupRef2): Int {
                var size = value.unknownFields.size
                if (value.group_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.group_id)
                return size
            }

            // Under OMIT_IDENTITY an id of 0 is not written, so it cannot be told apart from an
            // absent field.
            override fun encode(writer: ProtoWriter, value: GroupRef2) {
                if (value.group_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.group_id)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so fields are written in reverse
            // order. The output then matches the forward encoder: the id first, then the unknown
            // bytes.
            override fun encode(writer: ReverseProtoWriter, value: GroupRef2) {
                writer.writeBytes(value.unknownFields)
                if (value.group_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.group_id)
            }

            // If tag 1 appears more than once, the last value wins. If it is missing, group_id
            // stays 0.
            override fun decode(reader: ProtoReader): GroupRef2 {
                var group_id = 0L
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> group_id = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GroupRef2(group_id = group_id, unknownFields = unknownFields)
            }

            // Redaction keeps the id and drops only the unknown bytes.
            override fun redact(value: GroupRef2): GroupRef2 = value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
