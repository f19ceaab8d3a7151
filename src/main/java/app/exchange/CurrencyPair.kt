/*
 * Holds a source and a target currency type as a proto3 message, together with the Wire adapter
 * that encodes and decodes it. A field is written only when it is not CURRENCY_TYPE_NONE, and
 * encodedSize, both encode paths and decode all use tags 1 and 2 with that same check.
 * Unrecognised enum numbers and unknown tags are kept in unknownFields and written back out, while
 * redact clears them. ExchangeDataSource2 encodes an instance of this class as its request body.
 */
package app.exchange

import app.country2.CurrencyType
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

class CurrencyPair(

    @field:WireField(
        adapter = "com.prirerex.lib.api.mcommon.CurrencyType#ADAPTER",
        jsonName = "sourceCurrencyType",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
        tag = 1,
    )
    val source_currency_type: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE,

    @field:WireField(
        adapter = "com.prirerex.lib.api.mcommon.CurrencyType#ADAPTER",
        jsonName = "targetCurrencyType",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
        tag = 2,
    )
    val target_currency_type: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE,

    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CurrencyPair, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws, so a CurrencyPair can be made only through its constructor, copy or
     * ADAPTER.decode.
     */
    public override fun newBuilder(): Nothing = throw
        AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    /**
     * Because unknownFields take part in equality, a decoded pair that carries extra bytes differs
     * from a freshly built pair with the same currencies.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CurrencyPair) return false
        if (unknownFields != other.unknownFields) return false
        if (source_currency_type != other.source_currency_type) return false
        if (target_currency_type != other.target_currency_type) return false
        return true
    }

    /**
     * Fills the superclass hash cache on first use, and a result of 0 is never treated as cached.
     * With hashes u, s and t the result is (u*37+s)*37+t, wrapping on Int overflow.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + source_currency_type.hashCode()
            result = result * 37 + target_currency_type.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Prints only the two currencies and leaves out the preserved unknown bytes.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("sutccunr_c=yerye_epro") + source_currency_type
        result += StringDecoder.decode("tutecrng_c=yerye_tpra") + target_currency_type
        return result.joinToString(
            prefix = StringDecoder.decode("GngxntoEia{RCefqhcege"),
            separator = StringDecoder.decode(", "),
            postfix = StringDecoder.decode("}"),
        )
    }

    /**
     * Keeps both currencies and replaces only the unknown bytes.
     */
    public fun copy(unknownFields: ByteString = this.unknownFields): CurrencyPair =
        CurrencyPair(source_currency_type, target_currency_type, unknownFields)

    public companion object {
        private const val serialVersionUID: Long = 0L

        // Shared adapter handed to the Message superclass. It is length-delimited, so a pair can
        // be nested as a field of another message.
        @JvmField
        public val ADAPTER: ProtoAdapter<CurrencyPair> = object : ProtoAdapter<CurrencyPair>(
            FieldEncoding.LENGTH_DELIMITED,
            CurrencyPair::class,
            StringDecoder.decode("tgce.ai.iienRomacglaGCeogoo.xy/Epxepteeagpqnnhhe.sfcg"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("aathog/recxnpip.eo")
        ) {
            // With both currencies NONE and no unknown bytes the size is 0, so the encoded pair is
            // empty. Each currency that is set adds a one-byte key plus the varint of its enum
            // number.
            public override fun encodedSize(`value`: CurrencyPair): Int {
                var size = value.unknownFields.size
                if (value.source_currency_type != CurrencyType.CURRENCY_TYPE_NONE) size +=
                    CurrencyType.ADAPTER.encodedSizeWithTag(1, value.source_currency_type)
                if (value.target_currency_type != CurrencyType.CURRENCY_TYPE_NONE) size +=
                    CurrencyType.ADAPTER.encodedSizeWithTag(2, value.target_currency_type)
                return size
            }

            // Writes tag 1 before tag 2 and then the preserved bytes, using the same checks as
            // encodedSize.
            public override fun encode(writer: ProtoWriter, `value`: CurrencyPair): Unit {
                if (value.source_currency_type != CurrencyType.CURRENCY_TYPE_NONE)
                    CurrencyType.ADAPTER.encodeWithTag(writer, 1, value.source_currency_type)
                if (value.target_currency_type != CurrencyType.CURRENCY_TYPE_NONE)
                    CurrencyType.ADAPTER.encodeWithTag(writer, 2, value.target_currency_type)
                writer.writeBytes(value.unknownFields)
            }

            // The order is reversed because ReverseProtoWriter builds its output from the end, and
            // the final bytes match the forward encode.
            public override fun encode(writer: ReverseProtoWriter, `value`: CurrencyPair): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.target_currency_type != CurrencyType.CURRENCY_TYPE_NONE)
                    CurrencyType.ADAPTER.encodeWithTag(writer, 2, value.target_currency_type)
                if (value.source_currency_type != CurrencyType.CURRENCY_TYPE_NONE)
                    CurrencyType.ADAPTER.encodeWithTag(writer, 1, value.source_currency_type)
            }

            // Both fields start at NONE, so a missing or unrecognised currency stays NONE. A
            // repeated tag keeps its last value.
            public override fun decode(reader: ProtoReader): CurrencyPair {
                var sourceCurrencyType: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE
                var targetCurrencyType: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An unknown enum number is added back as a VARINT unknown field under its
                        // tag, so re-encoding the message writes it out again.
                        1 -> try {
                            sourceCurrencyType = CurrencyType.ADAPTER.decode(reader)
                        }
                        catch (ex: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, ex.`value`.toLong())
                        }
                        2 -> try {
                            targetCurrencyType = CurrencyType.ADAPTER.decode(reader)
                        }
                        catch (ex: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, ex.`value`.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // unknownFields here holds what forEachTag collected from readUnknownField and
                // addUnknownField.
                return CurrencyPair(
                    source_currency_type = sourceCurrencyType,
                    target_currency_type = targetCurrencyType,
                    unknownFields = unknownFields,
                )
            }

            // Clears only unknownFields and keeps both currencies.
            public override fun redact(`value`: CurrencyPair): CurrencyPair =
                value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
