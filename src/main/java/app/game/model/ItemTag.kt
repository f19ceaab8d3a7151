/*
 * Models a protobuf message holding two strings, tag and icon, as fields 1 and 2 under proto3
 * rules. The companion ADAPTER sizes, writes and reads the wire form, and an empty string is never
 * written. Decoding starts both fields empty and fills them from the tags that arrive. Any tag
 * other than 1 or 2 is kept as unknown bytes, which encode writes after the known fields. equals,
 * hashCode and toString cover both fields plus unknownFields, and redact keeps the strings while
 * dropping only unknownFields.
 */
package app.game.model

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

public class ItemTag(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    public val tag: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    public val icon: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ItemTag, Nothing>(ADAPTER, unknownFields = unknownFields) {
    public override fun newBuilder(): Nothing = throw
            AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ItemTag) return false
        // Unknown fields take part in equality, so two tags with the same strings but different
        // preserved bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        return tag == other.tag
                && icon == other.icon
    }

    public override fun hashCode(): Int {
        // super.hashCode caches the result, with 0 meaning not yet computed, so a hash that comes
        // out as 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + tag.hashCode()
            result = result * 37 + icon.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("ta=g") + tag
        result += StringDecoder.decode("ino=c") + icon
        return result.joinToString(prefix = StringDecoder.decode("TaIofg{n"), separator = ", ", postfix = StringDecoder.decode("}"))
    }

    /** Returns a copy of this message carrying the given unknown fields. */
    public fun copy(unknownFields: ByteString): ItemTag = ItemTag(tag, icon, unknownFields)

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<ItemTag> = object : ProtoAdapter<ItemTag>(
            FieldEncoding.LENGTH_DELIMITED,
            ItemTag::class,
            StringDecoder.decode("tgcgIgs.nom.e.e./gamlaeaopfipTyipoao"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("a./tpmaeoiprgo")
        ) {
            public override fun encodedSize(`value`: ItemTag): Int {
                var size = value.unknownFields.size
                // Worked size: a tag of "rare" adds 6 bytes, which are one key byte for field 1,
                // one length byte and four UTF-8 bytes, while an empty icon adds nothing.
                if (value.tag != "")
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.tag)
                if (value.icon != "")
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.icon)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: ItemTag): Unit {
                if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tag)
                if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon)
                // Unknown fields are written last, after the known fields in ascending
                // field-number order.
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: ItemTag): Unit {
                // ReverseProtoWriter fills its buffer from the end, so these steps run in the
                // reverse of the forward encode: unknown fields first, then icon, then tag. This
                // yields the same byte order as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon)
                if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tag)
            }

            public override fun decode(reader: ProtoReader): ItemTag {
                var tag: String = StringDecoder.decode("")
                var icon: String = StringDecoder.decode("")
                val beginMessage = reader.beginMessage()
                while (true) {
                    val token = reader.nextTag()
                    if (token == -1) break
                    // A field number seen twice keeps its last value, because each match
                    // overwrites the local.
                    when (token) {
                        1 -> tag = ProtoAdapter.STRING.decode(reader)
                        2 -> icon = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(token)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(beginMessage)
                return ItemTag(
                    tag = tag,
                    icon = icon,
                    unknownFields = unknownFields
                )
            }

            // Redaction removes only unknownFields and copies tag and icon unchanged.
            public override fun redact(`value`: ItemTag): ItemTag = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
