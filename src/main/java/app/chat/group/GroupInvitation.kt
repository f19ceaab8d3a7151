/*
 * Carries a name and a list of invitee ids as a proto3 message, and the companion ADAPTER converts
 * it to and from protobuf bytes. Field 1 is a string that is left off when empty. Field 2 is a
 * packed list of 64-bit ids written as one length-delimited block. decode fills plain locals,
 * creating the id list only when its first element arrives, and then hands them to the
 * constructor, which takes an immutable copy of the ids. equals, hashCode and toString all use the
 * name, the ids in order and the unknown bytes.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString
import StringDecoder.StringDecoder

class GroupInvitation(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val name: String = StringDecoder.decode(""),
    inviteeUids: List<Long> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GroupInvitation, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "inviteeUids",
        label = WireField.Label.PACKED,
        schemaIndex = 1,
    )
    /**
     * The snapshot is taken at construction so that equality and the cached hash stay stable if
     * the caller later changes the list it passed.
     */
    val inviteeUids: List<Long> = immutableCopyOf(StringDecoder.decode("iueivt_sdeni"), inviteeUids)

    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GroupInvitation) return false
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (inviteeUids != other.inviteeUids) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + inviteeUids.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The name is always printed, even when empty. It goes through sanitize so that commas or
        // braces inside it cannot be mistaken for the list's own separators.
        result += StringDecoder.decode("nem=a") + sanitize(name)
        if (inviteeUids.isNotEmpty()) result += StringDecoder.decode("iutnsd=i_evie") + inviteeUids
        return result.joinToString(
            prefix = StringDecoder.decode("CoeRGa{qreputer"),
            separator = StringDecoder.decode(", "),
            postfix = StringDecoder.decode("}")
        )
    }

    fun copy(
        name: String = this.name,
        inviteeUids: List<Long> = this.inviteeUids,
        unknownFields: ByteString = this.unknownFields,
    ): GroupInvitation = GroupInvitation(name, inviteeUids, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GroupInvitation> = object : ProtoAdapter<GroupInvitation>(
            FieldEncoding.LENGTH_DELIMITED,
            GroupInvitation::class,
            StringDecoder.decode("tgccueqlmtrpoo_ayp.CeiaGgpe.iraoegpretasRuo/.p.oh"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("a_rh.cptoug/iaotorpp")
        ) {
            override fun encodedSize(`value`: GroupInvitation): Int {
                var size = value.unknownFields.size
                // The empty string is the proto3 default, so it is skipped. A name "ab" costs the
                // key byte, one length byte and two bytes of UTF-8, 4 bytes in all.
                if (value.name != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                // The packed form puts all the ids after one key and one length. Example: ids 1
                // and 300 are varints of 1 and 2 bytes, so the payload is 3 bytes, and the field
                // totals 5 with key byte 18 and the length byte.
                size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(2, value.inviteeUids)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: GroupInvitation) {
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.inviteeUids)
                writer.writeBytes(value.unknownFields)
            }

            // Fields are written in reverse because the reverse writer fills back to front. The
            // finished bytes then read name, ids, then unknown bytes, matching the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: GroupInvitation) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.inviteeUids)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            }

            override fun decode(reader: ProtoReader): GroupInvitation {
                var name: String = StringDecoder.decode("")
                // This stays null until the first id arrives, so a message without field 2 never
                // allocates a list and falls back to emptyList below.
                var inviteeUids: MutableList<Long>? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        2 -> {
                            if (inviteeUids == null) {
                                // Pre-size the list from the bytes left in the packed field.
                                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                                    .coerceAtMost(Int.MAX_VALUE.toLong())
                                    .toInt()
                                // The capacity counts one byte per id because an INT64 varint is
                                // never shorter than that, so it bounds the number of elements
                                // from above. coerceAtMost keeps toInt from wrapping when the
                                // reported length is beyond the Int range.
                                inviteeUids = ArrayList(initialCapacity)
                            }
                            // This branch runs once per decoded id, so each later id is appended
                            // to the list created on the first pass.
                            inviteeUids!!.add(ProtoAdapter.INT64.decode(reader))
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GroupInvitation(
                    name = name,
                    inviteeUids = inviteeUids ?: emptyList(),
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are removed; the name and the ids are kept as they are.
            override fun redact(`value`: GroupInvitation): GroupInvitation = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
