/*
 * Models a price as a currency string, a 64-bit amount, an optional nested Discount and two more
 * strings at tags 10 and 11, converted to and from proto3 through the companion ADAPTER. The gap
 * between tags 3 and 10 is part of the wire format: bytes at tags 4 through 9 are read as unknown
 * fields and written back unchanged. A string equal to "" and an amount of 0 are left off the
 * wire, so on decode such fields keep the starting values set at the top of decode. copy creates
 * changed instances, and redact sends the discount through Discount's own adapter.
 */
package com.prirerex.lib.pbspay

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.prirerex.lib.pbspay.Internal
import okio.ByteString
import StringDecoder.StringDecoder

/**
 * show_currency and show_amount are separate strings. Nothing in this class derives them from
 * currency or amount or checks that they agree.
 */
class Price(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val currency: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val amount: Long = 0,
    @field:WireField(
        tag = 3,
        adapter = "com.prirerex.lib.pbspay.Discount#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val discount: Discount? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "showCurrency",
        schemaIndex = 3
    )
    val show_currency: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "showAmount",
        schemaIndex = 4
    )
    val show_amount: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Price, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, since no builder exists for Price. Use the constructor or copy.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    }

    /**
     * All five fields and the unknown bytes take part. discount is compared through Discount's
     * equals, and two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Price) return false
        if (unknownFields != other.unknownFields) return false
        if (currency != other.currency) return false
        if (amount != other.amount) return false
        if (discount != other.discount) return false
        if (show_currency != other.show_currency) return false
        if (show_amount != other.show_amount) return false
        return true
    }

    /**
     * The fold follows field order, and the result is cached in the inherited hashCode field. A
     * hash that works out to 0 is treated as uncomputed and redone on each call. Reordering the
     * steps changes hash values but not equality.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + currency.hashCode()
            result = result * 37 + amount.hashCode()
            result = result * 37 + (discount?.hashCode() ?: 0)
            result = result * 37 + show_currency.hashCode()
            result = result * 37 + show_amount.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * The three strings pass through Internal.sanitize before printing. amount prints as its raw
     * number, and discount appears only when present.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += ("currency=${Internal.sanitize(currency)}")
        result += ("amount=$amount")
        if (discount != null) result += ("discount=$discount")
        result += ("show_currency=${Internal.sanitize(show_currency)}")
        result += ("show_amount=${Internal.sanitize(show_amount)}")
        return result.joinToString(prefix = StringDecoder.decode("Pier{c"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    /**
     * Any argument left out keeps this instance's value, unknownFields included. redact relies on
     * this to carry every field it does not name.
     */
    fun copy(
        currency: String = this.currency,
        amount: Long = this.amount,
        discount: Discount? = this.discount,
        show_currency: String = this.show_currency,
        show_amount: String = this.show_amount,
        unknownFields: ByteString = this.unknownFields
    ): Price = Price(currency, amount, discount, show_currency, show_amount, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Price> = object : ProtoAdapter<Price>(
            FieldEncoding.LENGTH_DELIMITED,
            Price::class,
            StringDecoder.decode("tgcaye/rooPopei.aypcmgppsi..sebl"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("p//popntarfmocrou./aotbiompoy")
        ) {
            // Example: currency "USD", amount 1999, no discount and the other strings "". Tag 1
            // costs 1 key byte + 1 length byte + 3 = 5, and tag 2 costs 1 key byte + 2 varint
            // bytes for 1999 = 3, for 8 bytes plus the unknown bytes. Tags 10 and 11 still take a
            // one-byte key, because keys stay at one byte up to tag 15.
            override fun encodedSize(value: Price): Int {
                var size = value.unknownFields.size
                if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.currency)
                if (value.amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.amount)
                if (value.discount != null) size += Discount.ADAPTER.encodedSizeWithTag(3, value.discount)
                if (value.show_currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.show_currency)
                if (value.show_amount != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.show_amount)
                return size
            }

            // These checks must mirror encodedSize exactly. Strings equal to "" and an amount of 0
            // are skipped, but a non-null discount is always written, whatever its contents.
            override fun encode(writer: ProtoWriter, value: Price) {
                if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.currency)
                if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.amount)
                if (value.discount != null) Discount.ADAPTER.encodeWithTag(writer, 3, value.discount)
                if (value.show_currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.show_currency)
                if (value.show_amount != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.show_amount)
                writer.writeBytes(value.unknownFields)
            }

            // Runs from tag 11 down to tag 1, after the unknown bytes, so the reverse writer
            // produces the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: Price) {
                writer.writeBytes(value.unknownFields)
                if (value.show_amount != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.show_amount)
                if (value.show_currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.show_currency)
                if (value.discount != null) Discount.ADAPTER.encodeWithTag(writer, 3, value.discount)
                if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.amount)
                if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.currency)
            }

            // Each variable starts as it would for an absent field, and a tag that never appears
            // keeps that starting value. A repeated tag 3 replaces the earlier discount instead of
            // merging with it.
            override fun decode(reader: ProtoReader): Price {
                var currency = StringDecoder.decode("")
                var amount = 0L
                var discount: Discount? = null
                var show_currency = StringDecoder.decode("")
                var show_amount = StringDecoder.decode("")
                // Tags 4 to 9, and any tag above 11, go to readUnknownField and end up in
                // unknownFields, so they survive a decode-encode round trip.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> currency = ProtoAdapter.STRING.decode(reader)
                        2 -> amount = ProtoAdapter.INT64.decode(reader)
                        3 -> discount = Discount.ADAPTER.decode(reader)
                        10 -> show_currency = ProtoAdapter.STRING.decode(reader)
                        11 -> show_amount = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Price(
                    currency = currency,
                    amount = amount,
                    discount = discount,
                    show_currency = show_currency,
                    show_amount = show_amount,
                    unknownFields = unknownFields
                )
            }

            // Only discount is redacted, through Discount's adapter. The currency, amount and
            // display strings are copied as they are, and the unknown bytes are dropped.
            override fun redact(value: Price): Price = value.copy(
                discount = value.discount?.let(Discount.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Parcels carry the adapter-encoded bytes, so writing and reading a parcel follows encode
        // and decode above.
        @JvmField
        val CREATOR: Parcelable.Creator<Price> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
