/*
 * Holds a proto3 message with a repeated Subscription list at tag 1, a string mid at tag 98 and a
 * string-to-string map at tag 99, and keeps any unrecognized bytes as unknownFields. The companion
 * ADAPTER does all the wire work. encodedSize and the two encode methods must write the same
 * fields. decode rebuilds an instance from a ProtoReader, and redact returns a copy with its list
 * elements redacted. CREATOR parcels instances through the same ADAPTER, so a new field has to be
 * added to the class and to every adapter method together.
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
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Instances are immutable: the list and map pass through immutableCopyOf, and there are no
 * setters.
 */
public class ListSubscriptionRsp(
  subscriptions: List<Subscription> = emptyList(),
  mid: String = StringDecoder.decode(""),
  ext: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ListSubscriptionRsp, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.pbsubscription.Subscription#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  public val subscriptions: List<Subscription> =
      immutableCopyOf(StringDecoder.decode("stcunosspibir"), subscriptions)

  @field:WireField(
    tag = 98,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  /**
   * mid is left out of the encoding when it equals "", so a message holding "" encodes the same as
   * one with no tag 98.
   */
  public val mid: String = mid

  @field:WireField(
    tag = 99,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
  )
  public val ext: Map<String, String> = immutableCopyOf(StringDecoder.decode("etx"), ext)

  /**
   * This always throws AssertionError because no builder exists; new values come from the
   * constructor, copy or ADAPTER.decode.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListSubscriptionRsp) return false
    // unknownFields take part in equality, so two messages with equal known fields but different
    // unrecognized bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (subscriptions != other.subscriptions) return false
    if (mid != other.mid) return false
    if (ext != other.ext) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means it has not been computed yet, so a hash that
    // works out to 0 is recomputed on each call. For example, component hashes 1, 2, 3 and 4 give
    // ((1*37+2)*37+3)*37+4 = 53506.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + subscriptions.hashCode()
      result = result * 37 + mid.hashCode()
      result = result * 37 + ext.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (subscriptions.isNotEmpty()) result += """subscriptions=$subscriptions"""
    // mid is listed even when it equals "", while the list and the map appear only when they are
    // non-empty.
    result += """mid=${sanitize(mid)}"""
    if (ext.isNotEmpty()) result += """ext=$ext"""
    return result.joinToString(prefix = StringDecoder.decode("LcRuoSns{trtsbppsiii"),
        separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  /**
   * copy can replace only subscriptions and unknownFields; mid and ext carry over from this
   * instance.
   */
  public fun copy(
    subscriptions: List<Subscription> = this.subscriptions,
    unknownFields: ByteString = this.unknownFields,
  ): ListSubscriptionRsp = ListSubscriptionRsp(subscriptions, mid, ext, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListSubscriptionRsp> = object :
        ProtoAdapter<ListSubscriptionRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListSubscriptionRsp::class, 
      StringDecoder.decode("tgcbouiepbtSog.cip.oibsastpsiilrrenRpcms/npoysLtousp.i"), 
      PROTO_3, 
      null, 
      StringDecoder.decode("p//pouytopspfbriitursora.iapcnboo/t")
    ) {
      // One map adapter is built lazily on first use and shared by size, encode and decode; each
      // map entry is written as its own tag-99 record.
      private val extAdapter: ProtoAdapter<Map<String, String>> by lazy {
              ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

      public override fun encodedSize(`value`: ListSubscriptionRsp): Int {
        var size = value.unknownFields.size
        size += Subscription.ADAPTER.asRepeated().encodedSizeWithTag(1, value.subscriptions)
        // This must match encode byte for byte. For example, a two-character mid adds 5 bytes: a
        // 2-byte key (tag 98 gives key 786, which is above 127), 1 length byte and 2 data bytes.
        if (value.mid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(98, value.mid)
        size += extAdapter.encodedSizeWithTag(99, value.ext)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ListSubscriptionRsp) {
        Subscription.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.subscriptions)
        if (value.mid != "") ProtoAdapter.STRING.encodeWithTag(writer, 98, value.mid)
        extAdapter.encodeWithTag(writer, 99, value.ext)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the fields are written here in the
      // opposite order, unknownFields first, to produce the same bytes as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: ListSubscriptionRsp) {
        writer.writeBytes(value.unknownFields)
        extAdapter.encodeWithTag(writer, 99, value.ext)
        if (value.mid != "") ProtoAdapter.STRING.encodeWithTag(writer, 98, value.mid)
        Subscription.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.subscriptions)
      }

      // Fields may arrive in any order and more than once; forEachTag gathers every unhandled tag
      // into the returned unknownFields bytes.
      public override fun decode(reader: ProtoReader): ListSubscriptionRsp {
        val subscriptions = mutableListOf<Subscription>()
        var mid: String = StringDecoder.decode("")
        val ext = mutableMapOf<String, String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record appends one element, so the list keeps the order the records had
            // on the wire.
            1 -> subscriptions.add(Subscription.ADAPTER.decode(reader))
            // If tag 98 appears more than once, the last value wins.
            98 -> mid = ProtoAdapter.STRING.decode(reader)
            // Map records are merged into one map; a later entry whose key is already present
            // overwrites the earlier value.
            99 -> ext.putAll(extAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ListSubscriptionRsp(
          subscriptions = subscriptions,
          mid = mid,
          ext = ext,
          unknownFields = unknownFields
        )
      }

      // The elements are redacted with Subscription.ADAPTER and unknownFields are dropped; mid and
      // ext are kept as they are.
      public override fun redact(`value`: ListSubscriptionRsp): ListSubscriptionRsp = value.copy(
        subscriptions = value.subscriptions.redactElements(Subscription.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    // Parcelling goes through ADAPTER, so the Parcel holds the same protobuf bytes that encode
    // writes.
    @JvmField
    public val CREATOR: Parcelable.Creator<ListSubscriptionRsp> = AndroidMessage.newCreator(ADAPTER)
  }
}
