/*
 * Defines an immutable proto3 message that pairs a string at tag 1 with repeated ChatMessage items
 * at tag 2, plus retained unrecognized bytes. The companion ADAPTER decodes by overwriting the
 * string on every tag-1 occurrence and appending every tag-2 element, then builds the message
 * through the constructor, which freezes the list. When encoding, the string is skipped if it
 * equals the empty string, while the list is handed to ChatMessage's adapter. Equality, hashing,
 * toString and copy all cover both fields and the unknown bytes.
 */
package app.dorlenor

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import StringDecoder.StringDecoder

/**
 * OMIT_IDENTITY marks source as a proto3 scalar that is not written when it holds its default. The
 * default argument is the value an instance keeps when tag 1 never appears.
 */
class DorleNorSource(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val source: String = StringDecoder.decode(""),
    record: List<ChatMessage> = emptyList(),
    unknownBytes: ByteString = ByteString.EMPTY,
) : Message<DorleNorSource, Nothing>(ADAPTER, unknownBytes) {
    @field:WireField(
        tag = 2,
        adapter = "com.prirerex.lib.hiiu.api.imtemplate.DorleNorRecord#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1,
    )
    /**
     * The list is frozen into an immutable copy, so neither a caller's list nor the list filled by
     * decode can change this message afterwards.
     */
    val record: List<ChatMessage> = immutableCopyOf(StringDecoder.decode("rcredo"), record)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Builders are not supported for this message, and this method always throws; use the
     * constructor or copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DorleNorSource) return false
        /**
         * Retained unknown bytes count toward equality along with both fields.
         */
        if (unknownFields != other.unknownFields) return false
        return source == other.source &&
            record == other.record
    }

    override fun hashCode(): Int {
        // The hash is cached in Message's hashCode slot, where zero means not yet computed. A
        // combined result of exactly zero is therefore recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + source.hashCode()
            result = result * 37 + record.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Unlike record, source is always printed, even when empty. sanitize escapes characters
        // that would confuse the comma-separated, brace-wrapped output.
        result += StringDecoder.decode("source=") + sanitize(source)
        if (record.isNotEmpty()) result += StringDecoder.decode("record=") + record
        return result.joinToString(
            prefix = StringDecoder.decode("SdbRAm{qutoiieu"),
            separator = StringDecoder.decode(", "),
            postfix = StringDecoder.decode("}"),
        )
    }

    fun copy(
        source: String = this.source,
        record: List<ChatMessage> = this.record,
        unknownBytes: ByteString = this.unknownFields,
    ): DorleNorSource = DorleNorSource(source, record, unknownBytes)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<DorleNorSource> = object : ProtoAdapter<DorleNorSource>(
            FieldEncoding.LENGTH_DELIMITED,
            DorleNorSource::class,
            StringDecoder.decode("tgcittqlmeuooommyp.SeitAgpb.iuaaeppleiasRio/.e.dm"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("aepitia/.torlpet_momp")
        ) {
            override fun encodedSize(value: DorleNorSource): Int {
                var size = value.unknownFields.size
                // Skipping the string at its default saves both its tag and its length. For
                // example, source "ab" costs 1 tag byte, 1 length byte and 2 data bytes, or 4
                // bytes.
                if (value.source != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.source)
                size += ChatMessage.ADAPTER.asRepeated().encodedSizeWithTag(2, value.record)
                return size
            }

            override fun encode(writer: ProtoWriter, value: DorleNorSource) {
                if (value.source != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.source)
                ChatMessage.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.record)
                writer.writeBytes(value.unknownFields)
            }

            // The writer builds its output from the end, so this order produces the same bytes as
            // the forward encode: field 1, field 2, then unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: DorleNorSource) {
                writer.writeBytes(value.unknownFields)
                ChatMessage.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.record)
                if (value.source != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.source)
            }

            override fun decode(reader: ProtoReader): DorleNorSource {
                var source: String = StringDecoder.decode("")
                val record = mutableListOf<ChatMessage>()
                // A repeated tag 1 overwrites source, so the last occurrence wins. Tag 2 appends,
                // and any other tag is kept as unknown bytes.
                val unknownBytes = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> source = ProtoAdapter.STRING.decode(reader)
                        2 -> record.add(ChatMessage.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DorleNorSource(
                    source = source,
                    record = record,
                    unknownBytes = unknownBytes,
                )
            }

            // source is left unchanged. Only the list elements are redacted, and the unknown bytes
            // are dropped.
            override fun redact(value: DorleNorSource): DorleNorSource = value.copy(
                record = value.record.redactElements(ChatMessage.ADAPTER),
                unknownBytes = ByteString.EMPTY,
            )
        }
    }
}
