/*
 * Defines a batched request, a list of items plus a timeout, encoded in protobuf wire format
 * through the Wire library. The companion ADAPTER does all sizing, encoding, decoding and
 * redaction, and hands each list element to BatchReqItem.ADAPTER. CREATOR reuses that adapter to
 * move the message through Android parcels. Instances cannot be changed, since newBuilder always
 * throws, so new values come only from the constructor or copy. Fields the decoder does not
 * recognize are kept in unknownFields and written back out on encode.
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

/**
 * timeout follows proto3 identity rules: 0 means unset, is never written to the wire, and is what
 * decode yields when tag 2 is absent.
 */
class BatchReq(
    reqs: List<BatchReqItem> = emptyList(),
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val timeout: Long = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<BatchReq, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(tag = 1, adapter = "com.prirerex.lib.cproxy.BatchReqItem#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 0)
  val reqs: List<BatchReqItem> = immutableCopyOf(StringDecoder2.decode("resq"), reqs)

  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder2.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatchReq) return false
    // Preserved unknown bytes take part in equality, so two requests with equal reqs and timeout
    // but different unknownFields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (reqs != other.reqs) return false
    if (timeout != other.timeout) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class field, where 0 means not yet computed, so a hash that
    // really is 0 is recomputed on every call. Fields are folded in with multiplier 37: unknown
    // hash 1, reqs hash 2 and timeout hash 3 give (1*37+2)*37+3 = 1446.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + reqs.hashCode()
      result = result * 37 + timeout.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out of the text, while timeout is printed even when it is 0.
    if (reqs.isNotEmpty()) result += StringDecoder2.decode("rsq=e") + reqs
    result += StringDecoder2.decode("tietum=o") + timeout
    return result.joinToString(prefix = StringDecoder2.decode("B{aceRtqh"), separator = ", ",
        postfix = StringDecoder2.decode("}"))
  }

  public fun copy(
    reqs: List<BatchReqItem> = this.reqs,
    timeout: Long = this.timeout,
    unknownFields: ByteString = this.unknownFields,
  ): BatchReq = BatchReq(reqs, timeout, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BatchReq> = object : ProtoAdapter<BatchReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      BatchReq::class, 
      StringDecoder2.decode("tgcxRo.yqecco/haoemyoprlt.sipag.Bpe"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder2.decode("p/mxrp/ruopfcoc.iy/tnbooroomotpa")
    ) {
      public override fun encodedSize(value: BatchReq): Int {
        var size = value.unknownFields.size
        // The result must equal what encode writes, so the same zero-timeout skip applies here.
        // The repeated adapter counts one tagged entry per item and nothing for an empty list.
        size += BatchReqItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.reqs)
        if (value.timeout != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.timeout)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: BatchReq) {
        BatchReqItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.reqs)
        if (value.timeout != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.timeout)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: BatchReq) {
        // ReverseProtoWriter fills its buffer from the end backwards, so fields go in the opposite
        // order to the forward encode. The finished bytes then read reqs, timeout, unknown fields
        // in both cases.
        writer.writeBytes(value.unknownFields)
        if (value.timeout != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.timeout)
        BatchReqItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.reqs)
      }

      public override fun decode(reader: ProtoReader): BatchReq {
        val reqs = mutableListOf<BatchReqItem>()
        var timeout: Long = 0
        // forEachTag visits every field in the input and returns the bytes gathered by
        // readUnknownField, which become the result's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 appends one item, so items keep their wire order. A repeated tag 2
            // overwrites the earlier value, leaving the last timeout read.
            1 -> reqs.add(BatchReqItem.ADAPTER.decode(reader))
            2 -> timeout = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BatchReq(
          reqs = reqs,
          timeout = timeout,
          unknownFields = unknownFields
        )
      }

      // Every item is redacted through BatchReqItem.ADAPTER and the unknown fields are dropped,
      // while timeout is kept as is.
      public override fun redact(value: BatchReq): BatchReq = value.copy(
        reqs = value.reqs.redactElements(BatchReqItem.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    @JvmField
    public val CREATOR: Parcelable.Creator<BatchReq> = AndroidMessage.newCreator(ADAPTER)
  }
}
