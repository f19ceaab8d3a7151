/*
 * A proto3 Wire message wrapping one group id, with the adapter that sizes, writes and reads it.
 * Decode fills group_id from tag 1 and keeps every other tag as unknownFields, which both encoders
 * write back and which equals and hashCode include. A group_id of 0 is never written, so a default
 * message encodes to its unknown bytes alone.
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
 * Protobuf message holding a single group id.
 */
public class GroupRef(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "groupId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val group_id: kotlin.Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GroupRef, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(level = DeprecationLevel.HIDDEN,
            message = "Shouldn't be used in Kotlin")
    /**
     * Always throws because no builder exists; values are made with the constructor or with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder2.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    /**
     * The messages are equal only when both the group id and the unknown bytes match.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GroupRef) return false
        if (unknownFields != other.unknownFields) return false
        if (group_id != other.group_id) return false
        return true
    }

    /**
     * The hash is cached in the inherited slot, and 0 marks it as not yet computed, so the sum is
     * redone whenever it happens to be 0.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + group_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * group_id is printed even when it is 0; the label, prefix and postfix come from
     * StringDecoder2.decode.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder2.decode("g=rui_odp") + group_id
        return result.joinToString(prefix = StringDecoder2.decode("AvctpqenIieecRt{"), separator = ", ",
                postfix = StringDecoder2.decode("}"))
    }

    public fun copy(unknownFields: ByteString): GroupRef = GroupRef(group_id, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<GroupRef> = object : ProtoAdapter<GroupRef>(
            FieldEncoding.LENGTH_DELIMITED, 
            GroupRef::class, 
            StringDecoder2.decode("tgccuteooaAi.shcelaovop.qigtpry/paceemR_ige.tnI.pp"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder2.decode("a_rh.cptoug/iaotorpp")
        ) {
            // Example: group_id 300 needs a one-byte key and a two-byte varint, so it takes 3
            // bytes plus any unknown bytes; a group_id of 0 adds nothing.
            public override fun encodedSize(`value`: GroupRef): Int {
                var size = value.unknownFields.size
                if (value.group_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.group_id)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: GroupRef) {
                if (value.group_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.group_id)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so the unknown bytes go in first here in
            // order to land after field 1 in the output.
            public override fun encode(writer: ReverseProtoWriter, value: GroupRef) {
                writer.writeBytes(value.unknownFields)
                if (value.group_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.group_id)
            }

            // A missing tag 1 leaves group_id at 0; if tag 1 repeats, the last value read is kept.
            public override fun decode(reader: ProtoReader): GroupRef {
                var groupId: kotlin.Long = 0L
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> groupId = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GroupRef(
                    group_id = groupId,
                    unknownFields = unknownFields
                )
            }

            // Keeps group_id and drops only the unknown bytes.
            public override fun redact(`value`: GroupRef): GroupRef = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
