/*
 * Carries device features as a message that declares no fields at all. Its adapter hands every tag
 * it reads to readUnknownField, so the whole payload sits in unknownFields. Both writers then emit
 * exactly those bytes. Equality, hashing, size and redaction therefore all work on that raw byte
 * string alone.
 */
package com.prirerex.lib.comm.api.platform.activation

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
 * The device features that SubmitFeaturesReq reports (field featrues). It declares no fields here: whatever it
 * carries is kept as unknown fields and written back unchanged.
 */
class FeatureValues(

    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FeatureValues, Nothing>(ADAPTER, unknownFields) {

    /**
     * Hidden from Kotlin callers, who make changed instances with copy instead.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("no builder: use copy()")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FeatureValues) return false
        // The comparison is byte for byte, so the same fields in a different order do not count as
        // equal.
        return unknownFields == other.unknownFields
    }

    override fun hashCode(): Int {
        // Cached in the base class; a computed 0 is not cached and is recomputed each time.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()

            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()

        // The list stays empty, so this always prints "FeatureValues{}" and never shows the
        // payload.
        return result.joinToString(prefix = "FeatureValues{", separator = ", ", postfix = "}")
    }

    fun copy(unknownFields: ByteString = this.unknownFields): FeatureValues =
        FeatureValues(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FeatureValues> = object : ProtoAdapter<FeatureValues>(
            FieldEncoding.LENGTH_DELIMITED, FeatureValues::class, null, Syntax.PROTO_3, null, null
        ) {
            override fun encodedSize(value: FeatureValues): Int {
                // The size is the payload length alone: 12 stored bytes encode as 12 bytes.
                var size = value.unknownFields.size

                return size
            }

            override fun encode(writer: ProtoWriter, value: FeatureValues) {

                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: FeatureValues) {
                writer.writeBytes(value.unknownFields)

            }

            override fun decode(reader: ProtoReader): FeatureValues {

                // No tag is matched, so every field goes to the unknown bytes this returns.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {

                        else -> reader.readUnknownField(tag)
                    }
                }
                return FeatureValues(unknownFields)
            }

            // The redacted copy is empty and encodes to 0 bytes.
            override fun redact(value: FeatureValues): FeatureValues = value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
