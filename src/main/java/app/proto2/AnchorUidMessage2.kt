/*
 * Represents a proto3 message that carries one 64-bit anchor uid at tag 1, along with any
 * unrecognised fields read from the wire. The companion ADAPTER does all of the serialisation. Its
 * encodedSize, both encode overloads and decode must agree on tag 1 and on skipping a zero value.
 * Because newBuilder always throws, redact and copy build new instances through the constructor.
 * equals and hashCode take the unknown fields into account as well as the uid.
 */
package app.proto2

import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class AnchorUidMessage2(
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "anchorUid", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
    private val anchor_uid:Long = 0,
    unknownFields: ByteString = ByteString.EMPTY
): Message<AnchorUidMessage2, Nothing>(ADAPTER, unknownFields) {
    /**
     * 主播uid
     */
    val anchorUid: Long
        get() = anchor_uid

    /**
     * Two messages are equal only if their retained unknown bytes also match, so an instance
     * decoded from bytes with extra tags differs from one built with the same uid.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AnchorUidMessage2) return false
        if (unknownFields != other.unknownFields) return false
        return anchor_uid == other.anchor_uid
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed; a hash
     * that happens to be 0 is therefore recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + anchor_uid.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Always throws, so instances cannot be changed through a builder; use the constructor or copy
     * instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("ai_ru=hcdon") + anchor_uid
        return result.joinToString(prefix = StringDecoder.decode("NcltrlnBAeooaRyfhc{leil"), separator = ", ", postfix = StringDecoder.decode("}"))
    }

    companion object {
        @JvmField
        val ADAPTER : ProtoAdapter<AnchorUidMessage2> = object: ProtoAdapter<AnchorUidMessage2>(
            FieldEncoding.LENGTH_DELIMITED,
            AnchorUidMessage2::class,
            StringDecoder.decode("tgchireo.iycppifa.o.oysNeopceahluB/lmlignoia.AllteR"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("afp.ntpityo/iroo")
        ) {
            // Must return exactly the number of bytes encode writes. For anchor_uid = 300 that is
            // a one-byte key plus a two-byte varint, 3 bytes, plus the unknown field bytes. A zero
            // uid adds nothing, and any negative uid takes a ten-byte varint.
            override fun encodedSize(value: AnchorUidMessage2) = value.run {
                var result = value.unknownFields.size
                if (anchor_uid != 0L) result += ProtoAdapter.INT64.encodedSizeWithTag(1, anchor_uid)
                result
            }

            // Writes tag 1 before the retained unknown bytes. A zero uid is left out, so decoding
            // gives 0 again and zero cannot be told apart from absent.
            override fun encode(writer: ProtoWriter, value: AnchorUidMessage2) = value.run {
                if (anchor_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, anchor_uid)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer lays its output out back to front, so the unknown fields are
            // written first here in order to land after tag 1, matching the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: AnchorUidMessage2)  = value.run {
                writer.writeBytes(value.unknownFields)
                if (anchor_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, anchor_uid)
            }

            override fun decode(reader: ProtoReader): AnchorUidMessage2 {
                val beginMessage = reader.beginMessage()
                var anchor_uid = 0L
                // nextTag returns -1 at the end of the message. Unrecognised tags are kept by
                // readUnknownField and handed back by endMessageAndGetUnknownFields, and a
                // repeated tag 1 simply overwrites the earlier value.
                while (true) when (val tag = reader.nextTag()) {
                    1 -> anchor_uid = ProtoAdapter.INT64.decode(reader)
                    -1 -> break
                    else -> reader.readUnknownField(tag)
                }
                return AnchorUidMessage2(anchor_uid, reader.endMessageAndGetUnknownFields(beginMessage))
            }

            // Redaction only drops the unknown fields; the uid is kept unchanged.
            override fun redact(value: AnchorUidMessage2) = copy(value, ByteString.EMPTY)
        }

        /**
         * Copies the message with other unknown fields.
         */
        @JvmStatic
        fun copy(message: AnchorUidMessage2, unknownFields: ByteString): AnchorUidMessage2 =
            AnchorUidMessage2(message.anchor_uid, unknownFields)

        private const val serialVersionUID: Long = 0L
    }
}
