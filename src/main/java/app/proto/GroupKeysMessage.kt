/*
 * Holds a proto3 message with a repeated string field at tag 1 and converts it to and from the
 * wire format with Wire. Construction stores an unmodifiable copy of the list. The companion
 * adapter writes each string as its own tag-1 record and, on decode, appends the strings in wire
 * order while keeping other tags as unknownFields. Equality, hashing and copy follow the same
 * pattern as the sibling messages, and newBuilder throws.
 */
package app.proto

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

class GroupKeysMessage(
    group_keys: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GroupKeysMessage, Nothing>(ADAPTER, unknownFields) {

    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "groupKeys",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    /**
     * An unmodifiable copy of the caller's list is stored, keeping its order and duplicates.
     */
    val group_keys: List<String> = immutableCopyOf(StringDecoder.decode("gyeso_prku"), group_keys)

    companion object {
        private const val serialVersionUID = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<GroupKeysMessage> =
            object : ProtoAdapter<GroupKeysMessage>(
                FieldEncoding.LENGTH_DELIMITED,
                GroupKeysMessage::class,
                StringDecoder.decode("tgcartgs.eel/asoauyifRpepmba.eAoqppo..peTiet"),
                Syntax.PROTO_3,
                null,
                StringDecoder.decode("anp.ctpeito/irlo")
            ) {
                // Each element costs one tag byte, a length varint and its UTF-8 bytes. For ["a",
                // "bc"] that is 3 + 4 = 7 bytes, and an empty list costs 0.
                override fun encodedSize(value: GroupKeysMessage): Int =
                    ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.group_keys) + value.unknownFields.size

                override fun encode(writer: ProtoWriter, value: GroupKeysMessage) {
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.group_keys)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter builds backwards, so the unknown bytes written here end up
                // after the strings, just as with the forward encoder.
                override fun encode(writer: ReverseProtoWriter, value: GroupKeysMessage) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.group_keys)
                }

                override fun decode(reader: ProtoReader): GroupKeysMessage {
                    val groupKeys = mutableListOf<String>()
                    val token = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            // Each tag-1 record is one string appended at the end, so the order
                            // and duplicates from the wire are kept.
                            1 -> groupKeys.add(ProtoAdapter.STRING.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // groupKeys is still mutable at this point; the constructor wraps it in an
                    // unmodifiable copy.
                    return GroupKeysMessage(groupKeys, reader.endMessageAndGetUnknownFields(token))
                }

                override fun redact(value: GroupKeysMessage): GroupKeysMessage = value.copy(unknownFields = ByteString.EMPTY)
            }
    }

    override fun newBuilder(): Nothing = throw AssertionError(
        StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a")
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GroupKeysMessage) return false
        // List equality depends on order, so the same keys in a different order make the messages
        // unequal.
        return unknownFields == other.unknownFields &&
            group_keys == other.group_keys
    }

    override fun hashCode(): Int {
        var result0 = hashCode
        if (result0 == 0) {
            result0 = unknownFields.hashCode()
            result0 = result0 * 37 + group_keys.hashCode()
            hashCode = result0
        }
        return result0
    }

    /**
     * An empty list is left out, so the output is then just the prefix and postfix.
     */
    override fun toString(): String = mutableListOf<String>()
        .apply { if (group_keys.isNotEmpty()) add(StringDecoder.decode("gyk_e=uospr") + sanitize(group_keys)) }
        .joinToString(
            separator = StringDecoder.decode(", "),
            prefix = StringDecoder.decode("Aqe{TtsbRe"),
            postfix = StringDecoder.decode("}")
        )

    fun copy(
        group_keys: List<String> = this.group_keys,
        unknownFields: ByteString = this.unknownFields
    ): GroupKeysMessage = GroupKeysMessage(group_keys, unknownFields)
}
