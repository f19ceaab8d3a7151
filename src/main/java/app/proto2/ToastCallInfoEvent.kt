package app.proto2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import StringDecoder.StringDecoder

/**
 * Event holding call_info, a toast text and ts_ms, encoded as a proto3 message. A field at its
 * default value is not written to the wire.
 */
class ToastCallInfoEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.api.hiiu.PrivateRoomCallInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "callInfo",
    schemaIndex = 0,
  )
  public val call_info: PrivateRoomCall? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val toast: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "tsMs",
    schemaIndex = 2,
  )
  public val ts_ms: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ToastCallInfoEvent, Nothing>(ADAPTER, unknownFields) {
  /**
   * Instances come only from the constructor or copy(). A builder is never available, and this
   * call always throws.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))


  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ToastCallInfoEvent) return false
    // unknownFields take part in equality as well as the three declared fields.
    if (unknownFields != other.unknownFields) return false
    if (call_info != other.call_info) return false
    if (toast != other.toast) return false
    if (ts_ms != other.ts_ms) return false
    return true
  }

  public override fun hashCode(): Int {
    // The cached hash lives in the inherited hashCode field, and 0 marks it as unset. A computed
    // hash of 0 is therefore recomputed on each call. Each field is folded in by multiplying the
    // running result by 37.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (call_info?.hashCode() ?: 0)
      result = result * 37 + toast.hashCode()
      result = result * 37 + ts_ms.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (call_info != null) result += StringDecoder.decode("cof=li_anl") + call_info
    // The toast is free text and is joined with ", " and braces, so it goes through sanitize
    // before being added. A null call_info is omitted, while toast and ts_ms are always shown.
    result += StringDecoder.decode("tato=s") + sanitize(toast)
    result += StringDecoder.decode("t_ss=m") + ts_ms
    return result.joinToString(prefix = StringDecoder.decode("Poeva{mtCiRRacerelltjo"), separator = ", ",
        postfix = StringDecoder.decode("}"))
  }

  public fun copy(
    call_info: PrivateRoomCall? = this.call_info,
    toast: String = this.toast,
    ts_ms: Long = this.ts_ms,
    unknownFields: ByteString = this.unknownFields,
  ): ToastCallInfoEvent = ToastCallInfoEvent(call_info, toast, ts_ms, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ToastCallInfoEvent> = object : ProtoAdapter<ToastCallInfoEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      ToastCallInfoEvent::class, 
      StringDecoder.decode("tgchvCcooieR.siRjlailopttiPepry/maoeome.ige.ula.pa"), 
      Syntax.PROTO_3,
      null, 
      StringDecoder.decode("afp.ntpityo/iroo")
    ) {
      public override fun encodedSize(`value`: ToastCallInfoEvent): Int {
        // Must match encode byte for byte, so the same checks decide which fields count. An empty
        // toast and a zero ts_ms add nothing. A toast of 5 ASCII chars adds 7: one key byte, one
        // length byte and 5 data bytes.
        var size = value.unknownFields.size
        if (value.call_info != null) size += PrivateRoomCall.ADAPTER.encodedSizeWithTag(1, value.call_info)
        if (value.toast != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.toast)
        if (value.ts_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(11, value.ts_ms)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ToastCallInfoEvent): Unit {
        // Fields are written in tag order 1, 2, 11, then unknownFields, which keeps unrecognised
        // input intact on re-encode.
        if (value.call_info != null) PrivateRoomCall.ADAPTER.encodeWithTag(writer, 1,
            value.call_info)
        if (value.toast != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.toast)
        if (value.ts_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.ts_ms)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: ToastCallInfoEvent): Unit {
        // The reverse writer prepends, so this order is the mirror of the forward encode and
        // yields identical bytes.
        writer.writeBytes(value.unknownFields)
        if (value.ts_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.ts_ms)
        if (value.toast != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.toast)
        if (value.call_info != null) PrivateRoomCall.ADAPTER.encodeWithTag(writer, 1,
            value.call_info)
      }

      public override fun decode(reader: ProtoReader): ToastCallInfoEvent {
        // Absent fields keep these defaults. A repeated tag keeps the last value read, and a
        // repeated tag 1 replaces call_info instead of merging. Tags other than 1, 2 and 11 are
        // kept in unknownFields.
        var call_info: PrivateRoomCall? = null
        var toast: String = StringDecoder.decode("")
        var ts_ms: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> call_info = PrivateRoomCall.ADAPTER.decode(reader)
            2 -> toast = ProtoAdapter.STRING.decode(reader)
            11 -> ts_ms = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ToastCallInfoEvent(
          call_info = call_info,
          toast = toast,
          ts_ms = ts_ms,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields and the nested call_info are redacted. The toast text and ts_ms pass
      // through as they are.
      public override fun redact(`value`: ToastCallInfoEvent): ToastCallInfoEvent = value.copy(
        call_info = value.call_info?.let(PrivateRoomCall.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
