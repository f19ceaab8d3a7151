package app.roulette

import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import okio.ByteString

/**
 * A roulette wheel of the greedy-king game (RouletteOutcome.roulette); its round stages are RouletteStatus.
 * The messages that carry it read none of its fields, so every field it arrives with is kept in
 * unknownFields: a decode/encode round trip gives back the same bytes.
 */
class Roulette(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Roulette, Nothing>(ADAPTER, unknownFields) {
  /**
   * There is no builder; use the constructor.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Roulette) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The stage of a roulette round: betting, waiting for the draw, rewarding; None (0) is the unset value.
   * Numbers are decoded by RouletteStatusAdapter, which hands back null for a number this version does not know.
   */
  public enum class RouletteStatus(
    override val `value`: Int,
  ) : WireEnum {
    RouletteStatus_None(0),
    RouletteStatus_Bet(1),
    RouletteStatus_WaitDrawing(2),
    RouletteStatus_Reward(3),
    ;

    public companion object {
      @Suppress("UNCHECKED_CAST")
      @JvmField
      public val ADAPTER: ProtoAdapter<RouletteStatus> =
        RouletteStatusAdapter(RouletteStatus::class, Syntax.PROTO_3, RouletteStatus_None) as ProtoAdapter<RouletteStatus>

      /**
       * The constant with this wire number, or null for a number this version does not know.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): RouletteStatus? = entries.firstOrNull { it.value == `value` }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Roulette> = object : ProtoAdapter<Roulette>(
      FieldEncoding.LENGTH_DELIMITED,
      Roulette::class,
      null,
      Syntax.PROTO_3,
      null,
      null,
    ) {
      override fun encodedSize(value: Roulette): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: Roulette) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: Roulette) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Roulette {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return Roulette(unknownFields = unknownFields)
      }

      // Nothing known is kept back, so redaction drops the unknown fields only.
      override fun redact(value: Roulette): Roulette = Roulette(unknownFields = ByteString.EMPTY)
    }
  }
}
