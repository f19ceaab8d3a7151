/*
 * Models a protobuf message that declares no fields of its own, so every tag read from the wire is
 * kept as raw unknown-field bytes and written back unchanged. The companion ADAPTER does all
 * sizing, writing and reading. Equality, hashing and redaction depend only on those retained
 * bytes.
 */
package app.proto

import StringDecoder.StringDecoder as StringDecoder2
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class EmptyInfo(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmptyInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws because no builder exists, so build new values with the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder2.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyInfo) return false
        return unknownFields == other.unknownFields
    }

    /**
     * Recomputed on each call from the retained bytes, so equal messages hash alike.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = StringDecoder2.decode("HsuernRan}tnloa{FTaitqeoivcn")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EmptyInfo> = object : ProtoAdapter<EmptyInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            EmptyInfo::class, 
            StringDecoder2.decode("tgcarroo.iiuaFel/aTuyppaiqsfnto.eiattgpaoecml.soneenvHnppaR.e"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder2.decode("anp.ctpeito/irlo")
        ) {
            // The size is exactly the retained unknown bytes. For example, one unknown varint
            // field stored as 2 bytes gives 2.
            override fun encodedSize(value: EmptyInfo): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: EmptyInfo) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: EmptyInfo) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): EmptyInfo {
                // Every tag goes to readUnknownField, so decoding and then re-encoding reproduces
                // those fields byte for byte.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return EmptyInfo(unknownFields = unknownFields)
            }

            // Redaction discards all retained bytes, so any redacted value equals a freshly
            // constructed EmptyInfo.
            override fun redact(value: EmptyInfo): EmptyInfo = EmptyInfo(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
