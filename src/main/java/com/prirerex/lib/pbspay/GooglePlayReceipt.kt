/*
 * Defines an immutable proto3 message for a Google Play purchase receipt, made of four string
 * fields on tags 1 to 4, with a Wire adapter that converts it to and from bytes. Encoding writes
 * only fields that are not equal to "", then appends any unrecognized tag bytes kept in
 * unknownFields, so bytes from a newer schema survive being decoded and encoded again. Decoding
 * starts from the defaults and overwrites a field each time its tag appears. CREATOR routes
 * Android Parcelable traffic through the same adapter, so parcels and protobuf bytes share one
 * format.
 */
package com.prirerex.lib.pbspay

import StringDecoder.StringDecoder
import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * ADAPTER is passed to the superclass before any field is read, so it must stay a companion-level
 * value that needs no instance to build.
 */
class GooglePlayReceipt(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY
    )
    val packageName: String = StringDecoder.decode(""),
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1, label = WireField.Label.OMIT_IDENTITY)
    val productId: String = StringDecoder.decode(""),
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 2, label = WireField.Label.OMIT_IDENTITY)
    val purchaseToken: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "skuType",
        schemaIndex = 3,
        label = WireField.Label.OMIT_IDENTITY
    )
    val sku_type: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GooglePlayReceipt, Nothing>(
    ADAPTER, unknownFields
) {
    /**
     * The builder type is Nothing, so no builder exists and this call always throws; new values
     * come from the constructor or from copy.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    }

    /**
     * Unknown field bytes take part in equality, so two receipts with identical strings but
     * different unrecognized tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GooglePlayReceipt) return false
        if (unknownFields != other.unknownFields) return false
        if (packageName != other.packageName) return false
        if (productId != other.productId) return false
        if (purchaseToken != other.purchaseToken) return false
        if (sku_type != other.sku_type) return false
        return true
    }

    /**
     * The hash is cached in the base class, and 0 means not yet computed, so a value whose real
     * hash is 0 is recomputed on every call; each step multiplies by 37 before adding the next
     * field's hash, in constructor order.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + packageName.hashCode()
            result = result * 37 + productId.hashCode()
            result = result * 37 + purchaseToken.hashCode()
            result = result * 37 + sku_type.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Each string goes through sanitize before joining; unknownFields are not printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """packageName=${sanitize(packageName)}"""
        result += """productId=${sanitize(productId)}"""
        result += """purchaseToken=${sanitize(purchaseToken)}"""
        result += """sku_type=${sanitize(sku_type)}"""
        return result.joinToString(prefix = StringDecoder.decode("Gatl{RgiePeyeooclp"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    /**
     * Keeps all four strings and replaces only the unrecognized bytes; redact uses it to clear
     * them.
     */
    fun copy(unknownFields: ByteString): GooglePlayReceipt =
        GooglePlayReceipt(packageName, productId, purchaseToken, sku_type, unknownFields)

    companion object {
        // The constructor arguments are length-delimited encoding, the Kotlin class, a type URL,
        // proto3 syntax, no identity value (null), and the source path.
        @JvmField
        val ADAPTER: ProtoAdapter<GooglePlayReceipt> = object : ProtoAdapter<GooglePlayReceipt>(

            FieldEncoding.LENGTH_DELIMITED,
            GooglePlayReceipt::class,
            StringDecoder.decode("tgcaeegspPpl/ocoplyiGipopmyaleaot.bo..yeRseg"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("p//popntarfmocrou./aotbiompoy")
        ) {
            // Must agree byte for byte with both encode methods, because writers rely on it for
            // length prefixes; for example, packageName "ab" adds 1 tag byte + 1 length byte + 2
            // data bytes = 4, and a field equal to "" adds 0.
            override fun encodedSize(value: GooglePlayReceipt): Int {
                var size = value.unknownFields.size
                if (value.packageName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.packageName)
                if (value.productId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.productId)
                if (value.purchaseToken != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.purchaseToken)
                if (value.sku_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.sku_type)
                return size
            }

            // Writes tags in ascending order, then the preserved unknown bytes last.
            override fun encode(writer: ProtoWriter, value: GooglePlayReceipt) {
                if (value.packageName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.packageName)
                if (value.productId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.productId)
                if (value.purchaseToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.purchaseToken)
                if (value.sku_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.sku_type)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so steps run in the opposite order
            // to produce the same bytes as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: GooglePlayReceipt) {
                writer.writeBytes(value.unknownFields)
                if (value.sku_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.sku_type)
                if (value.purchaseToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.purchaseToken)
                if (value.productId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.productId)
                if (value.packageName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.packageName)
            }

            override fun decode(reader: ProtoReader): GooglePlayReceipt {
                var packageName = StringDecoder.decode("")
                var productId = StringDecoder.decode("")
                var purchaseToken = StringDecoder.decode("")
                var sku_type = StringDecoder.decode("")
                // forEachTag loops until the message ends and returns whatever readUnknownField
                // gathered, which becomes unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag appears more than once, the last value read wins.
                        1 -> packageName = ProtoAdapter.STRING.decode(reader)
                        2 -> productId = ProtoAdapter.STRING.decode(reader)
                        3 -> purchaseToken = ProtoAdapter.STRING.decode(reader)
                        4 -> sku_type = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GooglePlayReceipt(
                    packageName = packageName,
                    productId = productId,
                    purchaseToken = purchaseToken,
                    sku_type = sku_type,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields are cleared; the four strings, including purchaseToken, are
            // returned unchanged because none of the fields is marked as redacted.
            override fun redact(value: GooglePlayReceipt): GooglePlayReceipt = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<GooglePlayReceipt> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
