/*
 * Holds the common part of an order as a proto3 message with no declared fields: decode keeps
 * every tag as unknown fields, and both encode paths write those bytes out as they came. ADAPTER
 * is the single entry point for wire work, and the constructor passes it to Message as this
 * message's adapter.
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
 * The common part of an order (SubscriptionOrder.base_order). It declares no fields here: whatever it carries is kept as unknown fields
 * and written back unchanged.
 */
class BaseOrder(

    unknownFields: ByteString = ByteString.EMPTY,
) : Message<BaseOrder, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("no builder: use copy()")

    /**
     * Equality rests only on the unknown bytes.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BaseOrder) return false
        return unknownFields == other.unknownFields
    }

    /**
     * Caches the hash in Message's hashCode slot, where 0 marks a hash not yet computed.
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
     * Always yields BaseOrder{}, as unknown fields are not printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()

        return result.joinToString(prefix = "BaseOrder{", separator = ", ", postfix = "}")
    }

    fun copy(unknownFields: ByteString = this.unknownFields): BaseOrder =
        BaseOrder(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BaseOrder> = object : ProtoAdapter<BaseOrder>(
            FieldEncoding.LENGTH_DELIMITED, BaseOrder::class, null, Syntax.PROTO_3, null, null
        ) {
            // The size is just the byte length of the kept unknown fields, with no tag overhead
            // added, because those bytes already hold their own tags and lengths.
            override fun encodedSize(value: BaseOrder): Int {
                var size = value.unknownFields.size

                return size
            }

            override fun encode(writer: ProtoWriter, value: BaseOrder) {

                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: BaseOrder) {
                writer.writeBytes(value.unknownFields)

            }

            override fun decode(reader: ProtoReader): BaseOrder {

                // With no known tags, readUnknownField copies each field into the unknown bytes
                // that forEachTag returns.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {

                        else -> reader.readUnknownField(tag)
                    }
                }
                return BaseOrder(unknownFields)
            }

            override fun redact(value: BaseOrder): BaseOrder = value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
