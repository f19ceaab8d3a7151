/*
 * Models a proto3 payload with no fields, so an instance carries only the unknown-field bytes
 * captured while decoding. The companion ADAPTER reads those bytes as they are and writes them
 * back untouched. Size, equality and hashing all rest on these bytes, and a newly constructed
 * instance encodes to nothing.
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

class  EmptyPayload(unknownFields: ByteString = ByteString.EMPTY):
  Message<EmptyPayload, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not available, and calling this always throws AssertionError.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("""B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"""))
  
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is EmptyPayload) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }
  
    override fun hashCode(): Int = unknownFields.hashCode()
  
    /**
     * Always returns the same fixed text from StringDecoder.decode and does not show unknown
     * fields.
     */
    override fun toString(): String = StringDecoder.decode("""QlauARDDrtyay}eidt{iaque""")
  
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<EmptyPayload> = object : ProtoAdapter<EmptyPayload>(
        FieldEncoding.LENGTH_DELIMITED,
        EmptyPayload::class,
        StringDecoder.decode("""tgcaeAags.rdqeaQuypdatliie..DanaoD.ipmeyitlp/uiooymR"""),
        Syntax.PROTO_3,
        null,
        StringDecoder.decode("""anirm/otpdp.aoi""")
      ) {
        // With no declared fields, the size is just the count of unknown bytes: 7 captured bytes
        // give a size of 7.
        override fun encodedSize(`value`: EmptyPayload): Int {
          var size = value.unknownFields.size
          return size
        }
  
        override fun encode(writer: ProtoWriter, `value`: EmptyPayload) {
          writer.writeBytes(value.unknownFields)
        }
  
        // Only one block is written, so the reverse writer needs no special ordering here.
        override fun encode(writer: ReverseProtoWriter, `value`: EmptyPayload) {
          writer.writeBytes(value.unknownFields)
        }
  
        // A message carrying fields 1 and 2 decodes into one whose unknown bytes hold both fields,
        // ready to be encoded again.
        override fun decode(reader: ProtoReader): EmptyPayload {
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              else -> reader.readUnknownField(tag)
            }
          }
          return EmptyPayload(
            unknownFields = unknownFields
          )
        }
  
        override fun redact(`value`: EmptyPayload): EmptyPayload = EmptyPayload(
          unknownFields = ByteString.EMPTY
        )
      }
  
      private const val serialVersionUID: Long = 0L
    }
  }
