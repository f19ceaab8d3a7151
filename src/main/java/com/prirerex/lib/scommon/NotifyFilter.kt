/*
 * Keeps the older notification filter as a proto3 message with no known fields. decode stores
 * every tag it reads as unknown bytes, and both encode methods write those bytes back out, so
 * whatever the filter carried reaches the writer again.
 */
package com.prirerex.lib.scommon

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
 * The older notification filter (read into RspNotifyControl.deprecated1). It declares no fields here:
 * whatever it carries is kept as unknown fields and written back unchanged.
 */
class NotifyFilter(

    unknownFields: ByteString = ByteString.EMPTY,
) : Message<NotifyFilter, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("no builder: use copy()")

    /**
     * Equality rests on the unknown bytes alone, so two values are equal only when they carried
     * the same fields in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NotifyFilter) return false
        return unknownFields == other.unknownFields
    }

    /**
     * Cached in Message.hashCode, with 0 meaning not yet computed; the value is just the hash of
     * the unknown bytes.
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
     * There are no known fields to list, so this always returns NotifyFilter{}, whatever unknown
     * fields the value holds.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()

        return result.joinToString(prefix = "NotifyFilter{", separator = ", ", postfix = "}")
    }

    fun copy(unknownFields: ByteString = this.unknownFields): NotifyFilter =
        NotifyFilter(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<NotifyFilter> = object : ProtoAdapter<NotifyFilter>(
            FieldEncoding.LENGTH_DELIMITED, NotifyFilter::class, null, Syntax.PROTO_3, null, null
        ) {
            // The size is the length of the unknown bytes, which the encode methods write
            // unchanged.
            override fun encodedSize(value: NotifyFilter): Int {
                var size = value.unknownFields.size

                return size
            }

            override fun encode(writer: ProtoWriter, value: NotifyFilter) {

                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: NotifyFilter) {
                writer.writeBytes(value.unknownFields)

            }

            // Every tag falls to the else branch, so readUnknownField records all of them.
            override fun decode(reader: ProtoReader): NotifyFilter {

                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {

                        else -> reader.readUnknownField(tag)
                    }
                }
                return NotifyFilter(unknownFields)
            }

            // Redaction removes the only content, leaving an empty message.
            override fun redact(value: NotifyFilter): NotifyFilter = value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
