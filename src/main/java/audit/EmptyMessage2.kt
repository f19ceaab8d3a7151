/*
 * Defines a proto3 message with no declared fields. Its only content is whatever unknown fields
 * were read from the wire. The companion ADAPTER stores every incoming field as raw bytes and
 * writes those bytes back unchanged. encodedSize therefore equals their length, and an empty
 * message encodes to zero bytes.
 */
package audit

import StringDecoder.StringDecoder

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

import okio.ByteString

class  EmptyMessage2(unknownFields: ByteString = ByteString.EMPTY):
  Message<EmptyMessage2, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("""B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"""))
  
    /**
     * Two instances are equal exactly when their unknown-field bytes match, so two default
     * instances are equal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is EmptyMessage2) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }
  
    /**
     * The hash is not cached and is recomputed from the unknown bytes on every call.
     */
    override fun hashCode(): Int = unknownFields.hashCode()
  
    override fun toString(): String = StringDecoder.decode("""LteunARi}sRtsda{qeio""")
  
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<EmptyMessage2> = object : ProtoAdapter<EmptyMessage2>(
        FieldEncoding.LENGTH_DELIMITED,
        EmptyMessage2::class,
        StringDecoder.decode("""tgcaseye/nielaLa..iRgmtRi.nsAe.opsipipotdqamdouo"""),
        Syntax.PROTO_3,
        null,
        StringDecoder.decode("""anirm/otpdp.aoi""")
      ) {
        override fun encodedSize(`value`: EmptyMessage2): Int {
          var size = value.unknownFields.size
          return size
        }
  
        override fun encode(writer: ProtoWriter, `value`: EmptyMessage2) {
          writer.writeBytes(value.unknownFields)
        }
  
        override fun encode(writer: ReverseProtoWriter, `value`: EmptyMessage2) {
          writer.writeBytes(value.unknownFields)
        }
  
        // Every tag falls to the else branch, so all fields, including repeated ones, land in the
        // unknown bytes in wire order.
        override fun decode(reader: ProtoReader): EmptyMessage2 {
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              else -> reader.readUnknownField(tag)
            }
          }
          return EmptyMessage2(
            unknownFields = unknownFields
          )
        }
  
        // Redaction leaves nothing behind, since the unknown bytes are the only content.
        override fun redact(`value`: EmptyMessage2): EmptyMessage2 = EmptyMessage2(
          unknownFields = ByteString.EMPTY
        )
      }
  
      private const val serialVersionUID: Long = 0L
    }
  }
