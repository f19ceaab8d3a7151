/*
 * Holds an immutable protobuf message with two optional nested receipts, tag 1 as ApplePayReceipt
 * and tag 2 as GooglePlayReceipt, plus any bytes it does not recognize. The companion ADAPTER
 * converts it to and from the proto3 wire format. encodedSize, both encode variants, decode and
 * redact all name the same tag numbers, so a tag change must be made in the annotation and in each
 * of those methods together. Parceling goes through CREATOR, which is built from the same adapter,
 * so a parcel carries the encoded bytes.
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
import okio.ByteString
import StringDecoder.StringDecoder

/**
 * Either receipt, both or neither may be set; nothing in this class limits the message to one of
 * them. unknownFields keeps the bytes of tags this class does not know, so encode can write them
 * back.
 */
class PaymentReceipt(
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.pbspay.ApplePayReceipt#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "appleReceipt",
        schemaIndex = 0
    )
    val apple_receipt: ApplePayReceipt? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.prirerex.lib.pbspay.GooglePlayReceipt#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "googleReceipt",
        schemaIndex = 1
    )
    val google_receipt: GooglePlayReceipt? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<PaymentReceipt, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not supported: the return type Nothing tells the compiler the call never
     * returns, and it always throws an AssertionError. Create changed instances through the
     * constructor.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    }

    /**
     * Equality also covers the unknown bytes, so two receipts with equal nested messages but
     * different unrecognized fields are not equal. Nested receipts are compared with their own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PaymentReceipt) return false
        if (unknownFields != other.unknownFields) return false
        if (apple_receipt != other.apple_receipt) return false
        if (google_receipt != other.google_receipt) return false
        return true
    }

    /**
     * The hashCode field inherited from the message base caches the result. Because 0 also means
     * "not yet computed", a message whose hash works out to exactly 0 is recomputed on every call.
     * Each field folds in as result * 37 + fieldHash, with 0 for a missing receipt.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (apple_receipt?.hashCode() ?: 0)
            result = result * 37 + (google_receipt?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null receipts are left out, so a message with neither receipt set prints only the prefix and
     * postfix.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (apple_receipt != null) result += "apple_receipt=$apple_receipt"
        if (google_receipt != null) result += ("google_receipt=$google_receipt")
        return result.joinToString(prefix = StringDecoder.decode("Peyitm{tanecepR"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PaymentReceipt> = object : ProtoAdapter<PaymentReceipt>(
            FieldEncoding.LENGTH_DELIMITED,
            PaymentReceipt::class,
            StringDecoder.decode("tgcantlmPcg..eopeeom.bepyeaaR/piyptysipso"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("p//popntarfmocrou./aotbiompoy")
        ) {
            // This must agree byte for byte with encode, because the writer uses it to size the
            // length prefix when this message is nested. Each present receipt adds its tag key,
            // its length varint and its body; a null receipt adds nothing.
            override fun encodedSize(value: PaymentReceipt): Int {
                var size = value.unknownFields.size
                if (value.apple_receipt != null) size += ApplePayReceipt.ADAPTER.encodedSizeWithTag(1, value.apple_receipt)
                if (value.google_receipt != null) size += GooglePlayReceipt.ADAPTER.encodedSizeWithTag(2, value.google_receipt)
                return size
            }

            // Fields are written in ascending tag order, and the unknown bytes follow the known
            // fields.
            override fun encode(writer: ProtoWriter, value: PaymentReceipt) {
                if (value.apple_receipt != null) ApplePayReceipt.ADAPTER.encodeWithTag(writer, 1, value.apple_receipt)
                if (value.google_receipt != null) GooglePlayReceipt.ADAPTER.encodeWithTag(writer, 2, value.google_receipt)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backwards. The steps therefore run
            // opposite to the forward encode to give the same byte sequence: unknown bytes first,
            // then tag 2, then tag 1.
            override fun encode(writer: ReverseProtoWriter, value: PaymentReceipt) {
                writer.writeBytes(value.unknownFields)
                if (value.google_receipt != null) GooglePlayReceipt.ADAPTER.encodeWithTag(writer, 2, value.google_receipt)
                if (value.apple_receipt != null) ApplePayReceipt.ADAPTER.encodeWithTag(writer, 1, value.apple_receipt)
            }

            // forEachTag walks every field in this message's span and returns the bytes that went
            // through readUnknownField as the unknown-field ByteString. If a tag appears more than
            // once, the later value replaces the earlier one. Any tag other than 1 or 2 is kept
            // rather than dropped.
            override fun decode(reader: ProtoReader): PaymentReceipt {
                var apple_receipt: ApplePayReceipt? = null
                var google_receipt: GooglePlayReceipt? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> apple_receipt = ApplePayReceipt.ADAPTER.decode(reader)
                        2 -> google_receipt = GooglePlayReceipt.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PaymentReceipt(
                    apple_receipt = apple_receipt,
                    google_receipt = google_receipt,
                    unknownFields = unknownFields
                )
            }

            // Each nested receipt passes through its own adapter's redact, and the unknown bytes
            // are discarded. The copy keeps only what those adapters let through.
            override fun redact(value: PaymentReceipt): PaymentReceipt = PaymentReceipt(
                apple_receipt = value.apple_receipt?.let(ApplePayReceipt.ADAPTER::redact),
                google_receipt = value.google_receipt?.let(GooglePlayReceipt.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentReceipt> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
