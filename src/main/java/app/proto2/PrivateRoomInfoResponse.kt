/*
 * Keeps the info reply as the raw bytes of all its fields. Decoding collects each tag into
 * unknownFields, and encoding writes those bytes back as they are, so the length-delimited body
 * reproduces what was read. Equality and hash use only these bytes.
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
 * The reply of the private room's info request (SecondarySendFlow). Its readers only decode it and pass it on, so it declares
 * no fields: every field read is kept as unknown bytes and re-encoding reproduces the reply.
 */
class PrivateRoomInfoResponse(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PrivateRoomInfoResponse, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws AssertionError; build an instance from its bytes with the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * Byte-for-byte equality: the same fields written in a different order make two replies
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PrivateRoomInfoResponse) return false
        return unknownFields == other.unknownFields
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PrivateRoomInfoResponse> = object : ProtoAdapter<PrivateRoomInfoResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            PrivateRoomInfoResponse::class,
            null,
            Syntax.PROTO_3,
            null,
            null
        ) {
            override fun encodedSize(value: PrivateRoomInfoResponse): Int = value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: PrivateRoomInfoResponse) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: PrivateRoomInfoResponse) {
                writer.writeBytes(value.unknownFields)
            }

            // forEachTag hands each tag to readUnknownField, which reads its value into the buffer
            // that forEachTag returns once the message ends.
            override fun decode(reader: ProtoReader): PrivateRoomInfoResponse =
                PrivateRoomInfoResponse(unknownFields = reader.forEachTag(reader::readUnknownField))

            // Returns an empty reply, so nothing of the original reaches the redacted copy.
            override fun redact(value: PrivateRoomInfoResponse): PrivateRoomInfoResponse = PrivateRoomInfoResponse()
        }
    }
}
