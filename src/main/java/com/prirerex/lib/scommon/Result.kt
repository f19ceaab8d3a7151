/*
 * Holds a call's outcome as a proto3 message of two fields, together with the Wire adapter that
 * sizes, writes, reads and redacts it. A code of 0 and an empty message are left off the wire, so
 * a default Result encodes to no bytes beyond any unknown fields it carries.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Outcome of a call carried in a reply: a code (0 when the call went through) and its message.
 */
class Result(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val code: Long = 0L,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val message: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Result, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("no builder: use copy()")

    /**
     * The unknown bytes count toward equality, as well as code and message.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Result) return false
        return unknownFields == other.unknownFields &&
            code == other.code &&
            message == other.message
    }

    /**
     * Cached in Message.hashCode, where 0 stands for not yet computed; the products wrap on
     * overflow.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + code.hashCode()
            result = result * 37 + message.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * message goes through sanitize before the parts are joined. code=0 with an empty message
     * prints Result{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (code != 0L) result += "code=" + code
        if (message != "") result += "message=" + sanitize(message)
        return result.joinToString(prefix = "Result{", separator = ", ", postfix = "}")
    }

    fun copy(code: Long = this.code, message: String = this.message, unknownFields: ByteString = this.unknownFields): Result =
        Result(code, message, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Result> = object : ProtoAdapter<Result>(
            FieldEncoding.LENGTH_DELIMITED, Result::class, null, Syntax.PROTO_3, null, null
        ) {
            // code=-1 costs a 1-byte key plus 10 varint bytes, 11 in all. A message of ok costs a
            // key byte, a length byte and 2 bytes of text, 4 in all.
            override fun encodedSize(value: Result): Int {
                var size = value.unknownFields.size
                if (value.code != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.code)
                if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Result) {
                if (value.code != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.code)
                if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
                writer.writeBytes(value.unknownFields)
            }

            // Written back to front for ReverseProtoWriter, so the byte order matches the forward
            // encode: code, then message, then unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: Result) {
                writer.writeBytes(value.unknownFields)
                if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
                if (value.code != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.code)
            }

            // Absent tags keep 0 and the empty string, and a repeated tag overwrites the earlier
            // value.
            override fun decode(reader: ProtoReader): Result {
                var code: Long = 0L
                var message: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                    1 -> code = ProtoAdapter.INT64.decode(reader)
                    2 -> message = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Result(code, message, unknownFields)
            }

            // Clears the unknown fields only; code and message are kept.
            override fun redact(value: Result): Result = value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
