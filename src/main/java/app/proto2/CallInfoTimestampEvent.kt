package app.proto2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import StringDecoder.StringDecoder

/**
 * Event holding call_info and ts_ms, encoded as a proto3 message. Null call_info and zero ts_ms
 * are skipped on the wire.
 */
class CallInfoTimestampEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.api.hiiu.PrivateRoomCallInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "callInfo",
    schemaIndex = 0,
  )
  public val call_info: PrivateRoomCall? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "tsMs",
    schemaIndex = 1,
  )
  public val ts_ms: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CallInfoTimestampEvent, Nothing>(ADAPTER, unknownFields) {
  /**
   * There is no builder. Instances are made with the constructor or copy(), and this call always
   * throws.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))


  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CallInfoTimestampEvent) return false
    // Equality includes unknownFields, so events decoded from inputs with different extra fields
    // compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (call_info != other.call_info) return false
    if (ts_ms != other.ts_ms) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is memoised in the inherited hashCode field with 0 meaning unset. If the computed
    // value is itself 0, it is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (call_info?.hashCode() ?: 0)
      result = result * 37 + ts_ms.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // call_info appears only when non-null. ts_ms is always printed.
    if (call_info != null) result += StringDecoder.decode("cof=li_anl") + call_info
    result += StringDecoder.decode("t_ss=m") + ts_ms
    return result.joinToString(prefix = StringDecoder.decode("PoitlaRR{aovieCgnmrl"), separator = ", ",
        postfix = StringDecoder.decode("}"))
  }

  public fun copy(
    call_info: PrivateRoomCall? = this.call_info,
    ts_ms: Long = this.ts_ms,
    unknownFields: ByteString = this.unknownFields,
  ): CallInfoTimestampEvent = CallInfoTimestampEvent(call_info, ts_ms, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CallInfoTimestampEvent> = object : ProtoAdapter<CallInfoTimestampEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      CallInfoTimestampEvent::class, 
      StringDecoder.decode("tgchvCye/.onlara..umgmaiiPRste.lplipipooRgaiioeo"),
      Syntax.PROTO_3,
      null, 
      StringDecoder.decode("afp.ntpityo/iroo")
    ) {
      public override fun encodedSize(`value`: CallInfoTimestampEvent): Int {
        // Sizes must agree with encode, so the null and zero checks are the same. With ts_ms = 300
        // this adds 3: one key byte for tag 11 and a two-byte varint, since 300 is at least 128. A
        // negative ts_ms always needs 10 varint bytes.
        var size = value.unknownFields.size
        if (value.call_info != null) size += PrivateRoomCall.ADAPTER.encodedSizeWithTag(1, value.call_info)
        if (value.ts_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(11, value.ts_ms)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CallInfoTimestampEvent): Unit {
        // Known fields are written in ascending tag order, followed by unknownFields so they are
        // preserved when re-encoding.
        if (value.call_info != null) PrivateRoomCall.ADAPTER.encodeWithTag(writer, 1,
            value.call_info)
        if (value.ts_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.ts_ms)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: CallInfoTimestampEvent):
          Unit {
        // The reverse writer builds output from the back, hence the reversed step order for the
        // same final bytes.
        writer.writeBytes(value.unknownFields)
        if (value.ts_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.ts_ms)
        if (value.call_info != null) PrivateRoomCall.ADAPTER.encodeWithTag(writer, 1,
            value.call_info)
      }

      public override fun decode(reader: ProtoReader): CallInfoTimestampEvent {
        // Missing fields keep these defaults. For a repeated tag the last value read is kept, and
        // tag 1 is replaced rather than merged. Any other tag goes to unknownFields.
        var call_info: PrivateRoomCall? = null
        var ts_ms: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> call_info = PrivateRoomCall.ADAPTER.decode(reader)
            11 -> ts_ms = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CallInfoTimestampEvent(
          call_info = call_info,
          ts_ms = ts_ms,
          unknownFields = unknownFields
        )
      }

      // Drops unknownFields and redacts call_info. ts_ms is left unchanged.
      public override fun redact(`value`: CallInfoTimestampEvent): CallInfoTimestampEvent =
          value.copy(
        call_info = value.call_info?.let(PrivateRoomCall.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
