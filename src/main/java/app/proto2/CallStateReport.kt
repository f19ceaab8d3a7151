/*
 * Pairs optional call information (tag 1) with an ordered list of state transitions (repeated tag
 * 10) in an immutable proto3 Wire message. Decode collects every tag 10 record into a mutable
 * list, and the constructor stores it as a read-only list. Encoding writes the call info only when
 * it is present, then each transition as its own tag 10 record, then the unknown bytes. The raw
 * call_info property is private, and the adapter reads it through the callInfo getter.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString
import StringDecoder.StringDecoder

class CallStateReport(
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.api.hiiu.CallInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "callInfo",
    schemaIndex = 0,
  )
  private val call_info: CallInfo? = null,
  transitions: List<CallStateTransfer>,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CallStateReport, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 10,
    adapter = "com.prirerex.lib.api.hiiu.CallStateTransition#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * immutableCopyOf stores the list passed to the constructor as a read-only list. Callers and
   * decode's mutable list cannot change the message's transitions through this property.
   */
  val transitions: List<CallStateTransfer> = immutableCopyOf(StringDecoder.decode("totiisnansr"), transitions)

  val callInfo: CallInfo?
    get() = call_info

  /**
   * Builds a report with no call info, no transitions and no unknown bytes. Such a report encodes
   * to zero bytes.
   */
  constructor() : this(null, emptyList(), ByteString.EMPTY)

  override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"));
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CallStateReport) return false
    if (unknownFields != other.unknownFields) return false
    if (call_info != other.call_info) return false
    if (transitions != other.transitions) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (call_info?.hashCode() ?: 0)
      // A list hash depends on element order, so the same transitions in another order hash
      // differently. This matches equals, which also compares the lists in order.
      result = result * 37 + transitions.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Each part is printed only when set, so a report with no call info and no transitions prints
    // just the prefix and the postfix.
    if (call_info != null) result += StringDecoder.decode("cof=li_anl") + call_info
    if (transitions.isNotEmpty()) result += StringDecoder.decode("toinasi=strn") + transitions
    return result.joinToString(prefix = StringDecoder.decode("CerlaithaaraentSTf{nslC"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CallStateReport> = object : ProtoAdapter<CallStateReport>(
      FieldEncoding.LENGTH_DELIMITED, 
      CallStateReport::class, 
      StringDecoder.decode("tgchlaao.itfppiSe.o.rysCsopeeaTluh/rmCigtaia.anilen"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a./tplaloiprco")
    ) {
      override fun encodedSize(`value`: CallStateReport): Int {
        var size = value.unknownFields.size
        if (value.callInfo != null) size += CallInfo.ADAPTER.encodedSizeWithTag(1, value.callInfo)
        // The repeated field has no presence check. An empty list adds 0, and each element adds
        // its own tag 10 key, length prefix and body, so three transitions make three separate
        // records.
        size += CallStateTransfer.ADAPTER.asRepeated().encodedSizeWithTag(10, value.transitions)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CallStateReport) {
        if (value.callInfo != null) CallInfo.ADAPTER.encodeWithTag(writer, 1, value.callInfo)
        CallStateTransfer.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.transitions)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds from the end, so writing unknown bytes, then transitions, then
      // call info leaves the buffer in forward order. That order is tag 1, then tag 10 records,
      // then unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: CallStateReport) {
        writer.writeBytes(value.unknownFields)
        CallStateTransfer.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.transitions)
        if (value.callInfo != null) CallInfo.ADAPTER.encodeWithTag(writer, 1, value.callInfo)
      }

      override fun decode(reader: ProtoReader): CallStateReport {
        var call_info: CallInfo? = null
        val transitions = mutableListOf<CallStateTransfer>()
        val unknownFields = reader.forEachTag { tag ->
        when (tag) {
          1 -> call_info = CallInfo.ADAPTER.decode(reader)
          // Each tag 10 record appends one transition, so the list keeps the order the records had
          // on the wire, even if other tags appear between them.
          10 -> transitions.add(CallStateTransfer.ADAPTER.decode(reader))
        else -> reader.readUnknownField(tag)
        }
        }
        return CallStateReport(
          call_info = call_info,
          transitions = transitions,
          unknownFields = unknownFields
        )
      }

      // Redaction goes into the call info and into every transition through their own adapters. It
      // rebuilds the report without unknown bytes.
      override fun redact(`value`: CallStateReport): CallStateReport = CallStateReport(
        call_info = value.callInfo?.let(CallInfo.ADAPTER::redact),
        transitions = value.transitions.redactElements(CallStateTransfer.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
