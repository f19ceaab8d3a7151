/*
 * Holds a proto3 message whose only known field is a string-to-string map at tag 99. Every other
 * tag read is kept byte for byte in unknownFields and written back after the map. The companion
 * ADAPTER sizes, writes, reads and redacts it, and CREATOR parcels it through that adapter. A map
 * with no entries encodes to nothing, so an instance with an empty map and no unknown fields is
 * zero bytes long.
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
import okio.ByteString

public class PayCancelRsp(
  ext: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<PayCancelRsp, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 99,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
  )
  /**
   * ext passes through immutableCopyOf, so the message exposes no way to change its entries.
   */
  public val ext: Map<String, String> = immutableCopyOf(StringDecoder.decode("etx"), ext)

  /**
   * This always throws AssertionError; instances come from the constructor, copy or
   * ADAPTER.decode.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PayCancelRsp) return false
    // Two responses with the same map but different unrecognized bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (ext != other.ext) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is computed once and stored in super.hashCode, with 0 meaning not yet computed. For
    // example, unknownFields hash 2 and ext hash 5 give 2*37+5 = 79.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + ext.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // With an empty map, the result is just the prefix and postfix joined around nothing.
    if (ext.isNotEmpty()) result += """ext=$ext"""
    return result.joinToString(prefix = StringDecoder.decode("Plaaps{CecyRn"),
        separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  /**
   * copy can change only unknownFields; ext carries over unchanged.
   */
  public fun copy(unknownFields: ByteString = this.unknownFields): PayCancelRsp = PayCancelRsp(ext,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PayCancelRsp> = object :
        ProtoAdapter<PayCancelRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      PayCancelRsp::class, 
      StringDecoder.decode("tgcbonpappCypsnlo/iResygbaoce.Pi.scu.stiaemoprl"), 
      PROTO_3, 
      null, 
      StringDecoder.decode("p//pouytopspfbriitursora.iapcnboo/t")
    ) {
      // This adapter is built on first use and shared by encodedSize, both encode methods and
      // decode.
      private val extAdapter: ProtoAdapter<Map<String, String>> by lazy {
              ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

      // The size is the unknown bytes plus one tagged record per map entry, so an empty map with
      // no unknown fields gives 0.
      public override fun encodedSize(`value`: PayCancelRsp): Int {
        var size = value.unknownFields.size
        size += extAdapter.encodedSizeWithTag(99, value.ext)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: PayCancelRsp) {
        extAdapter.encodeWithTag(writer, 99, value.ext)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter writes from the end, so unknownFields come first here to end up last in
      // the output, as in the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: PayCancelRsp) {
        writer.writeBytes(value.unknownFields)
        extAdapter.encodeWithTag(writer, 99, value.ext)
      }

      public override fun decode(reader: ProtoReader): PayCancelRsp {
        val ext = mutableMapOf<String, String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Entries from repeated tag-99 records merge into one map, and a later duplicate key
            // replaces the earlier value.
            99 -> ext.putAll(extAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return PayCancelRsp(
          ext = ext,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps ext and only clears unknownFields.
      public override fun redact(`value`: PayCancelRsp): PayCancelRsp = value.copy(unknownFields =
          ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L

    @JvmField
    public val CREATOR: Parcelable.Creator<PayCancelRsp> = AndroidMessage.newCreator(ADAPTER)
  }
}
