/*
 * Holds one currency conversion as a proto3 message of two currency-and-quantity pairs, together
 * with the Wire adapter that turns it into bytes and back. A field is written only when it differs
 * from its default, so an all-default instance encodes to just its unknown fields. encodedSize,
 * both encode paths and decode must agree on tags 1 to 4 and on these default checks, and
 * encodedSize must match what either encode writes. Unknown tags and unrecognised enum numbers are
 * kept in unknownFields, so decoding and then re-encoding keeps them, while redact drops them.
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

class CurrencyConversion(

    @field:WireField(
        adapter = "com.prirerex.lib.api.mcommon.CurrencyType#ADAPTER",
        jsonName = "sourceCurrencyType",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
        tag = 1,
    )
    val source_currency_type: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE,

    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "sourceQuantity",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
        tag = 2,
    )
    val source_quantity: Long = 0L,

    @field:WireField(
        adapter = "com.prirerex.lib.api.mcommon.CurrencyType#ADAPTER",
        jsonName = "targetCurrencyType",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
        tag = 3,
    )
    val target_currency_type: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE,

    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "targetQuantity",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
        tag = 4,
    )
    val target_quantity: Long = 0L,

    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CurrencyConversion, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws, and the superclass builder type is Nothing, so instances come only from the
     * constructor, copy or ADAPTER.decode.
     */
    public override fun newBuilder(): Nothing = throw
        AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    /**
     * unknownFields count toward equality, so two messages with equal known fields but different
     * preserved bytes are not equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CurrencyConversion) return false
        if (unknownFields != other.unknownFields) return false
        if (source_currency_type != other.source_currency_type) return false
        if (source_quantity != other.source_quantity) return false
        if (target_currency_type != other.target_currency_type) return false
        if (target_quantity != other.target_quantity) return false
        return true
    }

    /**
     * The superclass field caches the hash, and 0 means it has not been computed yet, so a hash
     * that really is 0 is computed again on every call. With h0 as the unknownFields hash, the
     * result is (((h0*37+a)*37+b)*37+c)*37+d over the four fields in declaration order, wrapping
     * on Int overflow.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + source_currency_type.hashCode()
            result = result * 37 + source_quantity.hashCode()
            result = result * 37 + target_currency_type.hashCode()
            result = result * 37 + target_quantity.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Builds one labelled entry per field from StringDecoder text and joins the entries with ", "
     * between the decoded prefix and postfix. unknownFields are not printed.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("sutccunr_c=yerye_epro") + source_currency_type
        result += StringDecoder.decode("suoncytq_atruie=") + source_quantity
        result += StringDecoder.decode("tutecrng_c=yerye_tpra") + target_currency_type
        result += StringDecoder.decode("tuaneytq_atgrit=") + target_quantity
        return result.joinToString(
            prefix = StringDecoder.decode("EGaxra{hegcen"),
            separator = ", ",
            postfix = StringDecoder.decode("}"),
        )
    }

    /**
     * Only unknownFields can be replaced, and the four known fields are carried over unchanged,
     * which redact relies on.
     */
    public fun copy(unknownFields: ByteString = this.unknownFields): CurrencyConversion =
        CurrencyConversion(source_currency_type, source_quantity, target_currency_type, target_quantity,
            unknownFields)

    public companion object {
        private const val serialVersionUID: Long = 0L

        // This single shared adapter is handed to the Message superclass. It is declared proto3
        // and length-delimited, so the message can be nested as a field of another message.
        @JvmField
        public val ADAPTER: ProtoAdapter<CurrencyConversion> = object : ProtoAdapter<CurrencyConversion>(
            FieldEncoding.LENGTH_DELIMITED,
            CurrencyConversion::class,
            StringDecoder.decode("tgce.e.iieGoohae.aglpcgahecr/emaxoxnsp.Epygan"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("aathog/recxnpip.eo")
        ) {
            // Adds the key-plus-value size of each non-default field to the raw unknownFields
            // length. For example, setting only source_quantity = 5 with no unknown bytes gives 1
            // key byte for tag 2 plus 1 varint byte, so 2. A negative INT64 always takes a 10-byte
            // varint, so source_quantity = -1 alone gives 11.
            public override fun encodedSize(`value`: CurrencyConversion): Int {
                var size = value.unknownFields.size
                if (value.source_currency_type != CurrencyType.CURRENCY_TYPE_NONE) size +=
                    CurrencyType.ADAPTER.encodedSizeWithTag(1, value.source_currency_type)
                if (value.source_quantity != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
                    value.source_quantity)
                if (value.target_currency_type != CurrencyType.CURRENCY_TYPE_NONE) size +=
                    CurrencyType.ADAPTER.encodedSizeWithTag(3, value.target_currency_type)
                if (value.target_quantity != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4,
                    value.target_quantity)
                return size
            }

            // Writes fields in tag order 1 to 4 and appends the preserved unknownFields last. It
            // uses the same default checks as encodedSize, so the two agree.
            public override fun encode(writer: ProtoWriter, `value`: CurrencyConversion): Unit {
                if (value.source_currency_type != CurrencyType.CURRENCY_TYPE_NONE)
                    CurrencyType.ADAPTER.encodeWithTag(writer, 1, value.source_currency_type)
                if (value.source_quantity != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
                    value.source_quantity)
                if (value.target_currency_type != CurrencyType.CURRENCY_TYPE_NONE)
                    CurrencyType.ADAPTER.encodeWithTag(writer, 3, value.target_currency_type)
                if (value.target_quantity != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4,
                    value.target_quantity)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills from the end, so the steps run in the opposite order:
            // unknownFields first, then tags 4 down to 1. The result has the same byte layout as
            // the forward encode.
            public override fun encode(writer: ReverseProtoWriter, `value`: CurrencyConversion): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.target_quantity != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4,
                    value.target_quantity)
                if (value.target_currency_type != CurrencyType.CURRENCY_TYPE_NONE)
                    CurrencyType.ADAPTER.encodeWithTag(writer, 3, value.target_currency_type)
                if (value.source_quantity != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
                    value.source_quantity)
                if (value.source_currency_type != CurrencyType.CURRENCY_TYPE_NONE)
                    CurrencyType.ADAPTER.encodeWithTag(writer, 1, value.source_currency_type)
            }

            // Each field starts at its proto3 default, so a missing tag leaves that default. If a
            // tag repeats, the later value overwrites the earlier one.
            public override fun decode(reader: ProtoReader): CurrencyConversion {
                var sourceCurrencyType: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE
                var sourceQuantity = 0L
                var targetCurrencyType: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE
                var targetQuantity = 0L
                // forEachTag runs the loop and returns every byte passed to readUnknownField or
                // addUnknownField, and those bytes become the new message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number that CurrencyType does not know is not lost. It is stored
                        // as a VARINT unknown field under the same tag, and the field keeps its
                        // NONE default.
                        1 -> try {
                            sourceCurrencyType = CurrencyType.ADAPTER.decode(reader)
                        }
                        catch (ex: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, ex.`value`.toLong())
                        }
                        2 -> sourceQuantity = ProtoAdapter.INT64.decode(reader)
                        3 -> try {
                            targetCurrencyType = CurrencyType.ADAPTER.decode(reader)
                        }
                        catch (ex: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, ex.`value`.toLong())
                        }
                        4 -> targetQuantity = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CurrencyConversion(
                    source_currency_type = sourceCurrencyType,
                    source_quantity = sourceQuantity,
                    target_currency_type = targetCurrencyType,
                    target_quantity = targetQuantity,
                    unknownFields = unknownFields,
                )
            }

            // Removes only the unknown bytes and returns all four known fields unchanged.
            public override fun redact(`value`: CurrencyConversion): CurrencyConversion =
                value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
