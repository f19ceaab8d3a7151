/*
 * Carries a round-present flag, a reason text and an optional nested SuperWinRound, and serialises
 * them as a proto3 message through the companion ADAPTER. The flag is written only when true, the
 * reason only when non-empty and the round only when not null, so those cases cost no bytes and
 * decode back to the start values. Nested rounds are sized, encoded, decoded and redacted by
 * SuperWinRound.ADAPTER, so changes to that adapter change this message's output too. Unrecognised
 * tags survive a decode and are written back after the known fields.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class RoundStatus(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
    jsonName = "hasRound",
  )
  val hasRound: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val reason: String = StringDecoder.StringDecoder.decode(""),
  @field:WireField(
    tag = 3,
    adapter = "com.prirerex.lib.api.live.SuperWinRound#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val round: SuperWinRound? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RoundStatus, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders aren't offered here either: the call always throws AssertionError.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  /**
   * Lets redact substitute a redacted round and drop the unknown bytes while keeping the flag and
   * reason unchanged.
   */
  fun copy(round: SuperWinRound?, unknownFields: ByteString): RoundStatus =
      RoundStatus(hasRound, reason, round, unknownFields)

  /**
   * The nested round is compared with its own equals, and unknown-field bytes must match as well.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RoundStatus) return false
    if (unknownFields != other.unknownFields) return false
    if (hasRound != other.hasRound) return false
    if (reason != other.reason) return false
    if (round != other.round) return false
    return true
  }

  /**
   * Cached after the first computation, with 0 as the not-yet-computed marker. A null round
   * contributes 0 to the mix.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + hasRound.hashCode()
      result = result * 37 + reason.hashCode()
      result = result * 37 + (round?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * The reason passes through sanitize before it is added. The round entry is left out entirely
   * when round is null, rather than printed as null.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.StringDecoder.decode("hdn=sorau_") + hasRound
    result += StringDecoder.StringDecoder.decode("reason=") + sanitize(reason)
    if (round != null) result += StringDecoder.StringDecoder.decode("rudo=n") + round
    return result.joinToString(prefix = StringDecoder.StringDecoder.decode("S{ueiWpnr"),
        separator = StringDecoder.StringDecoder.decode(", "), postfix = StringDecoder.StringDecoder.decode("}"))
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RoundStatus> = object : ProtoAdapter<RoundStatus>(
      FieldEncoding.LENGTH_DELIMITED, 
      RoundStatus::class, 
      StringDecoder.StringDecoder.decode("tgcle.iipg.vna.ipee/WormpieouSylpao.s"),
      Syntax.PROTO_3, 
      null, 
      StringDecoder.StringDecoder.decode("a./tpvieoiprlo")
    ) {
      // Tracks the encoders' skip rules exactly. A nested round adds its tag, length prefix and
      // body size as reported by SuperWinRound.ADAPTER.
      override fun encodedSize(value: RoundStatus): Int {
        var size = value.unknownFields.size
        if (value.hasRound) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.hasRound)
        if (value.reason != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.reason)
        if (value.round != null) size += SuperWinRound.ADAPTER.encodedSizeWithTag(3, value.round)
        return size
      }

      // Writes tags 1, 2 and 3 in ascending order, then appends the preserved unknown bytes.
      override fun encode(writer: ProtoWriter, value: RoundStatus) {
        if (value.hasRound) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.hasRound)
        if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reason)
        if (value.round != null) SuperWinRound.ADAPTER.encodeWithTag(writer, 3, value.round)
        writer.writeBytes(value.unknownFields)
      }

      // Mirrors the forward encoder in reverse because this writer prepends. Unknown bytes go
      // first here so they end up last in the output.
      override fun encode(writer: ReverseProtoWriter, value: RoundStatus) {
        writer.writeBytes(value.unknownFields)
        if (value.round != null) SuperWinRound.ADAPTER.encodeWithTag(writer, 3, value.round)
        if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reason)
        if (value.hasRound) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.hasRound)
      }

      // Absent tags leave the start values in place, so a missing round stays null. A repeated tag
      // 3 replaces the earlier round instead of merging with it.
      override fun decode(reader: ProtoReader): RoundStatus {
        var hasRound = false
        var reason: String = StringDecoder.StringDecoder.decode("")
        var round: SuperWinRound? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> hasRound = ProtoAdapter.BOOL.decode(reader)
            2 -> reason = ProtoAdapter.STRING.decode(reader)
            3 -> round = SuperWinRound.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RoundStatus(
          hasRound = hasRound,
          reason = reason,
          round = round,
          unknownFields = unknownFields
        )
      }

      // Recurses into the nested round with SuperWinRound.ADAPTER.redact when one is present and
      // clears the unknown bytes. The flag and reason are copied unchanged.
      override fun redact(value: RoundStatus): RoundStatus = value.copy(
        round = value.round?.let(SuperWinRound.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
