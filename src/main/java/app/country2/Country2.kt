/*
 * Country2 is an immutable protobuf message with three string fields on tags 1 to 3, plus the raw
 * bytes of any fields it does not recognise. The companion ADAPTER sizes, writes, reads and
 * redacts it in proto3 style. A field equal to "" is skipped on encode, so after a round trip it
 * takes the decoder's starting value. The class offers no builder, so new values come only from
 * the constructor or copy.
 */
package app.country2

import StringDecoder.StringDecoder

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

class Country2(
    @field:WireField(tag = 1, adapter =
        "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName =
        "countryCode", schemaIndex = 0)
    val country_code: String = StringDecoder.decode(""),
    @field:WireField(tag = 2, adapter =
        "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex
        = 1)
    val name: String = StringDecoder.decode(""),
    @field:WireField(tag = 3, adapter =
        "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName =
        "flagUrl", schemaIndex = 2)
    val flag_url: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Country2, Nothing>(ADAPTER, unknownFields) {
    /**
     * The builder type parameter is Nothing, so this always throws instead of returning a builder.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a")
    )

    /**
     * Unknown fields take part in equality, so two messages with the same three strings but
     * different retained bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Country2) return false
        if (unknownFields != other.unknownFields) return false
        if (country_code != other.country_code) return false
        if (name != other.name) return false
        if (flag_url != other.flag_url) return false
        return true
    }

    /**
     * The hash is cached in the base class's hashCode slot, and 0 means not yet computed. A
     * message whose hash really is 0 is recomputed on every call. The formula is ((unknown*37 +
     * code)*37 + name)*37 + url, and Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + country_code.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + flag_url.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        // Each value goes through sanitize before joining. Unknown fields are never shown.
        result += StringDecoder.decode("cctoed=n_yuor") + sanitize(country_code)
        result += StringDecoder.decode("nem=a") + sanitize(name)
        result += StringDecoder.decode("f=lgrual_") + sanitize(flag_url)
        return result.joinToString(
            separator = ", ",
            prefix = StringDecoder.decode("CnrnutI{oyof"),
            postfix = StringDecoder.decode("}")
        )
    }

    /** Returns a copy with the same field values and the given unknown fields. */
    fun copy(unknownFields: ByteString = this.unknownFields): Country2 =
        Country2(country_code, name, flag_url, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<Country2> = object : ProtoAdapter<Country2>(
            FieldEncoding.LENGTH_DELIMITED,
            Country2::class,
            StringDecoder.decode("tgcmCno.cuyap.op.tg/o.aremeopmlnmifIoonosyi"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("amooipo/topc.nmrm")
        ) {
            // This must equal the byte count that encode writes. A two-character country code
            // costs 4 bytes: 1 key byte for tag 1, 1 length byte and 2 data bytes.
            override fun encodedSize(value: Country2): Int {
                var size = value.unknownFields.size
                if (value.country_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.country_code)
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
                if (value.flag_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
                        value.flag_url)
                return size
            }

            // Known fields are written in ascending tag order, followed by the retained unknown
            // bytes unchanged.
            override fun encode(writer: ProtoWriter, value: Country2) {
                if (value.country_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.country_code)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                if (value.flag_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.flag_url)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer from the end, so the steps run backwards: unknown
            // bytes first, then tags 3, 2, 1. The bytes come out the same as the forward writer's.
            override fun encode(writer: ReverseProtoWriter, value: Country2) {
                writer.writeBytes(value.unknownFields)
                if (value.flag_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                        value.flag_url)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                if (value.country_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.country_code)
            }

            // A field missing from the input keeps its starting value. If a tag repeats, the last
            // occurrence wins because each one overwrites the variable.
            override fun decode(reader: ProtoReader): Country2 {
                var countryCode: String = StringDecoder.decode("")
                var name: String = StringDecoder.decode("")
                var flagUrl: String = StringDecoder.decode("")
                // Tags other than 1 to 3 go to readUnknownField, and forEachTag returns them as
                // one ByteString that the new message keeps.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> countryCode = ProtoAdapter.STRING.decode(reader)
                        2 -> name = ProtoAdapter.STRING.decode(reader)
                        3 -> flagUrl = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Country2(
                    country_code = countryCode,
                    name = name,
                    flag_url = flagUrl,
                    unknownFields = unknownFields
                )
            }

            // Redaction drops only the unknown fields; all three strings are kept as they are.
            override fun redact(value: Country2): Country2 = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
