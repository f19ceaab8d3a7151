/*
 * Carries a subscription's business data as a proto3 message: tag 1 is the encoding kind, tag 2
 * the raw bytes, and any other tag survives as unknown fields. The ADAPTER skips a field that
 * holds its default (NONE, or empty bytes), so such a field is never written and reads back as the
 * default; equality, hash and copy cover both fields plus the unknown bytes.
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
import com.squareup.wire.WireEnum

/**
 * Business data that a subscription carries along (Subscription.biz_extra): the bytes, and whether they
 * hold JSON or a protobuf message.
 */
class BizData(
    @field:WireField(tag = 1, adapter = "com.prirerex.lib.pbspay.BizData\$BizDataType#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val type: BizDataType = BizDataType.BIZ_DATA_TYPE_NONE,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BYTES", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val data: ByteString = ByteString.EMPTY,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<BizData, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("no builder: use copy()")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BizData) return false
        return unknownFields == other.unknownFields &&
            type == other.type &&
            data == other.data
    }

    /**
     * Combines the unknown bytes, type and data with the factor 37 and caches the result; 0 means
     * not yet computed.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + data.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Fields at their default are left out, so BizData() prints as BizData{}.
        if (type != BizDataType.BIZ_DATA_TYPE_NONE) result += "type=" + type
        if (data != ByteString.EMPTY) result += "data=" + data
        return result.joinToString(prefix = "BizData{", separator = ", ", postfix = "}")
    }

    fun copy(type: BizDataType = this.type, data: ByteString = this.data, unknownFields: ByteString = this.unknownFields): BizData =
        BizData(type, data, unknownFields)

    /** How data is encoded. BizDataTypeAdapter reads the wire value. */
    enum class BizDataType(override val value: Int) : WireEnum {
        // The values 0, 10 and 20 are what encode writes on the wire; 0 is the proto3 default and
        // is never sent.
        BIZ_DATA_TYPE_NONE(0),
        BIZ_DATA_TYPE_JSON(10),
        BIZ_DATA_TYPE_PROTOBUF(20),
        ;

        companion object {
            /**
             * The adapter is built with BIZ_DATA_TYPE_NONE as its default value and cast to
             * ProtoAdapter<BizDataType>; the cast is unchecked.
             */
            @Suppress("UNCHECKED_CAST")
            @JvmField
            val ADAPTER: ProtoAdapter<BizDataType> =
                BizDataTypeAdapter(BizDataType::class, Syntax.PROTO_3, BIZ_DATA_TYPE_NONE) as ProtoAdapter<BizDataType>
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BizData> = object : ProtoAdapter<BizData>(
            FieldEncoding.LENGTH_DELIMITED, BizData::class, null, Syntax.PROTO_3, null, null
        ) {
            override fun encodedSize(value: BizData): Int {
                var size = value.unknownFields.size
                // Example: type JSON with 3 data bytes gives 2 bytes for tag 1 (key plus the
                // varint 10) and 5 for tag 2 (key, length and the 3 bytes), so 7 plus any unknown
                // bytes.
                if (value.type != BizDataType.BIZ_DATA_TYPE_NONE) size += BizDataType.ADAPTER.encodedSizeWithTag(1, value.type)
                if (value.data != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.data)
                return size
            }

            override fun encode(writer: ProtoWriter, value: BizData) {
                if (value.type != BizDataType.BIZ_DATA_TYPE_NONE) BizDataType.ADAPTER.encodeWithTag(writer, 1, value.type)
                if (value.data != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.data)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: BizData) {
                // The reverse writer builds its output back to front, so the fields go in the
                // opposite order to the encode above, which yields the same bytes: tag 1, then tag
                // 2, then the unknown fields.
                writer.writeBytes(value.unknownFields)
                if (value.data != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.data)
                if (value.type != BizDataType.BIZ_DATA_TYPE_NONE) BizDataType.ADAPTER.encodeWithTag(writer, 1, value.type)
            }

            override fun decode(reader: ProtoReader): BizData {
                // Starting from the defaults means a field absent on the wire reads as NONE or as
                // empty bytes.
                var type: BizDataType = BizDataType.BIZ_DATA_TYPE_NONE
                var data: ByteString = ByteString.EMPTY
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                    1 -> try {
                        type = BizDataType.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                        // An enum value not in BizDataType leaves type at its prior value and is
                        // kept as an unknown varint field, so re-encoding still carries it.
                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    2 -> data = ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BizData(type, data, unknownFields)
            }

            // Redaction drops only the unknown bytes; type and data are kept.
            override fun redact(value: BizData): BizData = value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
