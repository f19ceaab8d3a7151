/*
 * Wraps one proto3 string field, tag 1, in an immutable Wire message and supplies the ADAPTER that
 * sizes, writes and reads it. Decode walks the tags, fills liveId and keeps every other tag as raw
 * unknown bytes. Both encoders write liveId only when it is not "", then those unknown bytes, so a
 * decode followed by an encode keeps fields this class does not model. equals and hashCode cover
 * the unknown bytes too.
 */
package app.follow

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import StringDecoder.StringDecoder

data class LiveIdMessage(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "liveId",
        schemaIndex = 0,
    )
    val liveId: String = StringDecoder.decode(""),
    private val unknown: ByteString = ByteString.EMPTY,
) : Message<LiveIdMessage, Nothing>(ADAPTER, unknown) {
    /**
     * No builder exists: newBuilder always throws, so new values come only from the constructor,
     * copy or the adapter's decode.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LiveIdMessage> = object : ProtoAdapter<LiveIdMessage>(
            FieldEncoding.LENGTH_DELIMITED, 
            LiveIdMessage::class, 
            StringDecoder.decode("tgcfipaawoepL..lysog/Iivpemelilooofn.o."), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("aop.ftpllwo/iroo")
        ) {
            override fun encodedSize(`value`: LiveIdMessage): Int {
                var size = value.unknownFields.size
                // Proto3 identity rule: "" adds no bytes. For liveId "abc" the size is 1 key byte
                // + 1 length byte + 3 data bytes = 5, plus the unknown bytes.
                if (value.liveId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.liveId)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: LiveIdMessage) {
                if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.liveId)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so these calls run in the opposite
            // order to the forward encode and give the same layout: liveId first, unknown bytes
            // last.
            override fun encode(writer: ReverseProtoWriter, `value`: LiveIdMessage) {
                writer.writeBytes(value.unknownFields)
                if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.liveId)
            }

            override fun decode(reader: ProtoReader): LiveIdMessage {
                var liveId: String = StringDecoder.decode("")
                // A repeated tag 1 overwrites the earlier value, so the last one read wins.
                // forEachTag returns the bytes that readUnknownField collected.
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> liveId = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
                }
                }
                return LiveIdMessage(
                  liveId = liveId,
                  unknown = unknownFields
                )
            }

            // Keeps liveId unchanged and drops only the unknown bytes.
            override fun redact(`value`: LiveIdMessage): LiveIdMessage = value.copy(unknown = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LiveIdMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (liveId != other.liveId) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, and 0 means it has not been computed yet. A message
        // whose hash works out to 0 is therefore recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + liveId.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("liediv=_") + sanitize(liveId)
        return result.joinToString(prefix = StringDecoder.decode("L{iefnvoI"), separator = ", ", postfix = StringDecoder.decode("}"))
    }
}
