/*
 * Holds an immutable proto3 message that pairs a 64-bit game_specie value with a CurrencyType,
 * together with the Wire ProtoAdapter that sizes, writes, reads and redacts it. A field holding
 * its default (0L or CURRENCY_TYPE_NONE) is left off the wire, and on read an absent field comes
 * back as that default, so the two cases look the same. Bytes under tags the adapter does not
 * handle are kept in unknownFields. Those bytes count in equality and hashing, and they are
 * written back out on encode.
 */
package anchor.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import app.country2.CurrencyType
import okio.ByteString
import StringDecoder.StringDecoder

class GameSpecieCurrency(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "gameSpecie", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
  val game_specie: Long = 0L,
  @field:WireField(tag = 2, adapter = "com.prirerex.lib.api.mcommon.CurrencyType#ADAPTER", jsonName = "currencyType", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
  val currency_type: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GameSpecieCurrency, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so there is no builder; new values come only from the constructor or from copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GameSpecieCurrency) return false
    // Preserved unknown bytes are compared before the known fields, so two messages with equal
    // known fields but different unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    return game_specie == other.game_specie
        && currency_type == other.currency_type
  }

  override fun hashCode(): Int {
    // super.hashCode caches the hash, with 0 meaning "not yet computed"; a hash that itself comes
    // out 0 is simply recomputed on each call, which gives the same result because every field is
    // immutable.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + game_specie.hashCode()
      result = result * 37 + currency_type.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("gcsem_e=epai") + game_specie
    result += StringDecoder.decode("c_retcnypruye=") + currency_type
    return result.joinToString(prefix = StringDecoder.decode("GiIStmteec{neSloepfea"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  /**
   * Keeps both known fields and replaces only the unknown bytes; redact relies on this.
   */
  fun copy(unknownFields: ByteString): GameSpecieCurrency = GameSpecieCurrency(
    game_specie,
    currency_type,
    unknownFields
  )

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GameSpecieCurrency> = object : ProtoAdapter<GameSpecieCurrency>(
      FieldEncoding.LENGTH_DELIMITED, 
      GameSpecieCurrency::class, 
      StringDecoder.decode("tgcaaeno.netppimt.ooiysreopeeaclhI/lmecgp.ia.SofGeS"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aop.atphcro/irno")
    ) {
      // Sums the unknown bytes with the tag and value size of each non-default field, mirroring
      // the skip conditions in encode; e.g. game_specie = 5 adds 1 key byte plus 1 varint byte =
      // 2, while a default message with no unknown bytes has size 0.
      override fun encodedSize(value: GameSpecieCurrency): Int {
        var size = value.unknownFields.size
        if (value.game_specie != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.game_specie)
        if (value.currency_type != CurrencyType.CURRENCY_TYPE_NONE) size += CurrencyType.ADAPTER.encodedSizeWithTag(2, value.currency_type)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GameSpecieCurrency) {
        if (value.game_specie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.game_specie)
        if (value.currency_type != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(writer, 2, value.currency_type)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so steps run in the opposite order to
      // the forward encode (unknown bytes, then tag 2, then tag 1), and the bytes come out in the
      // same order.
      override fun encode(writer: ReverseProtoWriter, value: GameSpecieCurrency) {
        writer.writeBytes(value.unknownFields)
        if (value.currency_type != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(writer, 2, value.currency_type)
        if (value.game_specie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.game_specie)
      }

      override fun decode(reader: ProtoReader): GameSpecieCurrency {
        var gameSpecie = 0L
        var currencyType: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE
        // forEachTag reads tags until the message ends and returns the bytes captured by
        // readUnknownField or addUnknownField; if a tag repeats, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> gameSpecie = ProtoAdapter.INT64.decode(reader)
            // An enum number not known to CurrencyType makes decode throw; the catch keeps that
            // number as a varint unknown field so it is written back on re-encode. currency_type
            // meanwhile keeps its earlier value, which is NONE unless an earlier tag 2 held a
            // known value.
            2 -> try {
              currencyType = CurrencyType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Keep values unknown to this enum version as unknown fields
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GameSpecieCurrency(
          game_specie = gameSpecie,
          currency_type = currencyType,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; neither known field is marked redacted, so both pass
      // through unchanged.
      override fun redact(value: GameSpecieCurrency): GameSpecieCurrency = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
