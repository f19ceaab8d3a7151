/*
 * Defines a Wire proto3 message with no fields of its own. Unknown fields seen on decode are held
 * as raw bytes, and equals, hashCode, encodedSize and both encode paths treat those bytes as the
 * whole content. Its companion ADAPTER is passed to the Message base at construction. newBuilder
 * always throws, so a value is made only by the constructor or by decoding.
 */
package app.chat.group

import StringDecoder.StringDecoder as StringDecoder2
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class EmptyResponse(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyResponse, Nothing>(ADAPTER, unknownFields) {

    /**
     * No builder exists for this type; the Nothing return type tells callers the call never
     * completes normally.
     */
    override fun newBuilder(): Nothing =
            throw AssertionError(StringDecoder2.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyResponse) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Stays consistent with equals, since both look only at unknownFields.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    public override fun toString(): String {
        return StringDecoder2.decode("KRUi{p}krecss")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<EmptyResponse> = object : ProtoAdapter<EmptyResponse>(
          FieldEncoding.LENGTH_DELIMITED,
          EmptyResponse::class,
          StringDecoder2.decode("tgccusepprU.shKpa.ipogRi_sm.otgaop.rciaoeelk/y"),
          Syntax.PROTO_3,
          null,
          StringDecoder2.decode("a_rh.cptoug/iaotorpp")
        ) {
            override fun encodedSize(`value`: EmptyResponse): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: EmptyResponse) {
                // Writes the held bytes unchanged, which reproduces the unknown fields that decode
                // read.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: EmptyResponse) {
                // Reverse writing needs no reordering here because there is only one block of
                // bytes.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): EmptyResponse {
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // -1 signals the end of the message; readUnknownField records every other tag
                    // into the buffer that endMessageAndGetUnknownFields returns.
                    if (tag == -1) break
                    else reader.readUnknownField(tag)
                }
                return EmptyResponse(
                  unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction yields an instance with no bytes, equal to EmptyResponse().
            override fun redact(`value`: EmptyResponse): EmptyResponse = EmptyResponse(
              unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
