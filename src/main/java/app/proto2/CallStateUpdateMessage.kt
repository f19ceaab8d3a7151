/*
 * Defines an immutable Wire protobuf message that carries two longs, seq and ts_ms, an optional
 * nested CallStateTransferChain, and any unrecognized fields read off the wire. The companion
 * ADAPTER is its only codec. Its size, both encode variants and decode all treat zero longs and a
 * null chain as absent, so those values are never written and decode back to the defaults. Tags
 * other than 1 to 3 are kept in unknownFields and written after the known fields, so they survive
 * a decode and encode round trip. newBuilder always throws, so new values come from the
 * constructor, decode or copy.
 */
package app.proto2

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

class CallStateUpdateMessage(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val seq: Long = 0L,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "tsMs",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val ts_ms: Long = 0L,
  @WireField(
    tag = 3,
    adapter = "com.prirerex.lib.api.hiiu.CallStateTransferChain#ADAPTER",
    jsonName = "stateTransferChain",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val state_transfer_chain: CallStateTransferChain? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CallStateUpdateMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are not supported for this message: any call throws AssertionError instead of
   * returning.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CallStateUpdateMessage) return false
    // Unknown fields count toward equality. Two messages with the same seq, ts_ms and chain but
    // different unrecognized bytes are therefore not equal.
    if (unknownFields != other.unknownFields) return false
    if (seq != other.seq) return false
    if (ts_ms != other.ts_ms) return false
    if (state_transfer_chain != other.state_transfer_chain) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the Message base-class field, and 0 means not yet computed. A message
    // whose real hash is 0 recomputes it on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field folds in as result*37 + fieldHash. For example, with seq=5, ts_ms=0 and no
      // chain, the result is ((u*37+5)*37+0)*37+0, where u is the unknown-fields hash.
      result = result * 37 + seq.hashCode()
      result = result * 37 + ts_ms.hashCode()
      result = result * 37 + (state_transfer_chain?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("se=q") + seq
    result += StringDecoder.decode("t_ss=m") + ts_ms
    // The nested chain is listed only when present, while both longs are always listed, zeros
    // included.
    if (state_transfer_chain != null) result += StringDecoder.decode("saheraetcr=afs_nt_int") + state_transfer_chain
    return result.joinToString(prefix = StringDecoder.decode("NlreCTdlsieottnarfataryfeS{"),
        separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  /**
   * Only the chain and the unknown fields can be replaced here, and seq and ts_ms carry over
   * unchanged. redact below depends on this.
   */
  fun copy(state_transfer_chain: CallStateTransferChain?, unknownFields: ByteString): CallStateUpdateMessage =
      CallStateUpdateMessage(seq, ts_ms, state_transfer_chain, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    // This shared codec is passed to the Message constructor and used for size, encoding, decoding
    // and redaction of every instance.
    @JvmField
    public val ADAPTER: ProtoAdapter<CallStateUpdateMessage> = object :
        ProtoAdapter<CallStateUpdateMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      CallStateUpdateMessage::class, 
      StringDecoder.decode("tgchitspaaNlnei.yTdpiafo/faoiSeoCrmag.rieu.l.lreystoetp"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("afp.ntpityo/iroo")
    ) {
      override fun encodedSize(value: CallStateUpdateMessage): Int {
        var size = value.unknownFields.size
        // Zero is the proto3 default and is skipped, which matches encode. For example, seq=5
        // costs 1 tag byte + 1 varint byte = 2, while a negative seq takes 10 varint bytes, so 11.
        if (value.seq != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.seq)
        if (value.ts_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.ts_ms)
        if (value.state_transfer_chain != null) size +=
            CallStateTransferChain.ADAPTER.encodedSizeWithTag(3, value.state_transfer_chain)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CallStateUpdateMessage) {
        if (value.seq != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.seq)
        if (value.ts_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.ts_ms)
        if (value.state_transfer_chain != null)
            CallStateTransferChain.ADAPTER.encodeWithTag(writer, 3, value.state_transfer_chain)
        // Unknown bytes are appended after the known tags, which are written in ascending order.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end, so this writes fields in the opposite
      // order: unknown bytes first and seq last. The result is the same byte layout as the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, `value`: CallStateUpdateMessage) {
        writer.writeBytes(value.unknownFields)
        if (value.state_transfer_chain != null)
            CallStateTransferChain.ADAPTER.encodeWithTag(writer, 3, value.state_transfer_chain)
        if (value.ts_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.ts_ms)
        if (value.seq != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.seq)
      }

      override fun decode(reader: ProtoReader): CallStateUpdateMessage {
        // The locals start at the defaults, so fields missing from the input decode as 0 or null.
        var seq: Long = 0L
        var tsMs: Long = 0L
        var stateTransferChain: CallStateTransferChain? = null
        // forEachTag loops until the message ends. It returns the bytes set aside by
        // readUnknownField as the new message's unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> seq = ProtoAdapter.INT64.decode(reader)
            2 -> tsMs = ProtoAdapter.INT64.decode(reader)
            // If tag 3 occurs more than once, the last decoded chain is the one kept.
            3 -> stateTransferChain = CallStateTransferChain.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CallStateUpdateMessage(
          seq = seq,
          ts_ms = tsMs,
          state_transfer_chain = stateTransferChain,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the nested chain through that chain's own adapter and drops the
      // unknown fields. seq and ts_ms are kept as they are.
      override fun redact(`value`: CallStateUpdateMessage): CallStateUpdateMessage = value.copy(
        state_transfer_chain = value.state_transfer_chain?.let(CallStateTransferChain.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
