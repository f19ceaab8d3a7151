/*
 * Models a proto3 message whose only field is a string-to-string map, and lets it travel through
 * Android parcels via CREATOR. The ADAPTER handles sizing, encoding in both writer directions,
 * decoding and redaction, and shares one lazily built map adapter for field 1 across them. Unknown
 * fields read during decoding are kept, written back after the map, and counted in equals and
 * hashCode.
 */
package com.prirerex.lib.scommon

import StringDecoder.StringDecoder
import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import okio.ByteString

class Toast(
    msg: Map<String, String> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Toast, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
    )
    val msg: Map<String, String> = immutableCopyOf(StringDecoder.decode("mgs"), msg)

    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing {
        throw AssertionError(
            StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a")
        )
    }

    override fun equals(other: Any?): Boolean =
        other === this || other is Toast && unknownFields() == other.unknownFields() &&
            msg == other.msg

    override fun hashCode(): Int {
        var result = hashCode
        // Zero means not yet cached, so a hash that truly equals zero is recomputed on each call;
        // the map's hash is folded in after the unknown fields' hash with a factor of 37.
        if (result == 0) {
            result = unknownFields().hashCode()
            result = result * 37 + msg.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty map is omitted, so the result is only the prefix and postfix.
        if (msg.isNotEmpty()) result += StringDecoder.decode("ms=g") + msg
        return result.joinToString(
            prefix = StringDecoder.decode("Tato{s"),
            separator = StringDecoder.decode(", "),
            postfix = StringDecoder.decode("}")
        )
    }

    fun copy(msg: Map<String, String> = this.msg, unknownFields: ByteString = this.unknownFields()): Toast =
        Toast(msg, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Toast> = object : ProtoAdapter<Toast>(
            FieldEncoding.LENGTH_DELIMITED, 
            Toast::class, 
            StringDecoder.decode("tgcmtlm..soe.Tocp/ysoniesagpmoaoo"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("p/morbomofnetmno/pi-anp.ootmotrc/ocu")
        ) {
            // Built on first use and then reused by every sizing, encoding and decoding call; each
            // map entry is written as a separate tag-1 record whose body carries the key as field
            // 1 and the value as field 2.
            private val msgAdapter: ProtoAdapter<Map<String, String>> by
                lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

            override fun encodedSize(value: Toast): Int {
                var size = value.unknownFields().size
                // Example: the single entry "a" to "b" costs 1 tag byte, 1 length byte and a
                // 6-byte body (two 1-byte tags, two 1-byte lengths, two 1-byte strings), 8 bytes
                // in all; an empty map costs 0.
                size += msgAdapter.encodedSizeWithTag(1, value.msg)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Toast) {
                msgAdapter.encodeWithTag(writer, 1, value.msg)
                writer.writeBytes(value.unknownFields())
            }

            // The reverse writer builds output from the end, so the unknown bytes go first here to
            // land after the map, as in the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: Toast) {
                writer.writeBytes(value.unknownFields())
                msgAdapter.encodeWithTag(writer, 1, value.msg)
            }

            override fun decode(reader: ProtoReader): Toast {
                val msg = mutableMapOf<String, String>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 record decodes to a one-entry map; putAll merges them, so
                        // when a key repeats, the later value replaces the earlier one.
                        1 -> msg.putAll(msgAdapter.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Toast(msg, unknownFields)
            }

            override fun redact(value: Toast): Toast = value.copy(
                msg = value.msg,
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Toast> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
