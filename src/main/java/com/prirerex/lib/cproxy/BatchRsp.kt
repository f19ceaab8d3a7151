/*
 * Defines a batched response, a list of BatchRspItem entries, encoded as a protobuf message
 * through Wire. Its ADAPTER writes each entry under tag 1 by delegating to BatchRspItem.ADAPTER.
 * It also keeps unrecognized fields, so they survive a decode and re-encode round trip. Like the
 * request, it has no builder, and CREATOR reuses ADAPTER for Android parcels.
 */
package com.prirerex.lib.cproxy

import StringDecoder.StringDecoder as StringDecoder2
import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class BatchRsp(
    rsps: List<BatchRspItem> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<BatchRsp, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(tag = 1, adapter = "com.prirerex.lib.cproxy.BatchRspItem#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 0)
  val rsps: List<BatchRspItem> = immutableCopyOf(StringDecoder2.decode("rssp"), rsps)

  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder2.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatchRsp) return false
    if (unknownFields != other.unknownFields) return false
    if (rsps != other.rsps) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The hash is cached in the base class and equals the unknownFields hash times 37 plus the
      // list hash; for example, 2 and 10 give 84. A result of 0 is recomputed on each call.
      result = result * 37 + rsps.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list adds nothing, so only the prefix and postfix are printed.
    if (rsps.isNotEmpty()) result += StringDecoder2.decode("rsp=s") + rsps
    return result.joinToString(prefix = StringDecoder2.decode("B{acsRtph"),
        separator = StringDecoder2.decode(", "), postfix = StringDecoder2.decode("}"))
  }

  public fun copy(rsps: List<BatchRspItem> = this.rsps, unknownFields: ByteString = this.unknownFields):
      BatchRsp = BatchRsp(rsps, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BatchRsp> = object : ProtoAdapter<BatchRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      BatchRsp::class, 
      StringDecoder2.decode("tgcxRo.ypecco/haoemyoprlt.sipag.Bps"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder2.decode("p/mxrp/ruopfcoc.iy/tnbooroomotpa")
    ) {
      public override fun encodedSize(value: BatchRsp): Int {
        var size = value.unknownFields.size
        // Each item counts as one tagged, length-prefixed entry and an empty list adds nothing. An
        // empty response with no unknown fields therefore has size 0.
        size += BatchRspItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.rsps)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: BatchRsp) {
        BatchRspItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.rsps)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: BatchRsp) {
        // For the reverse writer, unknown fields go first and the list second. The finished bytes
        // then read items, then unknown fields, matching the forward encode.
        writer.writeBytes(value.unknownFields)
        BatchRspItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.rsps)
      }

      public override fun decode(reader: ProtoReader): BatchRsp {
        val rsps = mutableListOf<BatchRspItem>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Items are appended in the order their tag 1 entries appear, so response order
            // follows wire order. Every other tag is kept as unknown.
            1 -> rsps.add(BatchRspItem.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return BatchRsp(
          rsps = rsps,
          unknownFields = unknownFields
        )
      }

      // Each item is redacted through BatchRspItem.ADAPTER and the unknown fields are dropped.
      public override fun redact(value: BatchRsp): BatchRsp = value.copy(
        rsps = value.rsps.redactElements(BatchRspItem.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    @JvmField
    public val CREATOR: Parcelable.Creator<BatchRsp> = AndroidMessage.newCreator(ADAPTER)
  }
}
