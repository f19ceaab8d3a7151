/*
 * Defines a protobuf message with no declared fields, so an instance carries only the raw bytes of
 * fields it did not recognise. Its ADAPTER reads every tag into that unknown-field buffer and
 * encodes by writing the buffer back unchanged, so decoding and then re-encoding keeps
 * unrecognised data byte for byte.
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

/**
 * Two instances are equal exactly when their unknown-field bytes match, and the hash is the hash
 * of those bytes.
 */
class EmptyMessage5(
  unknownFields: ByteString
) : Message<EmptyMessage5, Nothing>(ADAPTER, unknownFields) {
  constructor() : this(ByteString.EMPTY)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyMessage5) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = unknownFields.hashCode()
    return result
  }

  /**
   * Builders are not supported, so any call throws AssertionError and instances come only from the
   * constructors or the adapter.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun toString(): String = StringDecoder.decode("TuetluRo}anOybC{qdrl")
  companion object {
    private const val serialVersionUID = 0L
    
    @JvmField
    val ADAPTER: ProtoAdapter<EmptyMessage5> = object : ProtoAdapter<EmptyMessage5>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmptyMessage5::class, 
      StringDecoder.decode("tgchOCpaaTnypiulo/yReiugpooil.bitsa..er.demoqul"),
      Syntax.PROTO_3,
      null,
      StringDecoder.decode("a./tplaloiprco")
    ) {
      override fun encodedSize(`value`: EmptyMessage5): Int {
        var size = `value`.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EmptyMessage5) {
        writer.writeBytes(`value`.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: EmptyMessage5) {
        writer.writeBytes(`value`.unknownFields)
      }

      // Every tag falls to the else branch, so forEachTag gathers the whole input into the
      // returned unknown-field bytes.
      override fun decode(reader: ProtoReader): EmptyMessage5 {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return EmptyMessage5(
          unknownFields = unknownFields,
        )
      }

      // Redaction drops all unknown bytes, which leaves an instance equal to one from the
      // no-argument constructor.
      override fun redact(`value`: EmptyMessage5): EmptyMessage5 = EmptyMessage5(ByteString.EMPTY)
    }
  }
}
