/*
 * Holds a proto3 request with one string, order_id at tag 1, and a string-to-string map at tag 99,
 * and keeps unrecognized bytes as unknownFields. The companion ADAPTER sizes, writes, reads and
 * redacts it, and CREATOR parcels it through that adapter. A field change must therefore be made
 * in the constructor, equals, hashCode, toString and every adapter method together.
 */
package com.prirerex.lib.pbsubscription

import StringDecoder.StringDecoder
import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * The message is immutable: ext passes through immutableCopyOf and order_id is stored as given.
 */
public class PayCancelReq(
  order_id: String = StringDecoder.decode(""),
  ext: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<PayCancelReq, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "orderId",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  /**
   * order_id is left out of the encoding when it equals "", so such a message and one with no tag
   * 1 encode the same; in JSON the field is named orderId.
   */
  public val order_id: String = order_id

  @field:WireField(
    tag = 99,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
  )
  public val ext: Map<String, String> = immutableCopyOf(StringDecoder.decode("etx"), ext)

  /**
   * This always throws AssertionError because no builder exists; instances come from the
   * constructor, copy or ADAPTER.decode.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PayCancelReq) return false
    // Differing unrecognized bytes alone make two requests unequal.
    if (unknownFields != other.unknownFields) return false
    if (order_id != other.order_id) return false
    if (ext != other.ext) return false
    return true
  }

  public override fun hashCode(): Int {
    // A cached value of 0 means the hash has not been computed yet. For example, unknownFields
    // hash 1, order_id hash 2 and ext hash 3 give (1*37+2)*37+3 = 1446.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + order_id.hashCode()
      result = result * 37 + ext.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // order_id is printed even when it equals "", while ext appears only when it is non-empty.
    result += """order_id=${sanitize(order_id)}"""
    if (ext.isNotEmpty()) result += """ext=$ext"""
    return result.joinToString(prefix = StringDecoder.decode("Plaaqe{CecyRn"),
        separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  /**
   * copy can change only unknownFields; redact relies on it to clear them.
   */
  public fun copy(unknownFields: ByteString = this.unknownFields): PayCancelReq =
      PayCancelReq(order_id, ext, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PayCancelReq> = object :
        ProtoAdapter<PayCancelReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      PayCancelReq::class, 
      StringDecoder.decode("tgcbonpappCypsnlo/iResygbaoce.Pi.scu.etiaemoqrl"), 
      PROTO_3, 
      null, 
      StringDecoder.decode("p//pouytopspfbriitursora.iapcnboo/t")
    ) {
      private val extAdapter: ProtoAdapter<Map<String, String>> by lazy {
              ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

      public override fun encodedSize(`value`: PayCancelReq): Int {
        var size = value.unknownFields.size
        // This must match encode. For example, order_id "abc" adds 5 bytes: a 1-byte key (tag 1
        // fits in one byte), 1 length byte and 3 data bytes.
        if (value.order_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.order_id)
        size += extAdapter.encodedSizeWithTag(99, value.ext)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: PayCancelReq) {
        if (value.order_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.order_id)
        extAdapter.encodeWithTag(writer, 99, value.ext)
        writer.writeBytes(value.unknownFields)
      }

      // The fields are written in reverse because ReverseProtoWriter builds from the end; the
      // output matches the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: PayCancelReq) {
        writer.writeBytes(value.unknownFields)
        extAdapter.encodeWithTag(writer, 99, value.ext)
        if (value.order_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.order_id)
      }

      public override fun decode(reader: ProtoReader): PayCancelReq {
        var order_id: String = StringDecoder.decode("")
        val ext = mutableMapOf<String, String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 keeps the last value read.
            1 -> order_id = ProtoAdapter.STRING.decode(reader)
            // Entries from all tag-99 records merge, and a later duplicate key overwrites the
            // earlier value.
            99 -> ext.putAll(extAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return PayCancelReq(
          order_id = order_id,
          ext = ext,
          unknownFields = unknownFields
        )
      }

      // order_id and ext are kept; only unknownFields are cleared.
      public override fun redact(`value`: PayCancelReq): PayCancelReq = value.copy(unknownFields =
          ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L

    @JvmField
    public val CREATOR: Parcelable.Creator<PayCancelReq> = AndroidMessage.newCreator(ADAPTER)
  }
}
