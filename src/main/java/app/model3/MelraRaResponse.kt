/*
 * Wraps at most one MelraRaInfo2 under tag 1 as a proto3 message, with a companion ADAPTER that
 * sizes, writes, reads and redacts it. Every adapter method delegates the nested value to
 * MelraRaInfo2.ADAPTER and handles only the null check and the unknown bytes itself, so an absent
 * info encodes to nothing but the unknown bytes.
 */
package app.model3

import StringDecoder.StringDecoder

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import okio.ByteString

class MelraRaResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.api.moment.MelraRaInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val info: MelraRaInfo2? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<MelraRaResponse, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws, so there is no builder; build instances with the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MelraRaResponse) return false
        // Unrecognized bytes take part in equality alongside info.
        if (unknownFields != other.unknownFields) return false
        if (info != other.info) return false
        return true
    }

    override fun hashCode(): Int {
        // Same lazy cache as the other messages: 0 means not computed yet, and a null info adds 0
        // to the hash.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + info.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // When info is null the list stays empty, so the output is just the prefix and suffix with
        // nothing between them.
        if (info != null) result += StringDecoder.decode("iof=n") + info
        return result.joinToString(StringDecoder.decode(", "), StringDecoder.decode("PtioMpncAiskcRe{"), StringDecoder.decode("}"))
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<MelraRaResponse> = object : ProtoAdapter<MelraRaResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            MelraRaResponse::class, 
            StringDecoder.decode("tgcpiiepp.t.siMpa.epoeRimsmkokgcoc.nAiaPoelc/y"),
            Syntax.PROTO_3, 
            null,
            StringDecoder.decode("amp.ptpkceo/irio")
        ) {
            override fun encodedSize(value: MelraRaResponse): Int {
                var size = value.unknownFields.size
                // When present, info costs one tag byte, a length varint and the nested message's
                // own encodedSize; when null only the unknown bytes count.
                if (value.info != null) size += MelraRaInfo2.ADAPTER.encodedSizeWithTag(1, value.info)
                return size
            }

            override fun encode(writer: ProtoWriter, value: MelraRaResponse) {
                if (value.info != null) MelraRaInfo2.ADAPTER.encodeWithTag(writer, 1, value.info)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: MelraRaResponse) {
                // Reverse writing puts unknown bytes first so they end up after field 1 in the
                // finished output.
                writer.writeBytes(value.unknownFields)
                if (value.info != null) MelraRaInfo2.ADAPTER.encodeWithTag(writer, 1, value.info)
            }

            override fun decode(reader: ProtoReader): MelraRaResponse {
                var info: MelraRaInfo2? = null
                // If tag 1 appears twice, the second decoded MelraRaInfo2 replaces the first
                // instead of merging with it; every other tag is kept in unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> info = MelraRaInfo2.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MelraRaResponse(
                    info = info,
                    unknownFields = unknownFields
                )
            }

            // Builds a fresh instance rather than copying, carrying over only the redacted info
            // and dropping all unknown bytes.
            override fun redact(value: MelraRaResponse): MelraRaResponse = MelraRaResponse(
                info = value.info?.let(MelraRaInfo2.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
