/*
 * Carries three proto3 values: two 64-bit counts and an average response time in seconds held as a
 * float. The companion ADAPTER turns them into protobuf bytes and back. Fields left at zero are
 * skipped when encoding and come back as zero when decoding, so a default value and an absent
 * field look the same on the wire. Unknown fields read during decoding are kept and written after
 * the known ones. Changes are made through copy, since newBuilder always throws.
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

import okio.ByteString

class  AuditStats( @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "auditCnt",
      schemaIndex = 0,
  )
  val audit_cnt: Long = 0L,  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "systemPushAuditCnt",
      schemaIndex = 1,
  )
  val system_push_audit_cnt: Long = 0L,  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "avgResponseSecond",
      schemaIndex = 2,
  )
  val avg_response_second: Float = 0.0F,unknownFields: ByteString = ByteString.EMPTY):
  Message<AuditStats, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder exists, so callers use copy or the constructor instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("""B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"""))
  
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is AuditStats) return false
      if (unknownFields != other.unknownFields) return false
      if (audit_cnt != other.audit_cnt) return false
      if (system_push_audit_cnt != other.system_push_audit_cnt) return false
      // The != on Float is an IEEE comparison. Two distinct instances that both hold NaN here are
      // unequal, even though each one equals itself through the identity check above.
      if (avg_response_second != other.avg_response_second) return false
      return true
    }
  
    override fun hashCode(): Int {
      // Uses the hashCode field cached in Message, where 0 means not yet computed, so a real
      // result of 0 is recalculated on each call. Folding by 37 makes the result depend on the
      // order of the fields.
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + audit_cnt.hashCode()
        result = result * 37 + system_push_audit_cnt.hashCode()
        result = result * 37 + avg_response_second.hashCode()
        hashCode = result
      }
      return result
     }
  
    override fun toString(): String {
      val result = mutableListOf<String>()
      // All three fields are printed, even when they are zero.
      result += StringDecoder.decode("""atn=d_tuci""") + audit_cnt
      result += StringDecoder.decode("""sutta=ht_sipency_dum_s""") + system_push_audit_cnt
      result += StringDecoder.decode("""aooeercp=_n_gsednsvs""") + avg_response_second
      return result.joinToString(separator = StringDecoder.decode(""", """), prefix = StringDecoder.decode("""QlaeusiaaRAuDdDyyt{pirt"""), postfix = StringDecoder.decode("""}"""))
     }
  
    fun copy(
      audit_cnt: Long = this.audit_cnt,
      system_push_audit_cnt: Long = this.system_push_audit_cnt,
      avg_response_second: Float = this.avg_response_second,
      unknownFields: ByteString = this.unknownFields
    ): AuditStats = AuditStats(audit_cnt, system_push_audit_cnt, avg_response_second, unknownFields)
  
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<AuditStats> = object : ProtoAdapter<AuditStats>(
        FieldEncoding.LENGTH_DELIMITED,
        AuditStats::class,
        StringDecoder.decode("""tgcaeAags.rdpeaQuypdatliis..DanaoD.ipmeyitlp/uiooymR"""),
        Syntax.PROTO_3,
        null,
        StringDecoder.decode("""anirm/otpdp.aoi""")
      ) {
        override fun encodedSize(`value`: AuditStats): Int {
          var size = value.unknownFields.size
          // INT64 is written as a varint. An audit_cnt of 5 adds 1 tag byte and 1 value byte, so 2
          // bytes. A negative count takes 10 value bytes, so 11 bytes.
          if (value.audit_cnt != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.audit_cnt)
          if (value.system_push_audit_cnt != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.system_push_audit_cnt)
          // A float always takes 4 bytes after its 1-byte tag, so a nonzero average adds 5.
          if (!value.avg_response_second.equals(0.0F)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.avg_response_second)
          return size
        }
  
        override fun encode(writer: ProtoWriter, `value`: AuditStats) {
          if (value.audit_cnt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.audit_cnt)
          if (value.system_push_audit_cnt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.system_push_audit_cnt)
          if (!value.avg_response_second.equals(0.0F)) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.avg_response_second)
          writer.writeBytes(value.unknownFields)
        }
  
        // Fields are written in reverse tag order, with unknown fields first, because the reverse
        // writer prepends. The finished bytes then match the forward encoder: fields 1, 2 and 3,
        // then the unknown fields.
        override fun encode(writer: ReverseProtoWriter, `value`: AuditStats) {
          writer.writeBytes(value.unknownFields)
          if (!value.avg_response_second.equals(0.0F)) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.avg_response_second)
          if (value.system_push_audit_cnt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.system_push_audit_cnt)
          if (value.audit_cnt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.audit_cnt)
        }
  
        override fun decode(reader: ProtoReader): AuditStats {
          var audit_cnt: Long = 0L
          var system_push_audit_cnt: Long = 0L
          var avg_response_second: Float = 0.0F
          // When a tag repeats, the later value overwrites the earlier one. Fields that are absent
          // keep their zero defaults.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> audit_cnt = ProtoAdapter.INT64.decode(reader)
              2 -> system_push_audit_cnt = ProtoAdapter.INT64.decode(reader)
              3 -> avg_response_second = ProtoAdapter.FLOAT.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return AuditStats(
            audit_cnt = audit_cnt,
            system_push_audit_cnt = system_push_audit_cnt,
            avg_response_second = avg_response_second,
            unknownFields = unknownFields
          )
        }
  
        // No field is marked for redaction, so only the unknown bytes are removed and all three
        // values stay.
        override fun redact(`value`: AuditStats): AuditStats = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
  
      private const val serialVersionUID: Long = 0L
    }
  }
