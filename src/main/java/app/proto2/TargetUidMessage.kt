/*
 * Wraps a single 64-bit target_uid in a proto3 message, with its own companion ADAPTER for size,
 * encode, decode and redact. A target_uid of 0 is never written, so it reads back as 0 whether or
 * not it was sent, and unrecognised tags are carried in unknownFields until redact clears them.
 */
package app.proto2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class TargetUidMessage(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "targetUid",
        schemaIndex = 0
    )
    val target_uid: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TargetUidMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, because there is no builder; use the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        StringDecoder.StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a")
    )

    fun copy(unknownFields: ByteString): TargetUidMessage {
        return TargetUidMessage(target_uid, unknownFields)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TargetUidMessage) return false
        // The unknown bytes take part in equality, so the same target_uid with different extra
        // tags is not equal.
        return unknownFields == other.unknownFields &&
                target_uid == other.target_uid
    }

    override fun hashCode(): Int {
        // 0 marks the cached hash as not yet computed, so a hash that comes out as 0 is recomputed
        // on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + target_uid.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.StringDecoder.decode("ti_tu=grdea") + target_uid
        return result.joinToString(
            prefix = StringDecoder.StringDecoder.decode("E{nreRtqy"),
            separator = ", ",
            postfix = StringDecoder.StringDecoder.decode("}")
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<TargetUidMessage> = object : ProtoAdapter<TargetUidMessage>(
            FieldEncoding.LENGTH_DELIMITED,
            TargetUidMessage::class,
            StringDecoder.StringDecoder.decode("tgchr.iitg.iqa.epue/RoympieonEylpao.s"),
            Syntax.PROTO_3,
            null,
            StringDecoder.StringDecoder.decode("aa./roet_imvporpioorpt")
        ) {
            // Example: a target_uid of 300 costs 1 key byte plus a 2-byte varint, so 3 bytes. A
            // negative value takes a 10-byte varint, and 0 adds nothing beyond the unknown bytes.
            override fun encodedSize(value: TargetUidMessage): Int {
                var size = value.unknownFields.size
                if (value.target_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.target_uid)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TargetUidMessage) {
                if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.target_uid)
                writer.writeBytes(value.unknownFields)
            }

            // Unknown bytes go first because this writer builds its output from the end, so they
            // still land after tag 1, as in the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: TargetUidMessage) {
                writer.writeBytes(value.unknownFields)
                if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.target_uid)
            }

            override fun decode(reader: ProtoReader): TargetUidMessage {
                var target_uid: Long = 0L
                // Loops over each tag until the message ends; a repeated tag 1 keeps the last
                // value, and other tags are saved as raw bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> target_uid = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TargetUidMessage(
                    target_uid = target_uid,
                    unknownFields = unknownFields
                )
            }

            override fun redact(value: TargetUidMessage): TargetUidMessage = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
