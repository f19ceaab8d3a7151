/*
 * Represents a proto3 message with a display text, a 64-bit score and a flag saying whether to
 * show the text, plus the preserved bytes of unknown tags. Its companion ADAPTER decodes from a
 * ProtoReader into the constructor and encodes back through either writer, leaving out any field
 * at its default value. encodedSize predicts the length of the forward output. Instances are
 * immutable and change only through copy, because newBuilder always throws.
 */
package anchor.proto

import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import java.util.ArrayList

public class ScoreContent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "showContent",
    schemaIndex = 0,
  )
  public val show_content: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "currentScore",
    schemaIndex = 1,
  )
  public val current_score: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isShowContent",
    schemaIndex = 2,
  )
  public val is_show_content: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ScoreContent, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, because the builder type is Nothing; callers use the constructor or copy
   * instead.
   */
  public override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ScoreContent) return false
    // Unknown bytes are compared along with the three known fields, so equal known fields alone do
    // not make two messages equal.
    if (unknownFields != other.unknownFields) return false
    if (show_content != other.show_content) return false
    if (current_score != other.current_score) return false
    return is_show_content == other.is_show_content
  }

  public override fun hashCode(): Int {
    // Cached in the message's hashCode field; 0 means not computed yet
    var result = super.hashCode
    // Zero is the not-computed marker, so a real hash of 0 is computed again on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + show_content.hashCode()
      // Long hashCode folds the high and low 32 bits together with xor. A score of 1 and a score
      // of 1L shl 32 therefore both contribute 1.
      result = result * 37 + current_score.hashCode()
      result = result * 37 + is_show_content.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = ArrayList<String>()
    // Only the text is sanitized; the score and the flag print as plain values, joined with a
    // comma and a space.
    result += StringDecoder.decode("st_htn=wnooec") + sanitize(show_content)
    result += StringDecoder.decode("csrectn_rruoe=") + current_score
    result += StringDecoder.decode("icsnhtt_wons_eo=") + is_show_content
    return result.joinToString(prefix = StringDecoder.decode("Chrci{rpPeucksRhntcAeo"),
        separator = ", ", postfix = StringDecoder.decode("}"))
  }

  /**
   * Each parameter defaults to the current value, unknown bytes included, so a copy that names one
   * field keeps all the rest.
   */
  public fun copy(
    show_content: String = this.show_content,
    current_score: Long = this.current_score,
    is_show_content: Boolean = this.is_show_content,
    unknownFields: ByteString = this.unknownFields,
  ): ScoreContent = ScoreContent(show_content, current_score, is_show_content, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ScoreContent> = object : ProtoAdapter<ScoreContent>(
      FieldEncoding.LENGTH_DELIMITED,
      ScoreContent::class,
      StringDecoder.decode("tgcahoegs.ePpea.rypnArlins.rtaouok.hpceciccp/CioohmR"),
      Syntax.PROTO_3,
      null,
      StringDecoder.decode("aop.atphcro/irno")
    ) {
      // For example, a score of 300 costs 1 key byte plus 2 varint bytes, 3 in all. Any negative
      // score costs 1 + 10 = 11 bytes, because INT64 writes it as a ten-byte varint.
      public override fun encodedSize(`value`: ScoreContent): Int {
        var size = value.unknownFields.size
        if (value.show_content != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.show_content)
        if (value.current_score != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
            value.current_score)
        if (value.is_show_content) size += ProtoAdapter.BOOL.encodedSizeWithTag(3,
            value.is_show_content)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ScoreContent): Unit {
        // The forward order is tag 1, then 2, then 3, then the unknown bytes; a zero score or a
        // false flag writes nothing.
        if (value.show_content != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.show_content)
        if (value.current_score != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.current_score)
        if (value.is_show_content) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_show_content)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: ScoreContent): Unit {
        // This is the exact reverse of the forward encode. Since ReverseProtoWriter prepends, the
        // final bytes come out the same.
        writer.writeBytes(value.unknownFields)
        if (value.is_show_content) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_show_content)
        if (value.current_score != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.current_score)
        if (value.show_content != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.show_content)
      }

      public override fun decode(reader: ProtoReader): ScoreContent {
        // These defaults stand for absent tags. A repeated tag overwrites the earlier value, so
        // the last one read wins.
        var show_content: String = StringDecoder.decode("")
        var current_score: Long = 0L
        var is_show_content: Boolean = false
        // Tags other than 1 to 3 go through readUnknownField, and forEachTag returns them as the
        // unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> show_content = ProtoAdapter.STRING.decode(reader)
            2 -> current_score = ProtoAdapter.INT64.decode(reader)
            3 -> is_show_content = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ScoreContent(
          show_content = show_content,
          current_score = current_score,
          is_show_content = is_show_content,
          unknownFields = unknownFields
        )
      }

      // Redaction clears only the unknown bytes; the text, score and flag are kept.
      public override fun redact(`value`: ScoreContent): ScoreContent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
