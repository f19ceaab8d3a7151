/*
 * Holds a proto3 message pairing a CurrencyType with an integer price, and converts it to and from
 * protobuf bytes through the companion ADAPTER. Encoding writes only fields that differ from their
 * defaults, then appends the unknown bytes kept from decoding. equals and hashCode cover both
 * fields plus unknownFields. There is no builder, so copy is the only way to derive a changed
 * instance.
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
import okio.ByteString

/**
 * Both properties use OMIT_IDENTITY, so CURRENCY_TYPE_NONE and 0 are never written, and a missing
 * tag decodes back to them. unknownFields carries tags this class does not read, so they survive a
 * decode and re-encode.
 */
class CurrencyPrice(
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.pbrevenue.CurrencyType#ADAPTER",
        jsonName = "currencyType",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val currency_type: CurrencyType,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val price: Int,
    unknownFields: ByteString,
) : Message<CurrencyPrice, Nothing>(ADAPTER, unknownFields) {
    public constructor() : this(
        CurrencyType.CURRENCY_TYPE_NONE,
        0,
        ByteString.EMPTY,
    )

    /**
     * Keeps currency_type and price and replaces only unknownFields; redact relies on this.
     */
    fun copy(unknownFields: ByteString): CurrencyPrice = CurrencyPrice(currency_type, price, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CurrencyPrice) return false
        // Preserved unknown bytes count toward equality, so equal fields with different unknown
        // tags still compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (currency_type != other.currency_type) return false
        if (price != other.price) return false
        return true
    }

    /**
     * The result is stored in the inherited hashCode field, where 0 means not yet computed, so a
     * real hash of 0 is recomputed on each call. Example: unknownFields hash 1, currency_type hash
     * 2 and price 5 give 1*37+2=39, then 39*37+5=1448.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + currency_type.hashCode()
            result = result * 37 + price
            hashCode = result
        }
        return result
    }

    /**
     * The Nothing type parameter means no builder exists, so this always throws AssertionError.
     */
    public override fun newBuilder(): Nothing =
        throw
            AssertionError(
                StringDecoder.StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"),
            )

    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.StringDecoder.decode("c_retcnypruye=") + currency_type
        result += StringDecoder.StringDecoder.decode("pier=c") + price
        return result.joinToString(
            separator = StringDecoder.StringDecoder.decode(", "),
            prefix = StringDecoder.StringDecoder.decode("Gec{frPiit"),
            postfix = StringDecoder.StringDecoder.decode("}"),
        )
    }

    public companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * The positional arguments are wire encoding, class, type URL, syntax, identity and source
         * file; LENGTH_DELIMITED is how this message travels when nested in another.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<CurrencyPrice> =
            object : ProtoAdapter<CurrencyPrice>(
                FieldEncoding.LENGTH_DELIMITED,
                CurrencyPrice::class,
                StringDecoder.StringDecoder.decode("tgcvfpap.eebi..uyseg/ritpPmenrlooecieoG"),
                Syntax.PROTO_3,
                null,
                StringDecoder.StringDecoder.decode("p/etoi/taeo/fbutnoipo.vegrfuprr"),
            ) {
                // This must apply exactly the skip conditions that encode uses, because a parent
                // writes this size as the length prefix. Example: price 300, CURRENCY_TYPE_NONE
                // and no unknown bytes give one key byte plus a two-byte varint, so 3.
                public override fun encodedSize(value: CurrencyPrice): Int {
                    var size = value.unknownFields.size
                    if (value.currency_type !== CurrencyType.CURRENCY_TYPE_NONE) {
                        size += CurrencyType.ADAPTER.encodedSizeWithTag(
                            1,
                            value.currency_type,
                        )
                    }
                    if (value.price != 0) {
                        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.price)
                    }
                    return size
                }

                public override fun encode(
                    writer: ProtoWriter,
                    value: CurrencyPrice,
                ) {
                    if (value.currency_type !== CurrencyType.CURRENCY_TYPE_NONE) {
                        CurrencyType.ADAPTER.encodeWithTag(
                            writer,
                            1,
                            value.currency_type,
                        )
                    }
                    if (value.price != 0) {
                        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.price)
                    }
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer fills its buffer from the end, so fields are emitted in the
                // opposite order, and the result still reads tag 1, tag 2, then unknown fields.
                public override fun encode(
                    writer: ReverseProtoWriter,
                    value: CurrencyPrice,
                ) {
                    writer.writeBytes(value.unknownFields)
                    if (value.price != 0) {
                        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.price)
                    }
                    if (value.currency_type !== CurrencyType.CURRENCY_TYPE_NONE) {
                        CurrencyType.ADAPTER.encodeWithTag(
                            writer,
                            1,
                            value.currency_type,
                        )
                    }
                }

                // Fields start at their proto3 defaults, so an absent tag leaves its default in
                // place; if a tag repeats, the later value wins.
                public override fun decode(reader: ProtoReader): CurrencyPrice {
                    var currency_type: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE
                    var price = 0
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 ->
                                try {
                                    currency_type =
                                        CurrencyType.ADAPTER.decode(reader)
                                } catch (e: EnumConstantNotFoundException) {
                                    // An enum number with no matching constant is kept as an
                                    // unknown varint under tag 1, so currency_type keeps its prior
                                    // value and re-encoding writes the number back out.
                                    reader.addUnknownField(
                                        tag,
                                        FieldEncoding.VARINT,
                                        e.value.toLong(),
                                    )
                                }
                            2 -> price = ProtoAdapter.INT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return CurrencyPrice(
                        currency_type = currency_type,
                        price = price,
                        unknownFields = unknownFields,
                    )
                }

                // Only unknownFields are cleared, because neither field is marked redacted.
                public override fun redact(value: CurrencyPrice): CurrencyPrice =
                    value.copy(
                        unknownFields = ByteString.EMPTY,
                    )
            }
    }
}
