/*
 * Models a proto3 message with two string fields (tag 1 and tag 2) plus any unknown field bytes,
 * together with the Wire ProtoAdapter that sizes, encodes, decodes and redacts it. The constructor
 * hands the companion ADAPTER to the Message base, so serialization goes through that adapter.
 * Instances are immutable: copy creates changed instances, and newBuilder always throws
 * AssertionError, so no builder path exists.
 */
package app.proto2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * 匹配取消消息
 */
public class MatchCancel(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "matchId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val match_id: String = StringDecoder.StringDecoder.decode(""),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "cancelReason",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val cancel_reason: String = StringDecoder.StringDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MatchCancel, Nothing>(ADAPTER, unknownFields) {
  /**
   * Callers must use copy or the constructor instead, because calling this always throws.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MatchCancel) return false
    // Unknown bytes count toward equality, so two messages with the same strings but different
    // unread tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (match_id != other.match_id) return false
    if (cancel_reason != other.cancel_reason) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in the Message's hashCode field; 0 means not yet computed
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // With unknown hash u, match hash m and reason hash c, the result is u*37*37 + m*37 + c.
      result = result * 37 + match_id.hashCode()
      result = result * 37 + cancel_reason.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Each field value passes through sanitize before it is joined into the output text.
    result += StringDecoder.StringDecoder.decode("m=aci_tdh") + sanitize(match_id)
    result += StringDecoder.StringDecoder.decode("cecna_lronase=") + sanitize(cancel_reason)
    return result.joinToString(prefix = StringDecoder.StringDecoder.decode("Ctlcn{oqunaueeRaOCdllb"), separator = ", ", postfix =
        StringDecoder.StringDecoder.decode("}"))
  }

  /**
   * Any argument left out keeps the current value, including the unknown field bytes.
   */
  public fun copy(
    match_id: String = this.match_id,
    cancel_reason: String = this.cancel_reason,
    unknownFields: ByteString = this.unknownFields,
  ): MatchCancel = MatchCancel(match_id, cancel_reason, unknownFields)

  public companion object {
    // JvmField exposes ADAPTER to Java as a plain static field.
    @JvmField
    public val ADAPTER: ProtoAdapter<MatchCancel> = object : ProtoAdapter<MatchCancel>(
      FieldEncoding.LENGTH_DELIMITED, 
      MatchCancel::class, 
      StringDecoder.StringDecoder.decode("tgchcueooiOa.siullanCoplqiClpay/oatebmR.ige.udn.pe"),
      Syntax.PROTO_3, 
      null, 
      StringDecoder.StringDecoder.decode("a./tplaloiprco")
    ) {
      public override fun encodedSize(`value`: MatchCancel): Int {
        var size = value.unknownFields.size
        // A field equal to "" is skipped, matching OMIT_IDENTITY. For example, match_id "ab" adds
        // 4 bytes: one key byte, one length byte and two data bytes.
        if (value.match_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.match_id)
        if (value.cancel_reason != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.cancel_reason)
        return size
      }

      // This writes tag 1, then tag 2, then the unknown bytes, and it skips the same "" values
      // that encodedSize skips, so the size matches.
      public override fun encode(writer: ProtoWriter, `value`: MatchCancel) {
        if (value.match_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.match_id)
        if (value.cancel_reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.cancel_reason)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills from the end, so writing unknown bytes, then tag 2, then tag 1
      // yields the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: MatchCancel) {
        writer.writeBytes(value.unknownFields)
        if (value.cancel_reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.cancel_reason)
        if (value.match_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.match_id)
      }

      public override fun decode(reader: ProtoReader): MatchCancel {
        var matchId: String = StringDecoder.StringDecoder.decode("")
        var cancelReason: String = StringDecoder.StringDecoder.decode("")
        // forEachTag reads to the message end and returns the bytes that readUnknownField kept. If
        // a tag repeats, the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> matchId = ProtoAdapter.STRING.decode(reader)
            2 -> cancelReason = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MatchCancel(
          match_id = matchId,
          cancel_reason = cancelReason,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped. Both string fields are kept, since neither is marked
      // redacted.
      public override fun redact(`value`: MatchCancel): MatchCancel = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // This fixes the Java serialization version of the message at zero.
    private const val serialVersionUID: Long = 0L
  }
}
