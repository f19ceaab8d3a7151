/*
 * Defines a proto3 message with a single bool at tag 1, plus the adapter that sizes, encodes,
 * decodes and redacts it. The flag is written only when true, so a false message encodes to its
 * unknown-field bytes alone. Decoding keeps unrecognised tags as unknown fields so they survive a
 * re-encode. Equality and the cached hash both cover the flag and the unknown fields.
 */
package app.remote

import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

// Wire message carrying the keyword-match flag.
class KeywordMatchMessage(
  unknownFields: ByteString = ByteString.EMPTY,
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
    jsonName = "matchKeyword",
  )
  val match_keyword: Boolean = false,
) : Message<KeywordMatchMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are not supported and calling this always throws. Use copy to derive changed
   * instances.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is KeywordMatchMessage) return false
    // Unknown bytes take part in equality, so two messages with the same flag but different
    // unknown fields are unequal.
    if (unknownFields != other.unknownFields) return false
    return match_keyword == other.match_keyword
  }

  /**
   * The hash is cached in the base class field, with 0 meaning not yet computed. A hash that
   * really is 0 is therefore recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + match_keyword.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("mycdwk_ertaoh=") + match_keyword
    return result.joinToString(prefix = StringDecoder.decode("CepK{wcRomIydehrks"), separator = ", ", postfix = StringDecoder.decode("}"))
  }

  /**
   * The constructor takes unknownFields first, so arguments are passed positionally in that order.
   */
  fun copy(
    match_keyword: Boolean = this.match_keyword,
    unknownFields: ByteString = this.unknownFields,
  ): KeywordMatchMessage = KeywordMatchMessage(unknownFields, match_keyword)

  companion object {
    // @JvmField exposes the adapter as a static field for Java callers.
    @JvmField
    val ADAPTER: ProtoAdapter<KeywordMatchMessage> = object :
        ProtoAdapter<KeywordMatchMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      KeywordMatchMessage::class, 
      StringDecoder.decode("tgcrcoepphw.simpa.KpoCRi.smIokgsok.deiaerely/y"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a./tpsikoiprro")
    ) {
      // For match_keyword true with no unknown fields this gives 2: one byte for the tag-1 varint
      // key and one for the value.
      override fun encodedSize(`value`: KeywordMatchMessage): Int {
        var size = value.unknownFields.size
        if (value.match_keyword != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.match_keyword)
        return size
      }

      // The forward writer emits the field first, then the preserved unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: KeywordMatchMessage) {
        if (value.match_keyword != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.match_keyword)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output back to front, so writing unknowns first gives the same
      // byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: KeywordMatchMessage) {
        writer.writeBytes(value.unknownFields)
        if (value.match_keyword != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.match_keyword)
      }

      override fun decode(reader: ProtoReader): KeywordMatchMessage {
        var match_keyword: Boolean = false
        // Each tag-1 occurrence overwrites the flag, so the last one in the input wins. An absent
        // tag leaves the proto3 default of false.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> match_keyword = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return KeywordMatchMessage(
          unknownFields = unknownFields,
          match_keyword = match_keyword
        )
      }

      // Redaction drops only the unknown fields and keeps the flag unchanged.
      override fun redact(`value`: KeywordMatchMessage): KeywordMatchMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
