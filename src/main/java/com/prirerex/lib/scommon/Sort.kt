/*
 * Keeps a sort order as a proto3 message with no known fields, so every tag decode reads lands in
 * unknownFields and the encode methods write those bytes back out. Equality, hashing and size
 * therefore depend on the unknown bytes alone.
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
 * One sort order of a list request (Sorts holds them). It declares no fields here: whatever it
 * carries is kept as unknown fields and written back unchanged.
 */
class Sort(

    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Sort, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("no builder: use copy()")

    /**
     * Two values are equal only when their unknown bytes match exactly.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Sort) return false
        return unknownFields == other.unknownFields
    }

    /**
     * The hash of the unknown bytes, cached in Message.hashCode with 0 meaning not yet computed.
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
     * Always prints Sort{}, since there is no known field to show.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()

        return result.joinToString(prefix = "Sort{", separator = ", ", postfix = "}")
    }

    fun copy(unknownFields: ByteString = this.unknownFields): Sort =
        Sort(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Sort> = object : ProtoAdapter<Sort>(
            FieldEncoding.LENGTH_DELIMITED, Sort::class, null, Syntax.PROTO_3, null, null
        ) {
            // The size equals the length of the unknown bytes, which is exactly what both encode
            // methods write.
            override fun encodedSize(value: Sort): Int {
                var size = value.unknownFields.size

                return size
            }

            override fun encode(writer: ProtoWriter, value: Sort) {

                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: Sort) {
                writer.writeBytes(value.unknownFields)

            }

            // With no known tags, each tag is handed to readUnknownField.
            override fun decode(reader: ProtoReader): Sort {

                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {

                        else -> reader.readUnknownField(tag)
                    }
                }
                return Sort(unknownFields)
            }

            // Redacting empties the message, leaving Sort{} with no bytes to encode.
            override fun redact(value: Sort): Sort = value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
