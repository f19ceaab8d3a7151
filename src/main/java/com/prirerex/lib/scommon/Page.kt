/*
 * Carries paging as a proto3 message of three scalars, each left off the wire when it is 0 or
 * false, together with the Wire adapter that sizes, writes, reads and redacts it. Unknown tags
 * survive a read and a later write in unknownFields. Values are changed through copy(), since
 * newBuilder() only throws.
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
 * Paging of a list request and its reply: where the page starts, how many items it holds, and whether
 * more follow.
 */
class Page(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val offset: Long = 0L,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val limit: Long = 0L,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val has_more: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Page, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("no builder: use copy()")

    /**
     * Unknown fields count, so equal offset, limit and has_more with different unknown bytes are
     * not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Page) return false
        return unknownFields == other.unknownFields &&
            offset == other.offset &&
            limit == other.limit &&
            has_more == other.has_more
    }

    /**
     * Computed once and kept in Message.hashCode, with 0 meaning not yet computed. The Long and
     * Boolean hashes are folded in with a factor of 37 and wrap on overflow.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + offset.hashCode()
            result = result * 37 + limit.hashCode()
            result = result * 37 + has_more.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Only non-default fields appear: offset=20 and limit=10 with has_more false prints
     * Page{offset=20, limit=10}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (offset != 0L) result += "offset=" + offset
        if (limit != 0L) result += "limit=" + limit
        if (has_more != false) result += "has_more=" + has_more
        return result.joinToString(prefix = "Page{", separator = ", ", postfix = "}")
    }

    fun copy(offset: Long = this.offset, limit: Long = this.limit, has_more: Boolean = this.has_more, unknownFields: ByteString = this.unknownFields): Page =
        Page(offset, limit, has_more, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Page> = object : ProtoAdapter<Page>(
            FieldEncoding.LENGTH_DELIMITED, Page::class, null, Syntax.PROTO_3, null, null
        ) {
            // Each present field costs a 1-byte key plus its varint, so offset=20, limit=10 and
            // has_more=true give 2 + 2 + 2 = 6 bytes. A negative offset or limit takes 10 bytes as
            // an int64 varint.
            override fun encodedSize(value: Page): Int {
                var size = value.unknownFields.size
                if (value.offset != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.offset)
                if (value.limit != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.limit)
                if (value.has_more != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.has_more)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Page) {
                if (value.offset != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.offset)
                if (value.limit != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.limit)
                if (value.has_more != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.has_more)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so the fields go in descending tag order
            // after the unknown bytes, giving the same output as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: Page) {
                writer.writeBytes(value.unknownFields)
                if (value.has_more != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.has_more)
                if (value.limit != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.limit)
                if (value.offset != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.offset)
            }

            // Absent tags leave 0 or false, and a tag seen twice keeps its last value.
            override fun decode(reader: ProtoReader): Page {
                var offset: Long = 0L
                var limit: Long = 0L
                var has_more: Boolean = false
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                    1 -> offset = ProtoAdapter.INT64.decode(reader)
                    2 -> limit = ProtoAdapter.INT64.decode(reader)
                    3 -> has_more = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Page(offset, limit, has_more, unknownFields)
            }

            // Only the unknown fields are dropped; offset, limit and has_more are not marked
            // redacted.
            override fun redact(value: Page): Page = value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
