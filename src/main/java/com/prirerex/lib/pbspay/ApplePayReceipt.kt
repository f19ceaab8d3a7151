/*
 * Wraps the App Store receipt of a payment as a proto3 message with no declared fields, so every
 * tag it decodes lands in unknownFields and encode writes those bytes back unchanged. The
 * companion ADAPTER does all the reading and writing; the class itself only compares, hashes,
 * prints and copies those bytes.
 */
package com.prirerex.lib.pbspay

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
 * The App Store receipt of a payment (the other platform's receipt; this app sends Google Play ones). It declares no fields here: whatever it carries is kept as unknown fields
 * and written back unchanged.
 */
class ApplePayReceipt(

    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApplePayReceipt, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("no builder: use copy()")

    /**
     * Two receipts are equal exactly when their unknown bytes match, since nothing else is stored.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ApplePayReceipt) return false
        return unknownFields == other.unknownFields
    }

    /**
     * The hash is cached in Message's hashCode field, where 0 means not yet computed, so a hash
     * that comes out as 0 is worked out again on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()

            super.hashCode = result
        }
        return result
    }

    /**
     * Prints ApplePayReceipt{} whatever the bytes hold, since unknown fields are left out of the
     * list.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()

        return result.joinToString(prefix = "ApplePayReceipt{", separator = ", ", postfix = "}")
    }

    fun copy(unknownFields: ByteString = this.unknownFields): ApplePayReceipt =
        ApplePayReceipt(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ApplePayReceipt> = object : ProtoAdapter<ApplePayReceipt>(
            FieldEncoding.LENGTH_DELIMITED, ApplePayReceipt::class, null, Syntax.PROTO_3, null, null
        ) {
            override fun encodedSize(value: ApplePayReceipt): Int {
                var size = value.unknownFields.size

                return size
            }

            override fun encode(writer: ProtoWriter, value: ApplePayReceipt) {

                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ApplePayReceipt) {
                writer.writeBytes(value.unknownFields)

            }

            // Every tag falls to the else branch, so each field is read as unknown and kept for
            // re-encoding.
            override fun decode(reader: ProtoReader): ApplePayReceipt {

                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {

                        else -> reader.readUnknownField(tag)
                    }
                }
                return ApplePayReceipt(unknownFields)
            }

            // Redacting drops all the bytes, leaving an empty receipt.
            override fun redact(value: ApplePayReceipt): ApplePayReceipt = value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
