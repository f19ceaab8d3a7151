/*
 * Converts Payment to and from proto3 bytes. A field that holds its default value (NONE type, ""
 * string or null message) is left out of both encodedSize and encode. The two must skip the same
 * fields, or the length written for an embedded Payment would not match its bytes. decode starts
 * each field from a fixed starting value, so a field that was left out reads back as that value.
 */
package com.prirerex.lib.pbspay

import StringDecoder.StringDecoder as StringDecoder2
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.prirerex.lib.pbspay.PaymentType
import okio.ByteString
import kotlin.reflect.KClass

class PaymentAdapter(fieldEncoding: FieldEncoding, type: KClass<*>, syntax: Syntax)
    : ProtoAdapter<Payment>(
        fieldEncoding,
        type = type,
        typeUrl = StringDecoder2.decode("tgcanoo.ppstape.yePlasybmogipem/.y"),
        syntax = syntax,
        identity = null,
        sourceFile = StringDecoder2.decode("p//popntarfmocrou./aotbiompoy")) {
    // Adapter for the name_i18n map field, created on first use.
    private val nameI18nAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
    }


    override fun encodedSize(value: Payment): Int {
        var size = value.unknownFields.size
        if (value.paymentType != PaymentType.PAYMENT_TYPE_NONE) size += PaymentType.ADAPTER.encodedSizeWithTag(1, value.paymentType)
        if (value.paymentCode != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.paymentCode)
        if (value.price != null) size += Price.ADAPTER.encodedSizeWithTag(3, value.price)
        if (value.sku != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.sku)
        if (value.jump != null) size += Jump.ADAPTER.encodedSizeWithTag(10, value.jump)
        if (value.image != "") size += ProtoAdapter.STRING.encodedSizeWithTag(20, value.image)

        // The map always goes to the map adapter, which counts and writes one tag-21 entry per
        // key, so an empty map adds nothing.
        size += nameI18nAdapter.encodedSizeWithTag(21, value.nameI18n)
        return size
    }

    override fun encode(writer: ProtoWriter, value: Payment) {
        if (value.paymentType != PaymentType.PAYMENT_TYPE_NONE) PaymentType.ADAPTER.encodeWithTag(writer, 1, value.paymentType)
        if (value.paymentCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.paymentCode)
        if (value.price != null) Price.ADAPTER.encodeWithTag(writer, 3, value.price)
        if (value.sku != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sku)
        if (value.jump != null) Jump.ADAPTER.encodeWithTag(writer, 10, value.jump)
        if (value.image != "") ProtoAdapter.STRING.encodeWithTag(writer, 20, value.image)
        nameI18nAdapter.encodeWithTag(writer, 21, value.nameI18n)
        // Unknown fields are written last, so bytes from unrecognized tags follow the known
        // fields.
        writer.writeBytes(value.unknownFields)
    }

    override fun encode(writer: ReverseProtoWriter, value: Payment) {
        // The reverse writer builds output from the end backward, so these calls run in the
        // opposite order to encode(ProtoWriter) and give the same byte layout, with unknown fields
        // still at the end.
        writer.writeBytes(value.unknownFields)
        nameI18nAdapter.encodeWithTag(writer, 21, value.nameI18n)
        if (value.image != "") ProtoAdapter.STRING.encodeWithTag(writer, 20, value.image)
        if (value.jump != null) Jump.ADAPTER.encodeWithTag(writer, 10, value.jump)
        if (value.sku != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sku)
        if (value.price != null) Price.ADAPTER.encodeWithTag(writer, 3, value.price)
        if (value.paymentCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.paymentCode)
        if (value.paymentType != PaymentType.PAYMENT_TYPE_NONE) PaymentType.ADAPTER.encodeWithTag(writer, 1, value.paymentType)
    }

    override fun decode(reader: ProtoReader): Payment {
        var paymentType: PaymentType = PaymentType.PAYMENT_TYPE_NONE
        var paymentCode: String = StringDecoder2.decode("")
        var price: Price? = null
        var sku: String = StringDecoder2.decode("")
        var jump: Jump? = null
        var image: String = StringDecoder2.decode("")
        val nameI18n = mutableMapOf<String, String>()
        // Tags may arrive in any order and may repeat. For single fields, including whole
        // messages, the last value read replaces earlier ones, while tag 21 entries accumulate.
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> try {
                    paymentType = PaymentType.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    // An enum number that PaymentType does not know, say 99, leaves paymentType at
                    // NONE and is kept as a varint unknown field under tag 1, so re-encoding
                    // writes 99 back.
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }

                2 -> paymentCode = ProtoAdapter.STRING.decode(reader)
                3 -> price = Price.ADAPTER.decode(reader)
                5 -> sku = ProtoAdapter.STRING.decode(reader)
                10 -> jump = Jump.ADAPTER.decode(reader)
                20 -> image = ProtoAdapter.STRING.decode(reader)
                // Each tag-21 record carries one entry; putAll merges it in, and a key seen again
                // overwrites the earlier value.
                21 -> nameI18nAdapter.decode(reader).apply { nameI18n.putAll(this) }

                else -> reader.readUnknownField(tag)
            }
        }
        return Payment(
            paymentType = paymentType,
            paymentCode = paymentCode,
            price = price,
            sku = sku,
            jump = jump,
            image = image,
            nameI18n = nameI18n,
            unknownFields = unknownFields
        )
    }

    /**
     * Redaction replaces price and jump with their redacted forms and clears unknown fields; the
     * type, the three strings and the name map are kept.
     */
    override fun redact(value: Payment): Payment = value.copy(
        price = value.price?.let(Price.ADAPTER::redact),
        jump = value.jump?.let(Jump.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
    )
}
