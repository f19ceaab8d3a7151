/*
 * Represents an amount in one currency type, together with a detail URL, as an immutable proto3
 * message serialized with Wire. The companion ADAPTER skips a field when it equals
 * CURRENCY_TYPE_NONE, 0L or an empty string during sizing and encoding. decode rebuilds an
 * instance from tags 1 to 3 and keeps other tags in unknownFields. An enum number that
 * CurrencyType lacks is also stored as an unknown field, so it does not abort decoding. hashCode
 * is cached in the Message base, and copy derives instances with replaced unknownFields.
 */
package app.country2

import Collections2.ListJoiner
import app.dispatch4.Debugging
import app.wire.render.ListAppenders
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import java.util.ArrayList
import okio.ByteString
import StringDecoder.StringDecoder

/**
 * 货币数量
 */
class CurrencyAmount(
    /**
     * 货币类型
     */
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.api.mcommon.CurrencyType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "currencyType",
        schemaIndex = 0
    )
    val currency_type: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE,
    /**
     * 货币金额
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val amount: Long = 0L,
    /**
     * 详情url
     */
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "detailUrl",
        schemaIndex = 2
    )
    val detail_url: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CurrencyAmount, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; with Nothing as the builder type, new instances come from the constructor or
     * copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    /**
     * unknownFields count toward equality, so amounts with identical type, amount and URL but
     * different unknown bytes compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CurrencyAmount) return false
        if (unknownFields != other.unknownFields) return false
        if (currency_type != other.currency_type) return false
        if (amount != other.amount) return false
        if (detail_url != other.detail_url) return false
        return true
    }

    /**
     * Example, with assumed hashes of 1 for unknownFields, 2 for currency_type, 3 for amount and 4
     * for detail_url: seed = 37, afterType = (2 + 37) * 37 = 1443, result = 4 + (1443 + 3) * 37 =
     * 53506. A computed 0 is indistinguishable from the unset cache and is recomputed each time.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            val seed = unknownFields.hashCode() * 37
            val afterType = (currency_type.hashCode() + seed) * 37
            result = detail_url.hashCode() + (afterType + amount.hashCode()) * 37
            super.hashCode = result
        }
        return result
    }

    /**
     * currency_type goes straight into parts after its label. amount is handed to
     * Debugging.appendLong with a builder holding its label and the parts list. detail_url is
     * finished by ListAppenders.appendLast before ListJoiner.join combines everything with the
     * prefix and "}".
     */
    override fun toString(): String {
        val parts = ArrayList<String>()
        parts.add(StringDecoder.decode("c_retcnypruye=") + currency_type)
        val detailBuilder = Debugging.appendLong(StringBuilder().append(StringDecoder.decode("amount=")), amount, parts)
            .append(StringDecoder.decode("dr_lu=atlie"))
        return ListJoiner.join(
            parts,
            ListAppenders.appendLast(detail_url, detailBuilder, parts, ", "),
            StringDecoder.decode("BncalnI{oeaf"),
            StringDecoder.decode("}"),
            null,
            56
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CurrencyAmount> = object : ProtoAdapter<CurrencyAmount>(
            FieldEncoding.LENGTH_DELIMITED,
            CurrencyAmount::class,
            StringDecoder.decode("tgcmBno.clyap.op.ng/a.acemeopmlamifIoonosei"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("amooipo/topc.nmrm")
        ) {
            // Example: type NONE, amount 5, detail_url empty and no unknown fields gives 1 tag
            // byte + 1 varint byte = 2. A negative amount such as -1 takes 10 varint bytes as
            // INT64, giving 11.
            override fun encodedSize(value: CurrencyAmount): Int {
                var size = value.unknownFields.size
                if (value.currency_type != CurrencyType.CURRENCY_TYPE_NONE) size += CurrencyType.ADAPTER.encodedSizeWithTag(1, value.currency_type)
                if (value.amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.amount)
                if (value.detail_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.detail_url)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CurrencyAmount) {
                if (value.currency_type != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(writer, 1, value.currency_type)
                if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.amount)
                if (value.detail_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.detail_url)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse order here yields the same byte layout as the forward encode, because
            // ReverseProtoWriter prepends.
            override fun encode(writer: ReverseProtoWriter, value: CurrencyAmount) {
                writer.writeBytes(value.unknownFields)
                if (value.detail_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.detail_url)
                if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.amount)
                if (value.currency_type != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(writer, 1, value.currency_type)
            }

            // Locals start at the defaults, and a repeated tag overwrites the earlier value. Tags
            // other than 1 to 3 go to readUnknownField and come back through
            // endMessageAndGetUnknownFields(token).
            override fun decode(reader: ProtoReader): CurrencyAmount {
                var currency_type: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE
                var detail_url: String = StringDecoder.decode("")
                val token = reader.beginMessage()
                var amount: Long = 0L
                var nextTag = 0
                while (reader.nextTag().apply { nextTag = this } != -1) when (nextTag) {
                    // For a number with no CurrencyType constant, currency_type keeps its previous
                    // value and the raw number is recorded as a VARINT unknown field under tag 1,
                    // so re-encoding preserves it.
                    1 -> try {
                        currency_type = CurrencyType.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                        reader.addUnknownField(nextTag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    2 -> amount = ProtoAdapter.INT64.decode(reader)
                    3 -> detail_url = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(nextTag)
                }
                return CurrencyAmount(
                    currency_type = currency_type,
                    amount = amount,
                    detail_url = detail_url,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Only unknown fields are removed; type, amount and URL pass through unchanged.
            override fun redact(value: CurrencyAmount): CurrencyAmount = CurrencyAmount.copy(value, ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L

        /**
         * redact relies on this, and because newBuilder always throws, it is the way to pair the
         * same three fields with different unknownFields.
         */
        @JvmStatic
        fun copy(value: CurrencyAmount, unknownFields: ByteString): CurrencyAmount = CurrencyAmount(
            value.currency_type,
            value.amount,
            value.detail_url,
            unknownFields
        )
    }
}
