/*
 * Holds a proto3 message made of a GiftRequirementType and a text value, and reads and writes
 * protobuf bytes through its companion ADAPTER. Decoding collects tag 1 and tag 2 from a
 * ProtoReader and keeps every other tag as unknownFields. Both encoders skip default-valued fields
 * and preserve the unknown bytes, so a decode followed by an encode keeps tags this class ignores.
 * Equality and the cached hash cover both fields plus unknownFields. copy, which replaces only
 * unknownFields, is the sole way to derive an instance, since there is no builder.
 */
package app.banner2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * The Kotlin property value_ maps to the schema field named by declaredName. Both fields use
 * OMIT_IDENTITY, so their default values are never put on the wire and an absent tag decodes to
 * them.
 */
class GiftRequirement(
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.pbrevenue.GiftRequirementType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val type: GiftRequirementType,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
        declaredName = "value",
    )
    val value_: String,
    unknownFields: ByteString,
) : Message<GiftRequirement, Nothing>(ADAPTER, unknownFields) {
    public constructor() : this(
        GiftRequirementType.GIFT_REQUIREMENT_TYPE_NONE,
        StringDecoder.StringDecoder.decode(""),
        ByteString.EMPTY,
    )

    /**
     * Keeps type and value_; redact calls this to drop unknown bytes.
     */
    fun copy(unknownFields: ByteString): GiftRequirement = GiftRequirement(type, value_, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GiftRequirement) return false
        // Preserved unknown tags take part in equality, not just the two declared fields.
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (value_ != other.value_) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field with 0 as not computed. Example:
     * unknownFields hash 1, type hash 2 and value_ hash 3 give 1*37+2=39, then 39*37+3=1446.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + value_.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * With Nothing as the builder type, this always throws AssertionError.
     */
    public override fun newBuilder(): Nothing =
        throw
            AssertionError(
                StringDecoder.StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"),
            )

    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.StringDecoder.decode("tep=y") + type
        // value_ goes through Wire's sanitize before it is joined into the text, while type is
        // appended as is.
        result += StringDecoder.StringDecoder.decode("value_=") + sanitize(value_)
        return result.joinToString(
            separator = ", ",
            prefix = StringDecoder.StringDecoder.decode("GiieRtmuqrntfee{"),
            postfix = StringDecoder.StringDecoder.decode("}"),
        )
    }

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<GiftRequirement> =
            object : ProtoAdapter<GiftRequirement>(
                FieldEncoding.LENGTH_DELIMITED,
                GiftRequirement::class,
                StringDecoder.StringDecoder.decode("tgcvfe.irimoouue.erlbegpqent/emneoR.spetpyGai"),
                Syntax.PROTO_3,
                null,
                StringDecoder.StringDecoder.decode("p/etoi/taeo/fbutnoipo.vegrfuprr"),
            ) {
                // This must match the skip conditions in encode, because the enclosing message
                // uses this number as the length prefix. Example: type NONE and value_ of three
                // ASCII characters give one key byte, one length byte and three UTF-8 bytes, so 5.
                public override fun encodedSize(value: GiftRequirement): Int {
                    var size = value.unknownFields.size
                    if (value.type !== GiftRequirementType.GIFT_REQUIREMENT_TYPE_NONE) {
                        size += GiftRequirementType.ADAPTER.encodedSizeWithTag(
                            1,
                            value.type,
                        )
                    }
                    // The comparison is with the literal "", so any other string, including
                    // whitespace, is counted and written.
                    if (value.value_ != "") {
                        size += ProtoAdapter.STRING.encodedSizeWithTag(
                            2,
                            value.value_,
                        )
                    }
                    return size
                }

                public override fun encode(
                    writer: ProtoWriter,
                    value: GiftRequirement,
                ) {
                    if (value.type !== GiftRequirementType.GIFT_REQUIREMENT_TYPE_NONE) {
                        GiftRequirementType.ADAPTER.encodeWithTag(
                            writer,
                            1,
                            value.type,
                        )
                    }
                    if (value.value_ != "") {
                        ProtoAdapter.STRING.encodeWithTag(
                            writer,
                            2,
                            value.value_,
                        )
                    }
                    // Unknown bytes are appended after the known tags, in the order they were
                    // read.
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer builds output from the end, so tag 2 is written before tag 1,
                // and the final bytes match the forward encode.
                public override fun encode(
                    writer: ReverseProtoWriter,
                    value: GiftRequirement,
                ) {
                    writer.writeBytes(value.unknownFields)
                    if (value.value_ != "") {
                        ProtoAdapter.STRING.encodeWithTag(
                            writer,
                            2,
                            value.value_,
                        )
                    }
                    if (value.type !== GiftRequirementType.GIFT_REQUIREMENT_TYPE_NONE) {
                        GiftRequirementType.ADAPTER.encodeWithTag(
                            writer,
                            1,
                            value.type,
                        )
                    }
                }

                // Each variable starts at its default, so a missing tag leaves it unchanged; a
                // repeated tag overwrites the earlier value.
                public override fun decode(reader: ProtoReader): GiftRequirement {
                    var type: GiftRequirementType = GiftRequirementType.GIFT_REQUIREMENT_TYPE_NONE
                    var value_: String = StringDecoder.StringDecoder.decode("")
                    // forEachTag runs to the end of the message and returns the bytes of every tag
                    // sent to the unknown-field calls.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 ->
                                try {
                                    type =
                                        GiftRequirementType.ADAPTER.decode(reader)
                                } catch (e: EnumConstantNotFoundException) {
                                    // An unrecognised enum number is stored as an unknown varint
                                    // under tag 1, so type keeps its previous value and the number
                                    // is written again on encode.
                                    reader.addUnknownField(
                                        tag,
                                        FieldEncoding.VARINT,
                                        e.value.toLong(),
                                    )
                                }
                            2 -> value_ = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return GiftRequirement(
                        type = type,
                        value_ = value_,
                        unknownFields = unknownFields,
                    )
                }

                // Only unknownFields are cleared; type and value_ are not marked redacted and pass
                // through unchanged.
                public override fun redact(value: GiftRequirement): GiftRequirement =
                    value.copy(
                        unknownFields = ByteString.EMPTY,
                    )
            }
    }
}
