/*
 * Models a proto3 response that carries one optional nested message, extraGiftSpecie of type
 * SpecieProgress, along with its Wire ProtoAdapter. A null value means the field is absent: it is
 * left out of the size, both encode paths and toString, and decode leaves it null unless tag 1
 * appears. The nested bytes are sized, written, read and redacted through SpecieProgress.ADAPTER.
 * Unrecognised tags are carried in unknownFields, so they are written back unchanged.
 */
package app.gift2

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

class GetExtraGiftSpecieInfoResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.hiiu.api.gift.ExtraGiftSpecieInfo#ADAPTER",
        jsonName = "extraGiftSpecie",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val extraGiftSpecie: SpecieProgress? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetExtraGiftSpecieInfoResponse, Nothing>(ADAPTER, unknownFields) {

    /**
     * This message has no builder, so calling newBuilder always throws AssertionError; construct
     * instances directly instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetExtraGiftSpecieInfoResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (extraGiftSpecie != other.extraGiftSpecie) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero marks an uncomputed hash. A null field contributes 0, so an absent extraGiftSpecie
        // with an unknownFields hash h gives h*37.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (extraGiftSpecie?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only a non-null field is listed, so an empty response prints just the prefix and the
        // closing brace.
        if (extraGiftSpecie != null) result += StringDecoder.decode("efei=_rcsg_tetxpai") + extraGiftSpecie
        return result.joinToString(prefix = StringDecoder.decode("GGipaeetorntff{cSxEiesRptI"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetExtraGiftSpecieInfoResponse> = object : ProtoAdapter<GetExtraGiftSpecieInfoResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetExtraGiftSpecieInfoResponse::class, 
            StringDecoder.decode("tgcgEtneppeffg.fae.o.SsaiipstiltcexRaemp/oGoyGrIo.ipti"),
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("a./tpfitoiprgo")
        ) {
            override fun encodedSize(value: GetExtraGiftSpecieInfoResponse): Int {
                var size = value.unknownFields.size
                // encodedSizeWithTag counts the tag, the length prefix and the nested body. A null
                // field adds nothing, which matches both encode methods skipping it.
                if (value.extraGiftSpecie != null) size += SpecieProgress.ADAPTER.encodedSizeWithTag(1, value.extraGiftSpecie)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetExtraGiftSpecieInfoResponse) {
                value.extraGiftSpecie?.let { SpecieProgress.ADAPTER.encodeWithTag(writer, 1, it) }
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer needs the forward steps in the opposite order, so the unknown
            // bytes are written before field 1.
            override fun encode(writer: ReverseProtoWriter, value: GetExtraGiftSpecieInfoResponse) {
                writer.writeBytes(value.unknownFields)
                value.extraGiftSpecie?.let { SpecieProgress.ADAPTER.encodeWithTag(writer, 1, it) }
            }

            override fun decode(reader: ProtoReader): GetExtraGiftSpecieInfoResponse {
                var extraGiftSpecie: SpecieProgress? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 replaces the earlier nested message rather than merging
                        // into it.
                        1 -> extraGiftSpecie = SpecieProgress.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetExtraGiftSpecieInfoResponse(extraGiftSpecie, unknownFields)
            }

            // This redact rebuilds the nested message through SpecieProgress.ADAPTER.redact, so
            // redaction reaches into it, and it also drops the unknown bytes.
            override fun redact(value: GetExtraGiftSpecieInfoResponse): GetExtraGiftSpecieInfoResponse = GetExtraGiftSpecieInfoResponse(
                value.extraGiftSpecie?.let { SpecieProgress.ADAPTER.redact(it) },
                ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
