/*
 * Models a proto3 message with one string field at tag 1, and keeps any fields it does not
 * recognise so a decode followed by an encode keeps them. Instances are immutable. The companion
 * ADAPTER does all byte work: decode gathers tags into locals and builds a new instance, while
 * encodedSize and both encode overloads must agree on which fields get written. The Message base
 * class holds unknownFields and the cached hash.
 */
package app.dorlenor

import StringDecoder.StringDecoder

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

import okio.ByteString

/**
 * The constructor is the only way to build an instance because newBuilder throws; unknownFields
 * carries raw encoded fields whose tags are not 1.
 */
class SourceInfo(
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val source: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SourceInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so no builder can be obtained; use the constructor or copy instead.
     */
    override fun newBuilder() = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SourceInfo) return false
        // Preserved unknown bytes count toward equality, so two messages with the same source but
        // different leftover fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (source != other.source) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, with 0 meaning not yet computed, so a hash that really
        // works out to 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Mixes with factor 37: for example, unknown-field hash 2 and source hash 5 give
            // 2*37+5 = 79.
            result = result * 37 + source.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("source=") + source.sanitize()
        return result.joinToString(prefix = StringDecoder.decode("GTCqooepgifdim{eluAeteRatn"), separator = ", ", postfix = StringDecoder.decode("}"))
    }

    /**
     * Keeps source and replaces only the unknown-field bytes; redact relies on this.
     */
    fun copy(unknownFields: ByteString): SourceInfo = SourceInfo(source, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SourceInfo> = object : ProtoAdapter<SourceInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            SourceInfo::class, 
            StringDecoder.decode("tgcitdaggs.eoCyapaTn.omuoo/.pq.lleiARmtemmeeoGleaitpeifipetp"),
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("aepitia/.torlpet_momp")
        ) {
            override fun encodedSize(value: SourceInfo): Int {
                var size = value.unknownFields.size
                // A source equal to "" adds nothing, matching what encode skips; source "ab" adds
                // 1 key byte, 1 length byte and 2 data bytes, so 4.
                if (value.source != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.source)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SourceInfo) {
                // Known fields are written first, then the preserved unknown bytes are appended
                // unchanged.
                if (value.source != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.source)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: SourceInfo) {
                // ReverseProtoWriter fills its buffer from the end, so the steps run backwards to
                // give the same byte order as the forward encoder.
                writer.writeBytes(value.unknownFields)
                if (value.source != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.source)
            }

            override fun decode(reader: ProtoReader): SourceInfo {
                var source: String = StringDecoder.decode("")
                // forEachTag reads every tag until the message ends and returns the bytes that
                // readUnknownField collected; if tag 1 appears twice, the later value wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> source = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SourceInfo(source = source, unknownFields = unknownFields)
            }

            // Only the unknown fields are dropped; source is kept as it is.
            override fun redact(value: SourceInfo): SourceInfo = value.copy(unknownFields = ByteString.EMPTY)
        }
        private const val serialVersionUID: Long = 0L
    }
}
