/*
 * Holds a repeated list of AuditOption messages as a proto3 message and turns it into protobuf
 * bytes and back through the ADAPTER in its companion object. Decoding gathers every field-1 entry
 * in order and keeps any other field as raw unknown bytes. Both encoders write those bytes out
 * again, so unrecognized data survives a round trip. newBuilder always throws, so a changed value
 * is made by calling the constructor again.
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
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements

import okio.ByteString

class  AuditOptionList(
  list: List<AuditOption> = emptyList(),unknownFields: ByteString = ByteString.EMPTY):
  Message<AuditOptionList, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "com.prirerex.lib.api.admin.AuditOption#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 0,
    )
    val list: List<AuditOption> = immutableCopyOf(StringDecoder.decode("""lits"""), list)

    /**
     * No builder exists for this message, and any call fails with an AssertionError whose text
     * comes from StringDecoder.decode.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("""B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"""))
  
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is AuditOptionList) return false
      if (unknownFields != other.unknownFields) return false
      if (list != other.list) return false
      return true
    }
  
    override fun hashCode(): Int {
      // The hashCode field inherited from Message caches the result, and 0 means it has not been
      // computed yet. A value that really hashes to 0 is therefore recomputed on each call.
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + list.hashCode()
        hashCode = result
      }
      return result
     }
  
    override fun toString(): String {
      val result = mutableListOf<String>()
      // An empty list adds no entry, so an empty message prints only the prefix and postfix.
      if (list.isNotEmpty()) result += StringDecoder.decode("""lts=i""") + list
      return result.joinToString(separator = StringDecoder.decode(""", """), prefix = StringDecoder.decode("""LtsdRi{aAinopteRssu"""), postfix = StringDecoder.decode("""}"""))
     }
  
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<AuditOptionList> = object : ProtoAdapter<AuditOptionList>(
        FieldEncoding.LENGTH_DELIMITED,
        AuditOptionList::class,
        StringDecoder.decode("""tgcaseye/nislaLa..iRgmtRi.nsAe.opsipipotdpamdouo"""),
        Syntax.PROTO_3,
        null,
        StringDecoder.decode("""anirm/otpdp.aoi""")
      ) {
        override fun encodedSize(`value`: AuditOptionList): Int {
          var size = value.unknownFields.size
          // Each element costs a tag byte, a length prefix and its own size. Two AuditOptions of 3
          // bytes each add 5 + 5 = 10 bytes.
          size += AuditOption.ADAPTER.asRepeated().encodedSizeWithTag(1, value.list)
          return size
        }
  
        override fun encode(writer: ProtoWriter, `value`: AuditOptionList) {
          AuditOption.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
          writer.writeBytes(value.unknownFields)
        }
  
        override fun encode(writer: ReverseProtoWriter, `value`: AuditOptionList) {
          // The reverse writer fills its buffer back to front. Unknown fields go first here so
          // that they end up after field 1, which matches the byte order of the forward encoder.
          writer.writeBytes(value.unknownFields)
          AuditOption.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
        }
  
        override fun decode(reader: ProtoReader): AuditOptionList {
          val list = mutableListOf<AuditOption>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // Each occurrence of tag 1 appends one element, so elements keep their wire order
              // and repeated entries are all kept.
              1 -> list.add(AuditOption.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return AuditOptionList(
            list = list,
            unknownFields = unknownFields
          )
        }
  
        // Redacts each element with AuditOption's adapter and drops the unknown bytes.
        override fun redact(`value`: AuditOptionList): AuditOptionList = AuditOptionList(
          list = value.list.redactElements(AuditOption.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }
  
      private const val serialVersionUID: Long = 0L
    }
  }
