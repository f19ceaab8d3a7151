/*
 * Holds the reply to a gems claim: two 64-bit amounts and a card-type string, each proto3 field
 * left off the wire when it has its default value. The companion ADAPTER does all sizing, encoding
 * and decoding, and the Message base relies on it. encodedSize must skip exactly the same fields
 * as both encode methods, or length prefixes will not match the bytes written. Tags the decoder
 * does not know are kept as unknownFields and written back out, so a round trip keeps data this
 * class cannot read.
 */
package app.gems

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import StringDecoder.StringDecoder

/**
 * Instances are immutable; create them with the constructor, with copy, or by decoding.
 */
public class ClaimGemsResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "claimedGemsAmount",
    schemaIndex = 0,
  )
  public val claimedGemsAmount: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "unclaimedGemsAmount",
    schemaIndex = 1,
  )
  public val unclaimedGemsAmount: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "defaultCardType",
    schemaIndex = 2,
  )
  public val defaultCardType: String = StringDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ClaimGemsResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so any code that asks this message for a builder fails at run time.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  /**
   * unknownFields takes part, so two replies with equal amounts but different unrecognised bytes
   * are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClaimGemsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (claimedGemsAmount != other.claimedGemsAmount) return false
    if (unclaimedGemsAmount != other.unclaimedGemsAmount) return false
    if (defaultCardType != other.defaultCardType) return false
    return true
  }

  /**
   * Caches the hash in the base class's hashCode field, where zero means not yet computed, so a
   * hash that works out to zero is recomputed on every call. Fields are folded in with a
   * multiplier of 37, in the same order that equals checks them.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + claimedGemsAmount.hashCode()
      result = result * 37 + unclaimedGemsAmount.hashCode()
      result = result * 37 + defaultCardType.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("cguemmo_=_eiadstnmla") + claimedGemsAmount
    result += StringDecoder.decode("udmlm=gtecaeanunm_sio_") + unclaimedGemsAmount
    result += StringDecoder.decode("dce_=raydtlatfe_up") + sanitize(defaultCardType)
    return result.joinToString(prefix = StringDecoder.decode("GlastlpyIMCedtmhRnraionofC{"), separator = ", ",
        postfix = StringDecoder.decode("}"))
  }

  /**
   * Only unknownFields can be replaced; the three known fields are carried over unchanged.
   */
  public fun copy(unknownFields: ByteString = this.unknownFields): ClaimGemsResponse =
      ClaimGemsResponse(claimedGemsAmount, unclaimedGemsAmount, defaultCardType, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ClaimGemsResponse> = object :
        ProtoAdapter<ClaimGemsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ClaimGemsResponse::class, 
      StringDecoder.decode("tgcvornepptafg.plm.oGdsaiCpsMil.aenRalmC/oeoyyhIo.ipti"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("apvptoo/.piri")
    ) {
      // Starts from the raw size of unknownFields and adds the tag-plus-value size of each
      // non-default field. For example, claimedGemsAmount = 5 adds 2 bytes (one key byte, one
      // varint byte), while a negative amount adds 11 because int64 negatives take a ten-byte
      // varint.
      override fun encodedSize(value: ClaimGemsResponse): Int {
        var size = value.unknownFields.size
        if (value.claimedGemsAmount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.claimedGemsAmount)
        if (value.unclaimedGemsAmount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
            value.unclaimedGemsAmount)
        if (value.defaultCardType != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.defaultCardType)
        return size
      }

      // Writes the fields in tag order 1, 2, 3, then the preserved unknown bytes.
      override fun encode(writer: ProtoWriter, value: ClaimGemsResponse) {
        if (value.claimedGemsAmount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.claimedGemsAmount)
        if (value.unclaimedGemsAmount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.unclaimedGemsAmount)
        if (value.defaultCardType != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.defaultCardType)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run in the opposite order
      // to the forward encode and the output bytes come out the same.
      override fun encode(writer: ReverseProtoWriter, value: ClaimGemsResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.defaultCardType != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.defaultCardType)
        if (value.unclaimedGemsAmount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.unclaimedGemsAmount)
        if (value.claimedGemsAmount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.claimedGemsAmount)
      }

      // Each local starts at its field default, so a tag missing from the input leaves the default
      // in place, and a tag seen twice keeps its later value.
      override fun decode(reader: ProtoReader): ClaimGemsResponse {
        var claimedGemsAmount: Long = 0L
        var unclaimedGemsAmount: Long = 0L
        var defaultCardType: String = StringDecoder.decode("")
        // forEachTag returns the bytes of every tag handed to readUnknownField, and these become
        // the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> claimedGemsAmount = ProtoAdapter.INT64.decode(reader)
            2 -> unclaimedGemsAmount = ProtoAdapter.INT64.decode(reader)
            3 -> defaultCardType = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ClaimGemsResponse(
          claimedGemsAmount = claimedGemsAmount,
          unclaimedGemsAmount = unclaimedGemsAmount,
          defaultCardType = defaultCardType,
          unknownFields = unknownFields
        )
      }

      // Drops only unknownFields; the amounts and card type are not marked as redacted and are
      // kept.
      override fun redact(value: ClaimGemsResponse): ClaimGemsResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
