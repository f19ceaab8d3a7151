/*
 * Defines an immutable proto3 request message that holds an optional FeatureValues and an optional
 * ClientInfo, and uses Wire's ProtoAdapter for all encoding and decoding. Instances are built
 * through the constructor, because newBuilder always throws. The companion ADAPTER encodes,
 * decodes and redacts them, and CREATOR reuses that adapter for Android Parcelable support. Tags
 * 10 and 11 must stay the same in encodedSize, both encode methods and decode, and unrecognised
 * tags survive a round trip in unknownFields.
 */
package com.prirerex.lib.comm.api.platform.activation

import StringDecoder.StringDecoder

import android.os.Parcelable

import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import java.io.IOException

import okio.ByteString

/**
 * Both fields default to null, and a null field is left out of the encoded bytes entirely rather
 * than written as an empty nested message.
 */
public class SubmitFeaturesReq(
  @field:WireField(
    tag = 10,
    adapter = "com.prirerex.lib.comm.api.platform.activation.FeatureValues#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val featrues: FeatureValues? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.prirerex.lib.comm.api.platform.activation.ClientInfo#ADAPTER",
    jsonName = "clientInfo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val client_info: ClientInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SubmitFeaturesReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * The second type argument is Nothing, so there is no builder and this always throws
   * AssertionError; callers must use the constructor.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  /**
   * Two requests are equal only when their unknown bytes and both nested messages match, so a
   * decoded message with extra unrecognised tags differs from one built with the same known
   * fields.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubmitFeaturesReq) return false
    if (unknownFields != other.unknownFields) return false
    if (featrues != other.featrues) return false
    if (client_info != other.client_info) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class field, where 0 means not yet computed, so a message
    // whose hash really works out to 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (featrues?.hashCode() ?: 0)
      result = result * 37 + (client_info?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed, so a request with both fields null prints just the prefix
    // and postfix.
    if (featrues != null) result += StringDecoder.decode("f=eteuasr") + featrues
    if (client_info != null) result += StringDecoder.decode("cnteini=o_lf") + client_info
    return result.joinToString(prefix = StringDecoder.decode("Saqe{umRrFttsbueie"), separator =
        StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<SubmitFeaturesReq> = object : ProtoAdapter<SubmitFeaturesReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubmitFeaturesReq::class, 
      StringDecoder.decode("tgc.tt.eeooprtisom.aSu..pimqpactp/fnRsobgmiymolatoFcaleamiaiver.eu"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("p/taouatopmpfrrietorfofa.ulp/ebor/t")
    ) {
      public override fun encodedSize(`value`: SubmitFeaturesReq): Int {
        var size = value.unknownFields.size
        // This must skip exactly the fields that encode skips, or the length prefix written for an
        // embedded SubmitFeaturesReq would not match its bytes.
        if (value.featrues != null) size += FeatureValues.ADAPTER.encodedSizeWithTag(10, value.featrues)
        if (value.client_info != null) size += ClientInfo.ADAPTER.encodedSizeWithTag(11, value.client_info)
        return size
      }

      @Throws(IOException::class)
      public override fun encode(writer: ProtoWriter, `value`: SubmitFeaturesReq): Unit {
        if (value.featrues != null) FeatureValues.ADAPTER.encodeWithTag(writer, 10, value.featrues)
        if (value.client_info != null) ClientInfo.ADAPTER.encodeWithTag(writer, 11, value.client_info)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      public override fun encode(writer: ReverseProtoWriter, `value`: SubmitFeaturesReq): Unit {
        // The reverse writer fills from the end, so fields go in reverse order: unknown bytes
        // first, then tag 11, then tag 10. The finished output then has the same order as the
        // forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.client_info != null) ClientInfo.ADAPTER.encodeWithTag(writer, 11, value.client_info)
        if (value.featrues != null) FeatureValues.ADAPTER.encodeWithTag(writer, 10, value.featrues)
      }

      @Throws(IOException::class)
      public override fun decode(reader: ProtoReader): SubmitFeaturesReq {
        var featrues: FeatureValues? = null
        var client_info: ClientInfo? = null
        // forEachTag returns the raw bytes of every tag routed to readUnknownField; if tag 10 or
        // 11 repeats, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            10 -> featrues = FeatureValues.ADAPTER.decode(reader)
            11 -> client_info = ClientInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SubmitFeaturesReq(
          featrues = featrues,
          client_info = client_info,
          unknownFields = unknownFields
        )
      }

      // Nested messages go through their own adapters' redact, and unknown fields are dropped, so
      // a redacted copy carries no bytes this adapter cannot name.
      public override fun redact(`value`: SubmitFeaturesReq): SubmitFeaturesReq = SubmitFeaturesReq(
        featrues = value.featrues?.let(FeatureValues.ADAPTER::redact),
        client_info = value.client_info?.let(ClientInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelling writes the ADAPTER encoding, so any change to the wire format also changes what
     * is stored in a Parcel.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<SubmitFeaturesReq> = AndroidMessage.newCreator(ADAPTER)
  }
}
