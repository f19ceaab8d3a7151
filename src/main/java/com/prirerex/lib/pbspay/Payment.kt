/*
 * Holds one payment option as an immutable Wire protocol-buffer message that Android can also pass
 * as a Parcelable. Its seven fields use proto3 tags 1, 2, 3, 5, 10, 20 and 21, and bytes under any
 * other tag are kept in unknownFields. PaymentAdapter does all reading and writing. equals,
 * hashCode and toString here work on the same fields, and copy builds a new instance instead of
 * changing this one.
 */
package com.prirerex.lib.pbspay

import StringDecoder.StringDecoder as StringDecoder2
import android.os.Parcelable
import com.prirerex.lib.pbspay.PaymentType
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class Payment(
    @field:WireField(tag = 1,adapter = "com.prirerex.lib.pbspay.PaymentType#ADAPTER",jsonName = "paymentType", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val paymentType: PaymentType,

    @field:WireField(tag = 2,adapter = "com.squareup.wire.ProtoAdapter#STRING",jsonName = "paymentCode", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val paymentCode: String,

    @field:WireField(tag = 3,adapter = "com.prirerex.lib.pbspay.Price#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val price: Price?,

    @field:WireField(tag = 5,adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
    val sku: String,

    @field:WireField(tag = 10,adapter = "com.prirerex.lib.pbspay.Jump#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
    val jump: Jump?,

    @field:WireField(tag = 20,adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5)
    val image: String,

    nameI18n: Map<String, String>,

    unknownFields: ByteString,
) : AndroidMessage<Payment, Nothing>(ADAPTER, unknownFields) {

    /**
     * The map is declared in the body so the constructor argument passes through Wire's
     * immutableCopyOf first; the decoded first argument is only the name that helper reports on a
     * bad entry.
     */
    @field:WireField(tag = 21,adapter = "com.squareup.wire.ProtoAdapter#STRING", keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "nameI18n", schemaIndex = 6)
    val nameI18n: Map<String, String> = immutableCopyOf(StringDecoder2.decode("nnae1im8_"), nameI18n)

    /**
     * Uses the NONE type, null price and jump, an empty map and no unknown fields; the three
     * strings take whatever StringDecoder2.decode returns.
     */
    constructor() : this(PaymentType.PAYMENT_TYPE_NONE, StringDecoder2.decode(""), null, StringDecoder2.decode(""), null, StringDecoder2.decode(""), emptyMap() ,unknownFields = ByteString.EMPTY)


    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Payment) return false
        // Unknown fields are checked first, so payments with identical known fields but different
        // extra bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        return paymentType == other.paymentType
                && paymentCode == other.paymentCode
                && price == other.price
                && sku == other.sku
                && jump == other.jump
                && image == other.image
                && nameI18n == other.nameI18n
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class field and 0 means not yet computed, so a hash that
        // really works out to 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field: from unknown hash u and type
            // hash t you get u*37+t, then that times 37 plus the code hash, and so on; a null
            // price or jump adds 0, and Int overflow wraps.
            result = result * 37 + paymentType.hashCode()
            result = result * 37 + paymentCode.hashCode()
            result = result * 37 + (price?.hashCode() ?: 0)
            result = result * 37 + sku.hashCode()
            result = result * 37 + (jump?.hashCode() ?: 0)
            result = result * 37 + image.hashCode()
            result = result * 37 + nameI18n.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder2.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // String fields go through Wire's sanitize. Price, jump and an empty name map are left out
        // of the text, while the type and the three strings always appear.
        result += """payment_type=$paymentType"""
        result += """payment_code=${sanitize(paymentCode)}"""
        if (price != null) result += """price=$price"""
        result += """sku=${sanitize(sku)}"""
        if (jump != null) result += """jump=$jump"""
        result += """image=${sanitize(image)}"""
        if (nameI18n.isNotEmpty()) result += """name_i18n=$nameI18n"""
        return result.joinToString(prefix = StringDecoder2.decode("Pamtny{e"), separator = StringDecoder2.decode(", "), postfix = StringDecoder2.decode("}"))
    }

    /**
     * Arguments that are not named keep the current values, so copy(sku = s) changes only sku. The
     * new object runs the same init, so its map passes through immutableCopyOf again.
     */
    fun copy(
        paymentType: PaymentType = this.paymentType,
        paymentCode: String = this.paymentCode,
        price: Price? = this.price,
        sku: String = this.sku,
        jump: Jump? = this.jump,
        image: String = this.image,
        nameI18n: Map<String, String> = this.nameI18n,
        unknownFields: ByteString = this.unknownFields,
    ): Payment = Payment(paymentType, paymentCode, price, sku, jump, image, nameI18n, unknownFields)

    companion object {
        // ADAPTER must stay above CREATOR, because companion properties initialize in textual
        // order and CREATOR reads ADAPTER.
        @JvmField
        val ADAPTER: ProtoAdapter<Payment> = PaymentAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            Payment::class,
            Syntax.PROTO_3
        )

        // Writing to and reading from a Parcel go through ADAPTER, so they use the same protobuf
        // encoding.
        @JvmField
        val CREATOR: Parcelable.Creator<Payment> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
