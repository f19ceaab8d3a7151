/*
 * Pairs a numeric specie value with a GiftSpecieType and serialises them as a proto3 message
 * through the companion ADAPTER. Tag 1 carries specie as INT64, and tag 2 carries specieType
 * through GiftSpecieType.ADAPTER. Each is skipped when it is 0 or GIFT_SPECIE_TYPE_NONE. Decoding
 * keeps unmatched tags and enum numbers GiftSpecieType does not recognise as raw unknownFields, so
 * re-encoding preserves them. As in GiftInfo2, newBuilder always throws, so copy is the way to
 * derive changed instances.
 */
package app.gift2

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

class GiftSpecie(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val specie: Long,
  @field:WireField(
    tag = 2,
    adapter = "com.prirerex.lib.hiiu.api.gift.GiftSpecieType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "specieType",
    schemaIndex = 1,
  )
  val specieType: GiftSpecieType,
  unknownFields: ByteString,
) : Message<GiftSpecie, Nothing>(ADAPTER, unknownFields) {
  /**
   * Defaults match decode's starting values: specie 0 and GIFT_SPECIE_TYPE_NONE, both of which
   * encode treats as absent.
   */
  constructor() : this(0L, GiftSpecieType.GIFT_SPECIE_TYPE_NONE, ByteString.EMPTY)

  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  /**
   * Unknown bytes count here, so an instance holding an unrecognised enum number in unknownFields
   * differs from one that does not.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GiftSpecie) return false
    if (unknownFields != other.unknownFields) return false
    if (specie != other.specie) return false
    if (specieType != other.specieType) return false
    return true
  }

  /**
   * Uses the same cached 37-multiplier scheme as GiftInfo2, folding in unknownFields, specie and
   * specieType in that order.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + specie.hashCode()
      result = result * 37 + specieType.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Both fields go into one list entry, so joinToString only wraps that entry with the decoded
   * prefix and postfix.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("specie=") + this.specie + StringDecoder.decode("syeceit=e_pp") + specieType
    return result.joinToString(prefix = StringDecoder.decode("Gifnet{oipIeSfc"),
        separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  public fun copy(specie: Long = this.specie, specieType: GiftSpecieType = this.specieType,
      unknownFields: ByteString = this.unknownFields): GiftSpecie = GiftSpecie(specie, specieType,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GiftSpecie> = object : ProtoAdapter<GiftSpecie>(
      FieldEncoding.LENGTH_DELIMITED, 
      GiftSpecie::class, 
      StringDecoder.decode("tgcgtno.ipyapfop.cg/S.aie.efptlemifIooiGsei"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a./tpfitoiprgo")
    ) {
      // Example: specie 300 adds 3 bytes, one for the tag-1 key and two for the varint 300. A
      // specieType other than NONE adds its key plus its enum number as a varint.
      public override fun encodedSize(`value`: GiftSpecie): Int {
        var size = value.unknownFields.size
        if (value.specie != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.specie)
        if (value.specieType != GiftSpecieType.GIFT_SPECIE_TYPE_NONE)
            size += GiftSpecieType.ADAPTER.encodedSizeWithTag(2, value.specieType)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GiftSpecie) {
        if (value.specie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.specie)
        if (value.specieType != GiftSpecieType.GIFT_SPECIE_TYPE_NONE)
            GiftSpecieType.ADAPTER.encodeWithTag(writer, 2, value.specieType)
        writer.writeBytes(value.unknownFields)
      }

      // Mirrors the forward encode in reverse, writing unknown bytes, then tag 2, then tag 1,
      // which gives the same final layout.
      public override fun encode(writer: ReverseProtoWriter, `value`: GiftSpecie) {
        writer.writeBytes(value.unknownFields)
        if (value.specieType != GiftSpecieType.GIFT_SPECIE_TYPE_NONE)
            GiftSpecieType.ADAPTER.encodeWithTag(writer, 2, value.specieType)
        if (value.specie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.specie)
      }

      public override fun decode(reader: ProtoReader): GiftSpecie {
        var specie: Long = 0L
        var specieType: GiftSpecieType = GiftSpecieType.GIFT_SPECIE_TYPE_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> specie = ProtoAdapter.INT64.decode(reader)
            // An enum number outside GiftSpecieType makes the adapter throw. The catch records
            // that number as a VARINT unknown field under tag 2 rather than failing. specieType
            // then keeps whatever it held before, which is NONE if tag 2 decoded nowhere else.
            2 -> try {
              specieType = GiftSpecieType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GiftSpecie(
          specie = specie,
          specieType = specieType,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared, so an unrecognised enum number stored there is dropped
      // while specie and specieType remain.
      public override fun redact(`value`: GiftSpecie): GiftSpecie = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Version id used when this message class goes through Java serialization.
    private const val serialVersionUID: Long = 0L
  }
}
