/*
 * Holds a reply only as its raw field bytes. The adapter's decode stores every tag it reads in
 * unknownFields, and both encode paths and encodedSize work from those same bytes, so a decode
 * followed by an encode returns the input unchanged. Equality and hash depend on nothing else.
 */
package app.proto2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * The reply of the private room's call request (PublishFlowSource.openBlockFlow). Its readers only decode it and pass it on, so it declares
 * no fields: every field read is kept as unknown bytes and re-encoding reproduces the reply.
 */
class PrivateRoomCallInfoMessage(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PrivateRoomCallInfoMessage, Nothing>(ADAPTER, unknownFields) {

    /**
     * Throws on every call, so a new instance comes only from the constructor with the bytes it
     * should hold.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * Compares the stored bytes exactly, so two replies holding the same fields in another order
     * are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PrivateRoomCallInfoMessage) return false
        return unknownFields == other.unknownFields
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PrivateRoomCallInfoMessage> = object : ProtoAdapter<PrivateRoomCallInfoMessage>(
            FieldEncoding.LENGTH_DELIMITED,
            PrivateRoomCallInfoMessage::class,
            null,
            Syntax.PROTO_3,
            null,
            null
        ) {
            // The stored bytes are already encoded tags, so their count is the body size and
            // matches what either encode writes.
            override fun encodedSize(value: PrivateRoomCallInfoMessage): Int = value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: PrivateRoomCallInfoMessage) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: PrivateRoomCallInfoMessage) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): PrivateRoomCallInfoMessage =
                PrivateRoomCallInfoMessage(unknownFields = reader.forEachTag(reader::readUnknownField))

            // Drops all bytes, so the redacted reply encodes to an empty body.
            override fun redact(value: PrivateRoomCallInfoMessage): PrivateRoomCallInfoMessage = PrivateRoomCallInfoMessage()
        }
    }
}
