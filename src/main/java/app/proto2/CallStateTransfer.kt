/*
 * Defines an immutable proto3 message describing a call moving from one state to another, together
 * with the Wire adapter that turns it into bytes and back. The companion ADAPTER is handed to the
 * Message base class, so size computation, encoding and decoding all run through it, and
 * encodedSize must agree byte for byte with what encode writes. Fields left at their NONE enum
 * value, zero, null or "" are not written, and decode leaves a field at that same default when its
 * tag is absent. Unrecognised tags, and enum numbers with no matching constant, are kept in
 * unknownFields so they survive a decode followed by a re-encode.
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
import okio.ByteString

/**
 * 通话状态转换
 */
public class CallStateTransfer(
  @field:WireField(
    tag = 1,
    adapter =
        "com.prirerex.lib.api.hiiu.CallStateTransferReason#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val reason: CallStateTransferReason = CallStateTransferReason.CALL_STATE_TRANSFER_REASON_NONE,
  @field:WireField(
    tag = 2,
    adapter = "com.prirerex.lib.api.hiiu.CallState#ADAPTER",
    jsonName = "fromState",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val from_state: CallState = CallState.CALL_STATE_NONE,
  @field:WireField(
    tag = 3,
    adapter = "com.prirerex.lib.api.hiiu.CallState#ADAPTER",
    jsonName = "toState",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val to_state: CallState = CallState.CALL_STATE_NONE,
  @field:WireField(
    tag = 4,
    adapter = "com.prirerex.lib.api.hiiu.RtcState#ADAPTER",
    jsonName = "rtcState",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val rtc_state: MediaState? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "transferMs",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val transfer_ms: Long = 0L,
  @field:WireField(
    tag = 6,
    adapter = "com.prirerex.lib.api.hiiu.CallRole#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val role: CallRole = CallRole.CALL_ROLE_NONE,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  public val uid: Long = 0L,
  @field:WireField(
    tag = 100,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  public val expand: String = StringDecoder.StringDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CallStateTransfer, Nothing>(ADAPTER, unknownFields) {
  // The builder type is Nothing, so no builder exists. Instances come only from the constructor,
  // copy or decode, and calling this always throws AssertionError.
  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  // unknownFields takes part in the comparison, so two messages with identical declared fields but
  // different retained unknown bytes are not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CallStateTransfer) return false
    if (unknownFields != other.unknownFields) return false
    if (reason != other.reason) return false
    if (from_state != other.from_state) return false
    if (to_state != other.to_state) return false
    if (rtc_state != other.rtc_state) return false
    if (transfer_ms != other.transfer_ms) return false
    if (role != other.role) return false
    if (uid != other.uid) return false
    if (expand != other.expand) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in the Message's hashCode field; 0 means not yet computed
    var result = super.hashCode
    // A computed hash that happens to be 0 looks the same as "not cached yet", so such a message
    // recomputes it on every call; the value returned is still correct.
    if (result == 0) {
      // Folds each field into the running value with multiplier 37, in declaration order. With a
      // start of 0 and two fields hashing to 1 and 2, the result is (0*37+1)*37+2 = 39. Any field
      // added to equals must also be folded in here to keep the two consistent.
      result = unknownFields.hashCode()
      result = result * 37 + reason.hashCode()
      result = result * 37 + from_state.hashCode()
      result = result * 37 + to_state.hashCode()
      // rtc_state is nullable, so an absent nested message contributes 0.
      result = result * 37 + (rtc_state?.hashCode() ?: 0)
      result = result * 37 + transfer_ms.hashCode()
      result = result * 37 + role.hashCode()
      result = result * 37 + uid.hashCode()
      result = result * 37 + expand.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.StringDecoder.decode("reason=") + reason
    result += StringDecoder.StringDecoder.decode("fttsa=moe_r") + from_state
    result += StringDecoder.StringDecoder.decode("t=osta_et") + to_state
    // Only rtc_state is skipped when absent; every other field is printed even at its default.
    if (rtc_state != null) result += StringDecoder.StringDecoder.decode("ret=ctsta_") + rtc_state
    result += StringDecoder.StringDecoder.decode("t_fnasr=serm") + transfer_ms
    result += StringDecoder.StringDecoder.decode("rel=o") + role
    result += StringDecoder.StringDecoder.decode("ui=d") + uid
    result += StringDecoder.StringDecoder.decode("expand=") + expand
    return result.joinToString(prefix = StringDecoder.StringDecoder.decode("CeitiStt{nTllaanoras"), separator = ", ", postfix =
        StringDecoder.StringDecoder.decode("}"))
  }

  // unknownFields carries over unless overridden, which is how redact drops them while keeping the
  // declared fields.
  public fun copy(
    reason: CallStateTransferReason = this.reason,
    from_state: CallState = this.from_state,
    to_state: CallState = this.to_state,
    rtc_state: MediaState? = this.rtc_state,
    transfer_ms: Long = this.transfer_ms,
    role: CallRole = this.role,
    uid: Long = this.uid,
    expand: String = this.expand,
    unknownFields: ByteString = this.unknownFields,
  ): CallStateTransfer = CallStateTransfer(reason, from_state, to_state, rtc_state, transfer_ms, role,
      uid, expand, unknownFields)

  public companion object {
    // Exposes ADAPTER as a plain static field for Java callers.
    @JvmField
    public val ADAPTER: ProtoAdapter<CallStateTransfer> = object : ProtoAdapter<CallStateTransfer>(
      FieldEncoding.LENGTH_DELIMITED, 
      CallStateTransfer::class, 
      StringDecoder.StringDecoder.decode("tgchlaye/.eolaan..urgmSiiCtste.ipsiplpoTtnaiioao"),
      Syntax.PROTO_3, 
      null, 
      StringDecoder.StringDecoder.decode("a./tplaloiprco")
    ) {
      // Counts the retained unknown bytes plus each non-default field with its key and any length
      // prefix. For example, transfer_ms = 1500 at tag 5 adds 3: one key byte and a two-byte
      // varint, since 1500 is above 127 but below 16384.
      public override fun encodedSize(`value`: CallStateTransfer): Int {
        var size = value.unknownFields.size
        if (value.reason != CallStateTransferReason.CALL_STATE_TRANSFER_REASON_NONE) size +=
            CallStateTransferReason.ADAPTER.encodedSizeWithTag(1, value.reason)
        if (value.from_state != CallState.CALL_STATE_NONE) size +=
            CallState.ADAPTER.encodedSizeWithTag(2, value.from_state)
        if (value.to_state != CallState.CALL_STATE_NONE) size +=
            CallState.ADAPTER.encodedSizeWithTag(3, value.to_state)
        if (value.rtc_state != null) size += MediaState.ADAPTER.encodedSizeWithTag(4, value.rtc_state)
        if (value.transfer_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5,
            value.transfer_ms)
        if (value.role != CallRole.CALL_ROLE_NONE) size += CallRole.ADAPTER.encodedSizeWithTag(6,
            value.role)
        if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.uid)
        // Tag 100 needs a two-byte key, because (100 shl 3) plus the wire type is above 127.
        if (value.expand != "") size += ProtoAdapter.STRING.encodedSizeWithTag(100, value.expand)
        return size
      }

      // Writes fields in ascending tag order, skipping exactly the defaults that encodedSize
      // skips, then appends the unknown bytes last.
      public override fun encode(writer: ProtoWriter, `value`: CallStateTransfer): Unit {
        if (value.reason != CallStateTransferReason.CALL_STATE_TRANSFER_REASON_NONE)
            CallStateTransferReason.ADAPTER.encodeWithTag(writer, 1, value.reason)
        if (value.from_state != CallState.CALL_STATE_NONE) CallState.ADAPTER.encodeWithTag(writer, 2,
            value.from_state)
        if (value.to_state != CallState.CALL_STATE_NONE) CallState.ADAPTER.encodeWithTag(writer, 3,
            value.to_state)
        if (value.rtc_state != null) MediaState.ADAPTER.encodeWithTag(writer, 4, value.rtc_state)
        if (value.transfer_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.transfer_ms)
        if (value.role != CallRole.CALL_ROLE_NONE) CallRole.ADAPTER.encodeWithTag(writer, 6,
            value.role)
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.uid)
        if (value.expand != "") ProtoAdapter.STRING.encodeWithTag(writer, 100, value.expand)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds output from the end backwards, so the steps run in mirror order:
      // unknown bytes first, then tag 100 down to tag 1. The finished bytes match the forward
      // encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: CallStateTransfer): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.expand != "") ProtoAdapter.STRING.encodeWithTag(writer, 100, value.expand)
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.uid)
        if (value.role != CallRole.CALL_ROLE_NONE) CallRole.ADAPTER.encodeWithTag(writer, 6,
            value.role)
        if (value.transfer_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.transfer_ms)
        if (value.rtc_state != null) MediaState.ADAPTER.encodeWithTag(writer, 4, value.rtc_state)
        if (value.to_state != CallState.CALL_STATE_NONE) CallState.ADAPTER.encodeWithTag(writer, 3,
            value.to_state)
        if (value.from_state != CallState.CALL_STATE_NONE) CallState.ADAPTER.encodeWithTag(writer, 2,
            value.from_state)
        if (value.reason != CallStateTransferReason.CALL_STATE_TRANSFER_REASON_NONE)
            CallStateTransferReason.ADAPTER.encodeWithTag(writer, 1, value.reason)
      }

      // Every local starts at its field's default, so a tag missing from the input leaves that
      // default. If a tag occurs twice, the later value overwrites the earlier one.
      public override fun decode(reader: ProtoReader): CallStateTransfer {
        var reason: CallStateTransferReason = CallStateTransferReason.CALL_STATE_TRANSFER_REASON_NONE
        var fromState: CallState = CallState.CALL_STATE_NONE
        var toState: CallState = CallState.CALL_STATE_NONE
        var rtcState: MediaState? = null
        var transferMs: Long = 0L
        var role: CallRole = CallRole.CALL_ROLE_NONE
        var uid: Long = 0L
        var expand: String = StringDecoder.StringDecoder.decode("")
        // forEachTag reads tags until the message ends and returns the bytes gathered for skipped
        // fields and for any values added through addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no matching constant is not lost: it is stored as an unknown
            // VARINT field under the same tag, so re-encoding still emits it, while reason keeps
            // its default.
            1 -> try {
              reason = CallStateTransferReason.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              fromState = CallState.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> try {
              toState = CallState.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // The nested message and integer fields have no try block, so any exception from their
            // adapters propagates out of decode.
            4 -> rtcState = MediaState.ADAPTER.decode(reader)
            5 -> transferMs = ProtoAdapter.INT64.decode(reader)
            6 -> try {
              role = CallRole.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> uid = ProtoAdapter.INT64.decode(reader)
            100 -> expand = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CallStateTransfer(
          reason = reason,
          from_state = fromState,
          to_state = toState,
          rtc_state = rtcState,
          transfer_ms = transferMs,
          role = role,
          uid = uid,
          expand = expand,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which the nested rtc_state has gone through MediaState's own redact and
      // unknownFields is emptied; the enum and number fields are kept unchanged.
      public override fun redact(`value`: CallStateTransfer): CallStateTransfer =
          value.copy(rtc_state = value.rtc_state?.let(MediaState.ADAPTER::redact), unknownFields =
          ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
