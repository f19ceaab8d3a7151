/*
 * Defines an immutable proto3 message with two repeated fields: TypedText items at tag 1 and
 * ChatMessage items at tag 2. It also keeps any unrecognized bytes read during parsing. The
 * companion ADAPTER handles all wire work. Its decode gathers each field occurrence into mutable
 * lists and passes them to the constructor, which freezes them. Its size and encode methods hand
 * each list to the element type's own ADAPTER. Equality, hashing and toString cover both lists and
 * the retained unknown bytes, and copy rebuilds an instance with chosen fields replaced.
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
import okio.ByteString
import StringDecoder.StringDecoder

class DorleNorBundle(
    config_list: List<TypedText> = emptyList(),
    record: List<ChatMessage> = emptyList(),
    unknownBytes: ByteString = ByteString.EMPTY,
) : Message<DorleNorBundle, Nothing>(ADAPTER, unknownBytes) {
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.hiiu.api.imtemplate.DorleNorConfig#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "configList",
        schemaIndex = 0,
    )
    /**
     * The list is stored as an immutable copy, so later changes to the list passed in cannot alter
     * this message; that includes the mutable list built by decode. The string argument is only a
     * field label for Wire's helper.
     */
    val config_list: List<TypedText> = immutableCopyOf(StringDecoder.decode("ci_gltfnsio"), config_list)

    @field:WireField(
        tag = 2,
        adapter = "com.prirerex.lib.hiiu.api.imtemplate.DorleNorRecord#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1,
    )
    /**
     * Each ChatMessage takes its own tag-2 entry on the wire, and the list is frozen here the same
     * way as config_list.
     */
    val record: List<ChatMessage> = immutableCopyOf(StringDecoder.decode("rcredo"), record)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Builders are not supported for this message, and this method always throws. Instances come
     * only from the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DorleNorBundle) return false
        // Unknown bytes count toward equality, so two messages with the same lists but different
        // retained unrecognized fields are unequal.
        if (unknownFields != other.unknownFields) return false
        return config_list == other.config_list &&
            record == other.record
    }

    override fun hashCode(): Int {
        // super.hashCode is a cache held by Message, where zero means not yet computed. The
        // combination below therefore runs once per instance, unless the combined result is itself
        // zero; then it is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 before adding the next hash. For example, hashes 0, 1 and
            // 1 give (0*37+1)*37+1 = 38.
            result = result * 37 + config_list.hashCode()
            result = result * 37 + record.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-empty lists are printed, so a message with both lists empty prints only the
        // prefix and postfix.
        if (config_list.isNotEmpty()) result += StringDecoder.decode("cigfnil=t_os") + config_list
        if (record.isNotEmpty()) result += StringDecoder.decode("record=") + record
        return result.joinToString(
            prefix = StringDecoder.decode("GTCpooepgifdim{eluAetsRatn"),
            separator = StringDecoder.decode(", "),
            postfix = StringDecoder.decode("}"),
        )
    }

    /**
     * Defaults reuse the current values, so passing just one argument keeps the rest. The
     * constructor copies the lists again.
     */
    fun copy(
        config_list: List<TypedText> = this.config_list,
        record: List<ChatMessage> = this.record,
        unknownBytes: ByteString = this.unknownFields,
    ): DorleNorBundle = DorleNorBundle(config_list, record, unknownBytes)

    companion object {
        private const val serialVersionUID: Long = 0L

        // This is the length-delimited proto3 adapter that the Message base uses. The strings are
        // its type URL and source file, and the null means the message has no identity value.
        @JvmField
        val ADAPTER: ProtoAdapter<DorleNorBundle> = object : ProtoAdapter<DorleNorBundle>(
            FieldEncoding.LENGTH_DELIMITED,
            DorleNorBundle::class,
            StringDecoder.decode("tgcitdaggs.eoCyapaTn.omuoo/.pp.lleiARmtsmmeeoGleaitpeifipetp"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("aepitia/.torlpet_momp")
        ) {
            override fun encodedSize(value: DorleNorBundle): Int {
                var size = value.unknownFields.size
                // Repeated message fields are never packed, so every element adds its own tag and
                // length prefix. An empty list adds nothing.
                size += TypedText.ADAPTER.asRepeated().encodedSizeWithTag(1, value.config_list)
                size += ChatMessage.ADAPTER.asRepeated().encodedSizeWithTag(2, value.record)
                return size
            }

            override fun encode(writer: ProtoWriter, value: DorleNorBundle) {
                TypedText.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.config_list)
                ChatMessage.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.record)
                // Unknown bytes are written after the known fields, so a decode-then-encode round
                // trip keeps fields this schema does not declare.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: DorleNorBundle) {
                // ReverseProtoWriter fills its buffer from the end, so these calls run in the
                // reverse of the forward encode. The final bytes come out in the same order: field
                // 1, field 2, then unknown bytes.
                writer.writeBytes(value.unknownFields)
                ChatMessage.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.record)
                TypedText.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.config_list)
            }

            override fun decode(reader: ProtoReader): DorleNorBundle {
                val config = mutableListOf<TypedText>()
                val record = mutableListOf<ChatMessage>()
                // forEachTag reads tags until the message ends and returns the bytes gathered by
                // readUnknownField. Every tag-1 or tag-2 occurrence is appended in wire order, and
                // empty input yields two empty lists.
                val unknownBytes = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> config.add(TypedText.ADAPTER.decode(reader))
                        2 -> record.add(ChatMessage.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DorleNorBundle(
                    config_list = config,
                    record = record,
                    unknownBytes = unknownBytes,
                )
            }

            // Each element is redacted through its own adapter, and all unknown bytes are dropped.
            override fun redact(value: DorleNorBundle): DorleNorBundle = value.copy(
                config_list = value.config_list.redactElements(TypedText.ADAPTER),
                record = value.record.redactElements(ChatMessage.ADAPTER),
                unknownBytes = ByteString.EMPTY,
            )
        }
    }
}
