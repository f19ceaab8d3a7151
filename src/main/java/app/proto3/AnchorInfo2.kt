/*
 * Wire-style proto3 message with one int64 field at tag 1, plus any unknown fields kept from
 * decoding. The companion ADAPTER computes the encoded size, encodes forward and in reverse,
 * decodes and redacts. Because the field uses OMIT_IDENTITY, 0 is never written, and an absent
 * field decodes back to 0L, so "zero" and "not set" cannot be told apart. There is no builder;
 * copy produces modified instances.
 */
package app.proto3

import StringDecoder.StringDecoder as StringDecoder2
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class AnchorInfo2(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "anchorUid",
    schemaIndex = 0,
  )
  val anchorUid: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AnchorInfo2, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are not supported; newBuilder always throws, so use copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder2.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AnchorInfo2) return false
    // Unknown fields count toward equality, so two messages with the same anchorUid but different
    // unknown bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    return anchorUid == other.anchorUid
  }

  override fun hashCode(): Int {
    // hashCode is cached in the inherited field, with 0 meaning "not yet computed". For example,
    // an unknownFields hash of h and anchorUid 5 give h * 37 + 5. A result that genuinely equals 0
    // is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + anchorUid.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Renders the field as name=value; the list is then joined between the decoded prefix and "}".
    result += StringDecoder2.decode("ai_ru=hcdon") +
    anchorUid
    return result.joinToString(prefix = StringDecoder2.decode("CiwqLGhFeniIde{ookcvleRleu"), separator = ", ", postfix = StringDecoder2.decode("}"))
  }

  /**
   * Returns a new instance; omitted arguments keep the current values.
   */
  fun copy(anchorUid: Long = this.anchorUid, unknownFields: ByteString = this.unknownFields):
      AnchorInfo2 = AnchorInfo2(anchorUid, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AnchorInfo2> = object : ProtoAdapter<AnchorInfo2>(
      FieldEncoding.LENGTH_DELIMITED,
      AnchorInfo2::class,
      StringDecoder2.decode("tgcw.LoeooseFdg.hklyp.cwemfeqstloiippvliiaG/ug.nCiaiIReheo"),
      Syntax.PROTO_3,
      null,
      StringDecoder2.decode("a_osrhofwpp.t/igiti")
    ) {
      // The size is the unknown bytes plus the tag and varint for a non-zero anchorUid. For
      // example, anchorUid 1 adds 2 bytes, while any negative value adds 11, because int64
      // negatives always take a 10-byte varint.
      override fun encodedSize(value: AnchorInfo2): Int {
        var size = value.unknownFields.size
        if (value.anchorUid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.anchorUid)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AnchorInfo2) {
        // Zero is skipped to match OMIT_IDENTITY; the field is written before the preserved
        // unknown bytes.
        if (value.anchorUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.anchorUid)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: AnchorInfo2) {
        // ReverseProtoWriter fills from the end backwards, so writing in the opposite order yields
        // the same byte layout as the forward encoder.
        writer.writeBytes(value.unknownFields)
        if (value.anchorUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.anchorUid)
      }

      override fun decode(reader: ProtoReader): AnchorInfo2 {
        var anchorUid = 0L
        // forEachTag returns the bytes collected by readUnknownField for tags other than 1; if tag
        // 1 repeats, the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> anchorUid = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AnchorInfo2(
          anchorUid = anchorUid,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknown fields; anchorUid is kept because it is not marked as
      // redacted.
      override fun redact(value: AnchorInfo2): AnchorInfo2 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
