/*
 * Keeps the order as stored by the payment service as uninterpreted bytes. Decoding routes each
 * tag into unknownFields, and encoding copies those bytes out again, so fields this class does not
 * name survive a pass through it. Equality, hashing, copy and redact all depend only on that
 * ByteString, and toString prints no content. The adapter built in the companion is passed to
 * Message's constructor, so every instance uses it.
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
 * The order as the payment service stored it (OrderDetail.orderInfo). It declares no fields here: whatever it carries is kept as unknown fields
 * and written back unchanged.
 */
class SpayOrderInfo(

    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SpayOrderInfo, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("no builder: use copy()")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SpayOrderInfo) return false
        // Byte-for-byte comparison means the same fields written in another tag order do not
        // compare equal.
        return unknownFields == other.unknownFields
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result. Zero stands for not yet computed, so a
        // hash of exactly 0 is recomputed each time.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()

            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()

        // The list is never filled, so the output is always "SpayOrderInfo{}" regardless of
        // content.
        return result.joinToString(prefix = "SpayOrderInfo{", separator = ", ", postfix = "}")
    }

    fun copy(unknownFields: ByteString = this.unknownFields): SpayOrderInfo =
        SpayOrderInfo(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SpayOrderInfo> = object : ProtoAdapter<SpayOrderInfo>(
            FieldEncoding.LENGTH_DELIMITED, SpayOrderInfo::class, null, Syntax.PROTO_3, null, null
        ) {
            override fun encodedSize(value: SpayOrderInfo): Int {
                // No key or length prefix is counted here; the message that embeds this one adds
                // them around these bytes.
                var size = value.unknownFields.size

                return size
            }

            override fun encode(writer: ProtoWriter, value: SpayOrderInfo) {

                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: SpayOrderInfo) {
                // There is nothing to reverse, so this writes the same bytes the forward encoder
                // does.
                writer.writeBytes(value.unknownFields)

            }

            override fun decode(reader: ProtoReader): SpayOrderInfo {

                // forEachTag keeps reading until this message's end and returns whatever
                // readUnknownField has buffered for each tag.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {

                        else -> reader.readUnknownField(tag)
                    }
                }
                return SpayOrderInfo(unknownFields)
            }

            // Redaction removes all bytes, because no declared field remains to keep.
            override fun redact(value: SpayOrderInfo): SpayOrderInfo = value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
