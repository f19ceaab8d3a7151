/*
 * Models a proto3 message that declares no fields, so everything read for it is kept as
 * unknown-field bytes. The companion ADAPTER does all the wire work. decode sends every tag to
 * readUnknownField, and both encode methods write those bytes back unchanged, so a round trip
 * keeps data from fields this type does not declare. newBuilder always throws, so instances come
 * only from the constructor or from copy.
 */
package app.relation

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class EmptyMessage4(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyMessage4, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a")

  /**
   * Equality rests on unknownFields alone, so two instances decoded from different bytes are
   * unequal even though the type declares nothing.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyMessage4) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "Ana{UtpnReovni}ldorbepsRpi"

  fun copy(unknownFields: ByteString = this.unknownFields): EmptyMessage4 =
      EmptyMessage4(unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<EmptyMessage4> = object : ProtoAdapter<EmptyMessage4>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmptyMessage4::class, 
      "tgcr.UlplmardRo/iet..tnoeipao.vssAiipypnpbaiannegeooeRlpo", 
      Syntax.PROTO_3, 
      null, 
      "attaoo/rnleipip.ro"
    ) {
      // The size is just the stored bytes. For example, 6 unknown bytes report 6. Any key and
      // length prefix for embedding is added by the caller's WithTag methods.
      override fun encodedSize(`value`: EmptyMessage4): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EmptyMessage4) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: EmptyMessage4) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): EmptyMessage4 {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return EmptyMessage4(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: EmptyMessage4): EmptyMessage4 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
