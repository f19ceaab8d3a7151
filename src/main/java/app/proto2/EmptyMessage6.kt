/*
 * Models a protobuf message with no declared fields. Its only state is the raw bytes of the fields
 * it did not recognise. The companion ADAPTER collects these bytes while decoding and writes them
 * back verbatim when encoding. Equality, hashing, copy and redaction all work on that byte string
 * alone.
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
import StringDecoder.StringDecoder

class EmptyMessage6(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyMessage6, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not supported for this type. newBuilder always throws, so new instances come
     * from the constructors or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyMessage6) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Unlike the field-bearing messages, this hash is not cached. It is just the hash of
     * unknownFields, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = StringDecoder.decode("Aogta{RperprosR}")

    fun copy(unknownFields: ByteString = this.unknownFields): EmptyMessage6 = EmptyMessage6(unknownFields =
            unknownFields)

    constructor() : this(ByteString.EMPTY)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EmptyMessage6> = object :
                ProtoAdapter<EmptyMessage6>(
            FieldEncoding.LENGTH_DELIMITED,
            EmptyMessage6::class,
            StringDecoder.decode("tgchrRo.iRyapopp.pg/a.aoe.eipulemistoogAsri"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("aa./roet_imvporpioorpt")
        ) {
            // The size is exactly the retained unknown bytes, so an instance decoded from an empty
            // payload encodes to zero bytes.
            override fun encodedSize(value: EmptyMessage6): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: EmptyMessage6) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: EmptyMessage6) {
                writer.writeBytes(value.unknownFields)
            }

            // Every tag read before nextTag returns -1 (the end of this message) is stored as an
            // unknown field. This lets fields written by a newer schema survive a
            // decode-then-encode round trip.
            override fun decode(reader: ProtoReader): EmptyMessage6 {
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EmptyMessage6(
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction drops the retained bytes, leaving an instance equal to EmptyMessage6().
            override fun redact(value: EmptyMessage6): EmptyMessage6 = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
