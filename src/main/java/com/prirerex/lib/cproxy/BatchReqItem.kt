/*
 * Defines one entry of a batched request, an optional ReqControl and an opaque byte body, encoded
 * as a protobuf message through Wire. BatchReq.ADAPTER calls this ADAPTER once for each element of
 * its list. This adapter in turn passes req_ctrl to ReqControl.ADAPTER as a nested message. Both
 * fields follow proto3 identity rules: a null control and an empty body are skipped on the wire,
 * and decode restores those same defaults. Redaction goes through the companion copy helper, which
 * replaces the control and unknown fields but carries the body over.
 */
package com.prirerex.lib.cproxy

import StringDecoder.StringDecoder as StringDecoder2
import android.os.Parcelable
import com.prirerex.lib.scommon.ReqControl
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * req_ctrl is nullable because a nested message has no identity value, so null stands for an
 * absent tag 1. req_body defaults to ByteString.EMPTY, which counts as unset.
 */
class BatchReqItem(
    @field:WireField(tag = 1, adapter = "com.prirerex.lib.scommon.ReqControl#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "reqCtrl", schemaIndex = 0)
    val req_ctrl: ReqControl? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BYTES", label = WireField.Label.OMIT_IDENTITY, jsonName = "reqBody", schemaIndex = 1)
    val req_body: ByteString = ByteString.EMPTY,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<BatchReqItem, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder2.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatchReqItem) return false
    if (unknownFields != other.unknownFields) return false
    // The nested control is compared with its own equals. The != operator on nullable values also
    // handles a null on either side.
    if (req_ctrl != other.req_ctrl) return false
    if (req_body != other.req_body) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null control adds 0 to the running 37-multiplier hash. For example, unknown hash 5, no
      // control and body hash 7 give (5*37+0)*37+7 = 6852.
      result = result * 37 + (req_ctrl?.hashCode() ?: 0)
      result = result * 37 + req_body.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The control is printed only when present, while the body is always printed, even when empty.
    if (req_ctrl != null) result += StringDecoder2.decode("r=e_rtqlc") + req_ctrl
    result += StringDecoder2.decode("r=e_doqyb") + req_body
    return result.joinToString(prefix = StringDecoder2.decode("BIhame{cqettR"),
        separator = StringDecoder2.decode(", "), postfix = StringDecoder2.decode("}"))
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BatchReqItem> = object : ProtoAdapter<BatchReqItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      BatchReqItem::class, 
      StringDecoder2.decode("tgcxRpactmeph..Bysag/Iiepqme.rlooyetooc"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder2.decode("p/mxrp/ruopfcoc.iy/tnbooroomotpa")
    ) {
      public override fun encodedSize(value: BatchReqItem): Int {
        var size = value.unknownFields.size
        // The skip conditions mirror encode exactly, so this size matches the bytes written. An
        // item with no control, an empty body and no unknown fields has size 0.
        if (value.req_ctrl != null) size += ReqControl.ADAPTER.encodedSizeWithTag(1,
            value.req_ctrl)
        if (value.req_body != ByteString.EMPTY) size +=
            ProtoAdapter.BYTES.encodedSizeWithTag(2, value.req_body)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: BatchReqItem) {
        if (value.req_ctrl != null) ReqControl.ADAPTER.encodeWithTag(writer, 1, value.req_ctrl)
        if (value.req_body != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2,
            value.req_body)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: BatchReqItem) {
        // For the reverse writer the order is unknown fields, body, then control. The finished
        // bytes therefore read control, body, unknown fields, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.req_body != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2,
            value.req_body)
        if (value.req_ctrl != null) ReqControl.ADAPTER.encodeWithTag(writer, 1, value.req_ctrl)
      }

      public override fun decode(reader: ProtoReader): BatchReqItem {
        var req_ctrl: ReqControl? = null
        var req_body: ByteString = ByteString.EMPTY
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier control instead of merging it, and a repeated
            // tag 2 keeps only the last body.
            1 -> req_ctrl = ReqControl.ADAPTER.decode(reader)
            2 -> req_body = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BatchReqItem(
          req_ctrl = req_ctrl,
          req_body = req_body,
          unknownFields = unknownFields
        )
      }

      // The body is left unchanged. The control is redacted through ReqControl.ADAPTER only when
      // present, and passing ByteString.EMPTY as the third argument clears the unknown fields.
      public override fun redact(value: BatchReqItem): BatchReqItem = BatchReqItem.copy(
        value,
        value.req_ctrl?.let(ReqControl.ADAPTER::redact),
        ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    @JvmField
    public val CREATOR: Parcelable.Creator<BatchReqItem> = AndroidMessage.newCreator(ADAPTER)

    // Copies the item with a new control and unknown fields, keeping its body.
    @JvmStatic
    public fun copy(item: BatchReqItem, req_ctrl: ReqControl?, unknownFields: ByteString): BatchReqItem =
        BatchReqItem(req_ctrl, item.req_body, unknownFields)
  }
}
