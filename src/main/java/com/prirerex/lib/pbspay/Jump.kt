/*
 * Models where a payment option leads as two proto3 fields, type (tag 1) and url (tag 2), plus any
 * unknown fields. A field equal to its default, JUMP_TYPE_NONE or the empty string, is left out of
 * encodedSize, both encoders and toString. Decode starts from those same defaults, so an absent
 * field and a default field read back alike. encodedSize must count exactly the bytes that encode
 * writes, because nested messages are length-prefixed from it.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Where a payment option leads: an H5 page or a deep link, by its url.
 */
class Jump(
    @field:WireField(tag = 1, adapter = "com.prirerex.lib.pbspay.JumpType#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val type: JumpType = JumpType.JUMP_TYPE_NONE,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val url: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Jump, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("no builder: use copy()")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Jump) return false
        // All three parts must match: unknownFields, type and url.
        return unknownFields == other.unknownFields &&
            type == other.type &&
            url == other.url
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each field is folded in after multiplying by 37, so field order affects the hash.
            result = result * 37 + type.hashCode()
            result = result * 37 + url.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (type != JumpType.JUMP_TYPE_NONE) result += "type=" + type
        // sanitize escapes separator characters in url so they are not read as field breaks. For
        // example, type H5 with url "a" prints as Jump{type=JUMP_TYPE_H5, url=a}.
        if (url != "") result += "url=" + sanitize(url)
        return result.joinToString(prefix = "Jump{", separator = ", ", postfix = "}")
    }

    fun copy(type: JumpType = this.type, url: String = this.url, unknownFields: ByteString = this.unknownFields): Jump =
        Jump(type, url, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Jump> = object : ProtoAdapter<Jump>(
            FieldEncoding.LENGTH_DELIMITED, Jump::class, null, Syntax.PROTO_3, null, null
        ) {
            override fun encodedSize(value: Jump): Int {
                var size = value.unknownFields.size
                // For example, type JUMP_TYPE_H5 (10) costs one key byte plus one varint byte, and
                // url "ab" costs a key byte, a length byte and two data bytes. The total is 2 + 4
                // = 6 bytes, plus unknownFields.
                if (value.type != JumpType.JUMP_TYPE_NONE) size += JumpType.ADAPTER.encodedSizeWithTag(1, value.type)
                if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.url)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Jump) {
                if (value.type != JumpType.JUMP_TYPE_NONE) JumpType.ADAPTER.encodeWithTag(writer, 1, value.type)
                if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: Jump) {
                // ReverseProtoWriter fills its buffer back to front, so writing fields in reverse
                // here yields type, url, then unknown fields, the same bytes the forward encoder
                // writes.
                writer.writeBytes(value.unknownFields)
                if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url)
                if (value.type != JumpType.JUMP_TYPE_NONE) JumpType.ADAPTER.encodeWithTag(writer, 1, value.type)
            }

            override fun decode(reader: ProtoReader): Jump {
                var type: JumpType = JumpType.JUMP_TYPE_NONE
                var url: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                    // If the number is not a known JumpType, the adapter throws. The raw number is
                    // then kept as an unknown varint field so a later encode still carries it, and
                    // type keeps its earlier value.
                    1 -> try {
                        type = JumpType.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    // If the tag repeats, the later value overwrites the earlier one, so the last
                    // occurrence on the wire wins.
                    2 -> url = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Jump(type, url, unknownFields)
            }

            // Only the unknown fields are dropped; type and url stay as decoded.
            override fun redact(value: Jump): Jump = value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
