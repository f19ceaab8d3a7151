/*
 * Holds three 64-bit counters as a proto3 message and converts it to and from the wire format
 * through the companion ADAPTER. Sizing and both encoders skip any field equal to 0, so absent
 * fields cost no bytes and decode back as zeros. Tags the decoder doesn't recognise are kept as
 * unknownFields and written back after the known fields. Instances are immutable, so copy and
 * redact build new objects rather than editing one.
 */
package app.live2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class RankScore(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val rank: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val score: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
    jsonName = "scoreToUpgrade",
  )
  val scoreToUpgrade: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RankScore, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders aren't offered for this type: any call throws AssertionError, so new values must come
   * from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  /**
   * Keeps all three counters and swaps only the unknown-field bytes; redact relies on this to
   * strip them.
   */
  fun copy(unknownFields: ByteString): RankScore =
      RankScore(rank, score, scoreToUpgrade, unknownFields)

  /**
   * Unknown-field bytes take part in equality, so two messages that differ only in unrecognised
   * tags compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RankScore) return false
    if (unknownFields != other.unknownFields) return false
    if (rank != other.rank) return false
    if (score != other.score) return false
    if (scoreToUpgrade != other.scoreToUpgrade) return false
    return true
  }

  /**
   * Computed once and cached in the inherited hashCode field, with 0 meaning not yet computed. A
   * value whose hash really is 0 is recomputed on each call but still gives the same result.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + rank.hashCode()
      result = result * 37 + score.hashCode()
      result = result * 37 + scoreToUpgrade.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.StringDecoder.decode("rkn=a") + rank
    result += StringDecoder.StringDecoder.decode("soec=r") + score
    result += StringDecoder.StringDecoder.decode("s_=uortredc_gpeao") + scoreToUpgrade
    return result.joinToString(prefix = StringDecoder.StringDecoder.decode("RiamoRk{gnon"), separator = ", ",
        postfix = StringDecoder.StringDecoder.decode("}"))
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RankScore> = object : ProtoAdapter<RankScore>(
      FieldEncoding.LENGTH_DELIMITED, 
      RankScore::class, 
      StringDecoder.StringDecoder.decode("tgclmye/.iomRgp.nlikie.ppaevaaoo.iRogosn"),
      Syntax.PROTO_3, 
      null, 
      StringDecoder.StringDecoder.decode("a./tpvieoiprlo")
    ) {
      // Must agree byte for byte with both encode overloads. Each nonzero field adds its tag plus
      // varint length, and zero fields add nothing. For example, all zeros with no unknown fields
      // gives 0.
      override fun encodedSize(value: RankScore): Int {
        var size = value.unknownFields.size
        if (value.rank != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.rank)
        if (value.score != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.score)
        if (value.scoreToUpgrade != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3,
            value.scoreToUpgrade)
        return size
      }

      // Known fields go out in tag order 1, 2, 3, and then the stored unknown bytes are appended
      // unchanged.
      override fun encode(writer: ProtoWriter, value: RankScore) {
        if (value.rank != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.rank)
        if (value.score != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.score)
        if (value.scoreToUpgrade != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
            value.scoreToUpgrade)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run in the opposite order
      // of the forward encoder to produce the same byte layout.
      override fun encode(writer: ReverseProtoWriter, value: RankScore) {
        writer.writeBytes(value.unknownFields)
        if (value.scoreToUpgrade != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
            value.scoreToUpgrade)
        if (value.score != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.score)
        if (value.rank != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.rank)
      }

      // Fields missing from the input keep their 0 start value. If a tag appears more than once,
      // the last value read wins because each read overwrites the variable.
      override fun decode(reader: ProtoReader): RankScore {
        var rank: Long = 0
        var score: Long = 0
        var scoreToUpgrade: Long = 0
        // forEachTag gathers every field routed through readUnknownField and returns those bytes
        // once the message ends.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> rank = ProtoAdapter.INT64.decode(reader)
            2 -> score = ProtoAdapter.INT64.decode(reader)
            3 -> scoreToUpgrade = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RankScore(
          rank = rank,
          score = score,
          scoreToUpgrade = scoreToUpgrade,
          unknownFields = unknownFields
        )
      }

      // Only the unknown-field bytes are dropped; the three counters are kept as they are.
      override fun redact(value: RankScore): RankScore = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
