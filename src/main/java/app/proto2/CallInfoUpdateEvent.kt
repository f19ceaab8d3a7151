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
 * Event holding call_info and ts_ms, encoded as a proto3 message. A field left at its default
 * value is never written to the wire.
 */
class CallInfoUpdateEvent(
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
) : Message<CallInfoUpdateEvent, Nothing>(ADAPTER, unknownFields) {
  /**
   * Instances come only from the constructor or copy(). Asking for a builder always throws.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))


  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CallInfoUpdateEvent) return false
    // unknownFields count toward equality. Two events that differ only in fields this class does
    // not model are not equal.
    if (unknownFields != other.unknownFields) return false
    if (call_info != other.call_info) return false
    if (ts_ms != other.ts_ms) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A hash
    // that really comes out as 0 is recomputed on every call.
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
    // A null call_info is left out of the text. ts_ms is always listed, even when 0.
    if (call_info != null) result += StringDecoder.decode("cof=li_anl") + call_info
    result += StringDecoder.decode("t_ss=m") + ts_ms
    return result.joinToString(prefix = StringDecoder.decode("PoneER{Carlldvmoiat"), separator = ", ",
        postfix = StringDecoder.decode("}"))
  }

  public fun copy(
    call_info: PrivateRoomCall? = this.call_info,
    ts_ms: Long = this.ts_ms,
    unknownFields: ByteString = this.unknownFields,
  ): CallInfoUpdateEvent = CallInfoUpdateEvent(call_info, ts_ms, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CallInfoUpdateEvent> = object : ProtoAdapter<CallInfoUpdateEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      CallInfoUpdateEvent::class, 
      StringDecoder.decode("tgchvCpaaPoypialo/iEeiogpRoil.eitsa..nr.memodul"), 
      Syntax.PROTO_3,
      null, 
      StringDecoder.decode("afp.ntpityo/iroo")
    ) {
      public override fun encodedSize(`value`: CallInfoUpdateEvent): Int {
        // Must count exactly what encode writes, using the same null and zero checks. For ts_ms =
        // 1 this adds 2: the tag-11 key is one byte (11 << 3 = 88, below 128) and the varint is
        // one byte. A negative ts_ms takes a 10-byte varint, so it adds 11.
        var size = value.unknownFields.size
        if (value.call_info != null) size += PrivateRoomCall.ADAPTER.encodedSizeWithTag(1, value.call_info)
        if (value.ts_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(11, value.ts_ms)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CallInfoUpdateEvent): Unit {
        // Known fields are written in ascending tag order. unknownFields are appended last, so
        // fields read but not understood survive a round trip.
        if (value.call_info != null) PrivateRoomCall.ADAPTER.encodeWithTag(writer, 1,
            value.call_info)
        if (value.ts_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.ts_ms)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: CallInfoUpdateEvent): Unit {
        // The reverse writer fills from the end, so the steps run in opposite order to produce the
        // same bytes as the forward encoder.
        writer.writeBytes(value.unknownFields)
        if (value.ts_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.ts_ms)
        if (value.call_info != null) PrivateRoomCall.ADAPTER.encodeWithTag(writer, 1,
            value.call_info)
      }

      public override fun decode(reader: ProtoReader): CallInfoUpdateEvent {
        // Fields missing from the input keep these defaults. When a tag repeats, the last value
        // read wins. A second tag 1 replaces call_info rather than merging into it.
        var call_info: PrivateRoomCall? = null
        var ts_ms: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> call_info = PrivateRoomCall.ADAPTER.decode(reader)
            11 -> ts_ms = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CallInfoUpdateEvent(
          call_info = call_info,
          ts_ms = ts_ms,
          unknownFields = unknownFields
        )
      }

      // Drops unknownFields and redacts the nested call_info. ts_ms is copied unchanged.
      public override fun redact(`value`: CallInfoUpdateEvent): CallInfoUpdateEvent =
          value.copy(
        call_info = value.call_info?.let(PrivateRoomCall.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
